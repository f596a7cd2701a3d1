/*
 * Stand-in for the host's resource of a collection of child beans: GET the beans, POST the JSON of a new one (made
 * by the parent bean's creator), and each bean by name below it.
 */
package weblogic.management.rest.lib.bean.resources;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestJsonResponseBody;
import org.glassfish.admin.rest.utils.JsonFilter;

import weblogic.management.rest.lib.bean.utils.BeanJson;
import weblogic.management.rest.lib.bean.utils.CollectionChildBeanCreator;
import weblogic.management.rest.lib.bean.utils.ContainedBeansType;
import weblogic.management.rest.lib.bean.utils.InvocationContext;
import weblogic.management.rest.lib.bean.utils.QueryUtils;

public class BeanCollectionResource extends AbstractCustomResource {

  private ContainedBeansType propertyType;

  public ContainedBeansType getPropertyType() {
    return propertyType;
  }

  void setPropertyType(ContainedBeansType propertyType) {
    this.propertyType = propertyType;
  }

  private Object[] items() throws Exception {
    Object items = BeanJson.getChild(invocationContext().bean(), propertyType.getName());
    return items instanceof Object[] ? (Object[]) items : new Object[0];
  }

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response jaxrsGet() throws Exception {
    InvocationContext ic = invocationContext();
    JsonFilter filter = QueryUtils.getPropertiesFilter(getRequest(), ic.query());
    JSONArray items = new JSONArray();
    for (Object item : items()) {
      RestJsonResponseBody itemBody = restJsonResponseBody(getLinksFilter(ic.query()));
      itemBody.setEntity(BeanJson.toJson(item, propertyType.getContainedType(), filter.newScope()));
      itemBody.addSelfResourceLinks(getSubUri(BeanJson.getName(item)));
      items.put(itemBody.toJson());
    }
    RestJsonResponseBody rb = restJsonResponseBody(getLinksFilter(ic.query()));
    rb.setEntity(new JSONObject().put("items", items));
    rb.addSelfResourceLinks(getSubUri());
    rb.addParentResourceLink(getParentUri());
    return ok(rb);
  }

  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public Response jaxrsPost(JSONObject entity) throws Exception {
    return _create(entity);
  }

  protected Response _create(JSONObject entity) throws Exception {
    return _create(entity, new CollectionChildBeanCreator(invocationContext(), getPropertyType()));
  }

  protected Response _create(JSONObject entity, CollectionChildBeanCreator creator) throws Exception {
    try {
      return created(responseBody(), BeanJson.getName(creator.create(entity)));
    } catch (IllegalArgumentException e) {
      return badRequest(responseBody(), e.getMessage());
    }
  }

  @Path("{name}")
  public Object jaxrsItem(@PathParam("name") String name) throws Exception {
    Object item = BeanJson.getItem(items(), name);
    if (item == null) {
      throw notFound(formatter().msgNotFound(name));
    }
    return newResource(child().getItemResource(), SingletonChildBeanResource.class,
                       invocationContext().clone(item, propertyType.getContainedType()), child());
  }
}
