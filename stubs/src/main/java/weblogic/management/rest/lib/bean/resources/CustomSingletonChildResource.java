/*
 * Stand-in for the host's resource of a custom singleton child of a bean: GET the model it builds, with the
 * properties and links the query asks for.
 */
package weblogic.management.rest.lib.bean.resources;

import javax.ws.rs.GET;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestJsonResponseBody;
import org.glassfish.admin.rest.utils.JsonFilter;

import weblogic.management.rest.lib.bean.utils.QueryUtils;

public abstract class CustomSingletonChildResource extends AbstractCustomResource {

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response jaxrsGet() throws Exception {
    RestJsonResponseBody rb = restJsonResponseBody(getLinksFilter(invocationContext().query()));
    rb.setEntity(getModel(QueryUtils.getPropertiesFilter(getRequest(), invocationContext().query()).newScope()));
    rb.addSelfResourceLinks(getSubUri());
    rb.addParentResourceLink(getParentUri());
    return ok(rb);
  }

  protected abstract JSONObject getModel(JsonFilter.Scope filter) throws Exception;
}
