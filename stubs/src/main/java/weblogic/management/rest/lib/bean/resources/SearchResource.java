/*
 * Stand-in for the host's search of a bean tree: POST a query (fields, links, children with their own queries) and
 * get the bean's properties asked for (all when fields is missing, none when empty), with its children's, a
 * collection's under "items".
 */
package weblogic.management.rest.lib.bean.resources;

import java.util.Iterator;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestJsonResponseBody;
import org.glassfish.admin.rest.utils.JsonFilter;

import weblogic.management.rest.lib.bean.utils.BeanJson;
import weblogic.management.rest.lib.bean.utils.BeanType;

public class SearchResource extends AbstractCustomResource {

  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @Produces(MediaType.APPLICATION_JSON)
  public Response jaxrsPost(JSONObject query) throws Exception {
    RestJsonResponseBody rb = restJsonResponseBody(getLinksFilter(invocationContext().query()));
    rb.setEntity(search(invocationContext().bean(), invocationContext().beanType(), query));
    return ok(rb);
  }

  private JSONObject search(Object bean, BeanType type, JSONObject query) throws Exception {
    JSONArray fields = query.optJSONArray("fields");
    StringBuilder include = new StringBuilder(fields == null ? "" : "-"); // "-": no property has that name
    for (int i = 0; fields != null && i < fields.length(); i++) {
      include.append(',').append(fields.getString(i));
    }
    JSONObject json = BeanJson.toJson(bean, type, new JsonFilter(include.toString(), null).newScope());
    JSONObject children = query.optJSONObject("children");
    for (Iterator<?> names = children == null ? null : children.keys(); names != null && names.hasNext();) {
      String name = (String) names.next();
      BeanType.Child child = type.getChild(invocationContext().tree(), name);
      Object value = child == null ? null : BeanJson.getChild(bean, name);
      if (value instanceof Object[]) {
        JSONArray items = new JSONArray();
        for (Object item : (Object[]) value) {
          items.put(search(item, child.getType(), children.getJSONObject(name)));
        }
        json.put(name, new JSONObject().put("items", items));
      } else if (value != null) {
        json.put(name, search(value, child.getType(), children.getJSONObject(name)));
      }
    }
    return json;
  }
}
