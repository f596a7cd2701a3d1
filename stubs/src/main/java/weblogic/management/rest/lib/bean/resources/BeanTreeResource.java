/*
 * Stand-in for the host's entry to the management-bean tree of one version: /weblogic/{version}/{tree} is the root
 * bean of the tree (edit and domainConfig: the domain; serverConfig: this server; domainRuntime: the domain's
 * runtime; serverRuntime: this server's runtime).
 */
package weblogic.management.rest.lib.bean.resources;

import java.util.Arrays;

import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import weblogic.management.rest.lib.bean.utils.BeanType;
import weblogic.management.rest.lib.bean.utils.InvocationContext;
import weblogic.management.rest.lib.bean.utils.PathUtils;

@Path("weblogic/{version}")
public class BeanTreeResource extends AbstractCustomResource {

  private static final String[] TREES = { "edit", "domainConfig", "serverConfig", "domainRuntime", "serverRuntime" };

  @PathParam("version")
  private String version;

  @Path("{tree}")
  public Object jaxrsTree(@PathParam("tree") String tree) throws Exception {
    if (!Arrays.asList(TREES).contains(tree)) {
      throw notFound(formatter().msgNotFound(tree));
    }
    InvocationContext ic = new InvocationContext(getRequest(), uriInfo, version, tree)
        .clone(InvocationContext.root(getRequest(), tree), BeanType.getBeanType(getRequest(), PathUtils.rootType(tree)));
    return newResource(null, SingletonChildBeanResource.class, ic, null);
  }
}
