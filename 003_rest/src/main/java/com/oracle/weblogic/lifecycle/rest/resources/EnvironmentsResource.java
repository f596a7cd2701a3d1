/*
 * JAX-RS root for the environments collection. GET fetches all environments from EnvironmentUtils
 * with field and link filters, adds each one by name to a collection body, and links to the
 * environment create form. POST creates an environment from the posted model, unless the request
 * carries an edit session. A path segment after the collection is routed to EnvironmentResource.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Environment;
import com.oracle.weblogic.lifecycle.rest.utils.EditSessionUtils;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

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

public class EnvironmentsResource extends BaseResource {

  @GET
  @Produces({MediaType.APPLICATION_JSON})
  public RestCollectionResponseBody<Environment> get(@QueryParam("fields") String includeFields,
    @QueryParam("excludeFields") String excludeFields,
    @QueryParam("links") String includeLinks,
    @QueryParam("excludeLinks") String excludeLinks)
    throws Exception {

    RestCollectionResponseBody<Environment> rb = restCollectionResponseBody(Environment.class, "items.name", getParentUri());
    // The array is iterated directly; each entry is converted to an Environment model and keyed by
    // its name.
    JSONArray items =
      EnvironmentUtils.getEnvironments(invocationContext(),
        getFilter(includeFields, excludeFields),
        getFilter(includeLinks, excludeLinks));

    for (int i = 0; i < items.length(); i++) {
      Environment model = getTypedModel(Environment.class, items.getJSONObject(i));
      rb.addItem(model, model.getName());
    }
    rb.addSelfResourceLinks(getSubUri());

    rb.addResourceLink("create-form", getParentSubUri("environmentCreateForm"));

    return rb;
  }


  @POST
  @Produces({MediaType.APPLICATION_JSON})
  @Consumes({MediaType.APPLICATION_JSON})
  public Response post(Environment model)
    throws Exception {

    // A pending edit session on the request blocks creation, and the fixed error message from
    // EditSessionUtils is returned as a bad request.
    String editSession = EditSessionUtils.getEditSession(invocationContext().request());
    if (null != editSession) {
      return badRequest(responseBody(), EditSessionUtils.getErrorMessage());
    }

    // createEnvironment returns the new name, or null on failure. The name serves as the created
    // location, and null becomes a bad request.
    String envName = EnvironmentUtils.createEnvironment(invocationContext(), model);
    if (null != envName) {
      return created(responseBody(), envName);
    } else {
      return badRequest(responseBody());
    }
  }


  @Path("{environment}")
  public EnvironmentResource getChildResource()
    throws Exception {

    return getSubResource(EnvironmentResource.class);
  }

}
