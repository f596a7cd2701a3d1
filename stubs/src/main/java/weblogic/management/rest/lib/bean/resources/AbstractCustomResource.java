/*
 * Stand-in for the host's base of the management-bean tree's resources: the call's invocation context, the links
 * filter, the JSON response body, and the resource serving each child of a bean (a bean, a collection of beans, an
 * operation of the bean or a custom resource, as the bean types list them).
 */
package weblogic.management.rest.lib.bean.resources;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.composite.CompositeResource;
import org.glassfish.admin.rest.model.RestJsonResponseBody;
import org.glassfish.admin.rest.utils.JsonFilter;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.ArrayList;
import java.util.List;

import weblogic.management.rest.lib.bean.utils.BeanJson;
import weblogic.management.rest.lib.bean.utils.BeanType;
import weblogic.management.rest.lib.bean.utils.ContainedBeansType;
import weblogic.management.rest.lib.bean.utils.InvocationContext;
import weblogic.management.rest.lib.bean.utils.InvokeUtils;
import weblogic.management.rest.lib.bean.utils.QueryUtils;

public abstract class AbstractCustomResource extends CompositeResource {

  private InvocationContext ic;

  private BeanType.Child child;

  public InvocationContext invocationContext() {
    return ic;
  }

  /** The entry of the parent's bean type that this resource serves; null for a root. */
  protected BeanType.Child child() {
    return child;
  }

  protected Formatter formatter() {
    return new Formatter();
  }

  protected WebApplicationException notFound(String message) {
    return new WebApplicationException(Response.status(Response.Status.NOT_FOUND).type(MediaType.APPLICATION_JSON)
                                           .entity(responseBody().addFailure(message)).build());
  }

  protected JsonFilter getLinksFilter(MultivaluedMap<String, String> query) {
    return QueryUtils.getLinksFilter(query);
  }

  protected RestJsonResponseBody restJsonResponseBody(JsonFilter linksFilter) {
    return new RestJsonResponseBody(linksFilter);
  }

  /** A new resource of that class (by name; the default class when null) for the context and child given. */
  protected AbstractCustomResource newResource(String className, Class<? extends AbstractCustomResource> defaultClass,
                                               InvocationContext ic, BeanType.Child child) throws Exception {
    AbstractCustomResource resource = className == null ? defaultClass.getDeclaredConstructor().newInstance()
        : (AbstractCustomResource) Class.forName(className).getDeclaredConstructor().newInstance();
    resource.copyContext(this);
    resource.ic = ic;
    resource.child = child;
    return resource;
  }

  /** The resource serving the child of that name of this resource's bean. */
  protected Object childResource(String name) throws Exception {
    BeanType.Child c = ic.beanType().getChild(ic.tree(), name);
    Object bean = ic.bean();
    if (c == null) {
      Method operation = BeanJson.getOperation(bean, name, 1);
      operation = operation == null ? BeanJson.getOperation(bean, name, 0) : operation;
      if (operation == null) {
        throw notFound(formatter().msgNotFound(name));
      }
      Operation resource = (Operation) newResource(null, Operation.class, ic, null);
      resource.operation = operation;
      return resource;
    }
    if (c.isCollection()) {
      BeanCollectionResource resource = (BeanCollectionResource) newResource(c.getResource(),
                                                                             BeanCollectionResource.class, ic, c);
      resource.setPropertyType(new ContainedBeansType(ic.beanType(), c));
      return resource;
    }
    if (c.getType() == null) {
      if (c.getResource() == null) {
        throw notFound(formatter().msgNotFound(name));
      }
      return newResource(c.getResource(), null, ic, c);
    }
    Object value = BeanJson.getChild(bean, name);
    if (value == null) {
      throw notFound(formatter().msgNotFound(name));
    }
    return newResource(c.getResource(), SingletonChildBeanResource.class, ic.clone(value, c.getType()), c);
  }

  /** The stand-in's messages of the bean tree. */
  public static class Formatter {

    public String msgNotFound(String name) {
      return "Not found: " + name + ".";
    }
  }

  /** An operation of a bean: POST its arguments as a JSON object, in the parameters' order; its value is "return". */
  public static class Operation extends AbstractCustomResource {

    private Method operation;

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response invoke(JSONObject params) throws Exception {
      List<Object> args = new ArrayList<>();
      for (Iterator<?> keys = params == null ? null : params.keys(); keys != null && keys.hasNext();) {
        args.add(params.get((String) keys.next()));
      }
      if (args.size() != operation.getParameterCount()) {
        return badRequest(responseBody(), "The operation " + operation.getName() + " takes "
                                          + operation.getParameterCount() + " arguments.");
      }
      Object value = InvokeUtils.invoke(invocationContext(), operation, args.toArray());
      RestJsonResponseBody rb = restJsonResponseBody(getLinksFilter(invocationContext().query()));
      rb.getEntity().put("return", value instanceof Exception[] ? exceptions((Exception[]) value) : value);
      return ok(rb);
    }

    private static JSONArray exceptions(Exception[] exceptions) throws Exception {
      JSONArray json = new JSONArray();
      for (Exception e : exceptions) {
        json.put(new JSONObject().put("message", e.getMessage()));
      }
      return json;
    }
  }
}
