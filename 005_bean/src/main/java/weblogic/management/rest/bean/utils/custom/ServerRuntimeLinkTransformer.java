package weblogic.management.rest.bean.utils.custom;

import java.net.URI;

import javax.ws.rs.core.UriBuilder;

import weblogic.management.rest.lib.bean.utils.InvocationContext;
import weblogic.management.rest.lib.bean.utils.RestInvoker;

/**
 * Rewrites the links of an answer from one server's serverRuntime tree so that they point back through the domain
 * runtime: <root>/<version>/serverRuntime/X on that server becomes
 * <root>/<version>/domainRuntime/serverRuntimes/<server>/X here. Other links are left as they are.
 */
public class ServerRuntimeLinkTransformer implements RestInvoker.LinkTransformer {
  private final InvocationContext ic;
  private final String serverName;

  public ServerRuntimeLinkTransformer(InvocationContext ic, String serverName) {
    this.ic = ic;
    this.serverName = serverName;
  }

  public String transform(String href) throws Exception {
    String root = ic.uriInfo().getPathSegments().get(0).getPath();
    String version = ic.uriInfo().getPathSegments().get(1).getPath();
    String prefix = ic.uriInfo().getBaseUri().getPath() + root + "/" + version + "/serverRuntime";
    String path = URI.create(href).getRawPath();
    if (path == null || !(path.equals(prefix) || path.startsWith(prefix + "/"))) {
      return href;
    }
    URI local = ic.uriInfo().getBaseUriBuilder().path(root).path(version).path("domainRuntime")
        .path("serverRuntimes").path(serverName).build();
    return UriBuilder.fromUri(local.toString() + path.substring(prefix.length()))
        .replaceQuery(URI.create(href).getRawQuery()).build().toString();
  }
}
