/*
 * JAX-RS resource for one registered plugin named by the plugin path parameter. GET fetches it
 * through PluginUtils with field and link filters and returns it as a RegisterPlugin model with
 * self links. DELETE removes it and reports not found when PluginUtils says it failed.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.RegisterPlugin;
import com.oracle.weblogic.lifecycle.rest.utils.PluginUtils;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class PluginResource extends BaseResource {

  @GET
  @Produces({MediaType.APPLICATION_JSON})
  public RestModelResponseBody<RegisterPlugin> get(@QueryParam("fields") String includeFields,
    @QueryParam("excludeFields") String excludeFields,
    @QueryParam("links") String includeLinks,
    @QueryParam("excludeLinks") String excludeLinks,
    @PathParam("plugin") String pluginName)
    throws Exception {

    // Null from getPlugin means no plugin by that name and is turned into a not-found error.
    JSONObject item =
      PluginUtils.getPlugin(invocationContext(),
        pluginName,
        getFilter(includeFields, excludeFields),
        getFilter(includeLinks, excludeLinks));
    if (null == item) {
      throw notFound();
    }
    // The model body is parented at the collection URI, and self links come from this resource's
    // own URI.
    RestModelResponseBody<RegisterPlugin> rb = restModelResponseBody(RegisterPlugin.class, getParentUri(), getTypedModel(RegisterPlugin.class, item));
    rb.addSelfResourceLinks(getSubUri());

    return rb;
  }


  @DELETE
  @Produces({MediaType.APPLICATION_JSON})
  public Response delete(@PathParam("plugin") String pluginName)
    throws Exception {

    // deletePlugin signals failure by returning false, which is answered as not found.
    if (!PluginUtils.deletePlugin(invocationContext(), pluginName)) {
      throw notFound();
    }

    return deleted(responseBody());
  }

}
