/*
 * JAX-RS root for the plugin collection. GET lists registered plugins from PluginUtils, filtered
 * by the field and link query parameters, and adds each one keyed by name. POST registers a plugin
 * from the posted RegisterPlugin model. A {plugin} segment is routed to PluginResource.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.RegisterPlugin;
import com.oracle.weblogic.lifecycle.rest.utils.PluginUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.glassfish.admin.rest.model.RestCollectionResponseBody;

public class PluginsResource extends BaseResource {

  @GET
  @Produces({MediaType.APPLICATION_JSON})
  public RestCollectionResponseBody<RegisterPlugin> get(@QueryParam("fields") String includeFields,
    @QueryParam("excludeFields") String excludeFields,
    @QueryParam("links") String includeLinks,
    @QueryParam("excludeLinks") String excludeLinks)
    throws Exception {

    // The body is created before the lookup so it is ready to collect items; items are keyed by
    // the "items.name" field.
    RestCollectionResponseBody<RegisterPlugin> rb = restCollectionResponseBody(RegisterPlugin.class, "items.name", getParentUri());
    JSONArray items =
      PluginUtils.getPlugins(invocationContext(),
        getFilter(includeFields, excludeFields),
        getFilter(includeLinks, excludeLinks));

    // Each JSON object is typed into RegisterPlugin, and its name is the item key used to form its
    // link.
    for (int i = 0; i < items.length(); i++) {
      RegisterPlugin model = getTypedModel(RegisterPlugin.class, items.getJSONObject(i));
      rb.addItem(model, model.getName());
    }
    rb.addSelfResourceLinks(getSubUri());

    return rb;
  }


  @POST
  @Produces({MediaType.APPLICATION_JSON})
  @Consumes({MediaType.APPLICATION_JSON})
  public Response post(RegisterPlugin model)
    throws Exception {

    // The return value of registerPlugin is not examined, so failures reach the caller only as
    // thrown exceptions. A normal return answers ok with an empty body, not created.
    PluginUtils.registerPlugin(invocationContext(), getJsonModel(model));

    return ok(responseBody());
  }


  @Path("{plugin}")
  public PluginResource getChildResource()
    throws Exception {

    return getSubResource(PluginResource.class);
  }
}
