/*
 * Stand-in for the host's resource of one bean: GET its JSON (the properties and links the query asks for; a job's
 * with its progress), and its children below it.
 */
package weblogic.management.rest.lib.bean.resources;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.admin.rest.model.RestJsonResponseBody;

import weblogic.management.rest.lib.bean.utils.AbstractAsyncJobHelper;
import weblogic.management.rest.lib.bean.utils.BeanJson;
import weblogic.management.rest.lib.bean.utils.BeanType;
import weblogic.management.rest.lib.bean.utils.InvocationContext;
import weblogic.management.rest.lib.bean.utils.QueryUtils;

public class SingletonChildBeanResource extends AbstractCustomResource {

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response jaxrsGet() throws Exception {
    return ok(getRB());
  }

  public RestJsonResponseBody getRB() throws Exception {
    InvocationContext ic = invocationContext();
    RestJsonResponseBody rb = restJsonResponseBody(getLinksFilter(ic.query()));
    rb.setEntity(BeanJson.toJson(ic.bean(), ic.beanType(),
                                 QueryUtils.getPropertiesFilter(getRequest(), ic.query()).newScope()));
    rb.addSelfResourceLinks(getSubUri());
    rb.addParentResourceLink(getParentUri());
    for (BeanType.Child c : ic.beanType().getChildren(ic.tree())) {
      addResourceLink(rb, c.getName());
    }
    if (child() != null && child().getJobHelper() != null) {
      ((AbstractAsyncJobHelper) Class.forName(child().getJobHelper()).getDeclaredConstructor().newInstance())
          .standardize(rb, ic, rb.getEntity());
    }
    return rb;
  }

  @Path("{child}")
  public Object jaxrsChild(@PathParam("child") String name) throws Exception {
    return childResource(name);
  }
}
