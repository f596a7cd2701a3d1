/*
 * Stand-in for the host's URL helpers: a URL moved to another server, or to this one.
 */
package weblogic.management.rest.lib.bean.utils;

import java.net.URI;

import weblogic.management.rest.lib.bean.domain.Domain;
import weblogic.server.GlobalServiceLocator;

public final class URLUtils {

  private URLUtils() {
  }

  /** The URL with the scheme, host and port of the server URL. */
  public static String reHost(String url, String serverUrl) throws Exception {
    URI uri = new URI(url);
    URI server = new URI(serverUrl);
    return new URI(server.getScheme(), uri.getUserInfo(), server.getHost(), server.getPort(), uri.getPath(),
                   uri.getQuery(), uri.getFragment()).toString();
  }

  /** The URL moved to this machine, at the server that listens on its port (else the admin server). */
  public static String reHostToLocalServer(String url) throws Exception {
    Domain domain = GlobalServiceLocator.getServiceLocator().getService(Domain.class);
    String local = domain.getLocalServerRuntime(new URI(url).getPort()).getName();
    return reHost(url, "http://localhost:" + domain.lookupServer(local).getListenPort());
  }
}
