/*
 * Serves the service collection of one tenant: GET lists services as typed items and POST creates
 * one from a Service model. The {service} locator hands a named path segment to ServiceResource.
 * TenantResource mounts this class at services, which supplies the tenant path parameter.
 */
package com.oracle.jrf.mt.tenant.rest.resources;

import com.oracle.jrf.mt.tenant.rest.model.Service;
import com.oracle.jrf.mt.tenant.rest.utils.TenantUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.glassfish.admin.rest.model.RestCollectionResponseBody;

public class ServicesResource extends BaseResource {
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RestCollectionResponseBody<Service> get(
            @QueryParam(INCLUDE_FIELDS) String includeFields,
            @QueryParam(EXCLUDE_FIELDS) String excludeFields,
            @QueryParam(INCLUDE_LINKS) String includeLinks,
            @QueryParam(EXCLUDE_LINKS) String excludeLinks,
            @PathParam("tenant") String tenantName) throws Exception {

        // The items.name argument pairs with the name that addItem receives for each model below.
        RestCollectionResponseBody<Service> rb =
            restCollectionResponseBody(Service.class, "items.name", getParentUri());

        JSONArray items =
            TenantUtils.getServices(
                invocationContext(), tenantName,
                getFilter(includeFields, excludeFields),
                getFilter(includeLinks, excludeLinks));

        // Each JSON entry is typed as a Service in array order; an empty array yields a collection
        // holding only links.
        for (int i = 0; i < items.length(); i++) {
            Service model = getTypedModel(Service.class, items.getJSONObject(i));
            rb.addItem(model, model.getName());
        }

        rb.addSelfResourceLinks(getSubUri());
        rb.addResourceLink("create-form", getParentSubUri("serviceCreateForm"));
        return rb;
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response post(
            @PathParam("tenant") String tenantName,
            Service model) throws Exception {

        boolean success =
            TenantUtils.createService(
                invocationContext(), tenantName, getJsonModel(model));
        // A false result ends the request with the exception from notFound() before any created
        // response.
        if (!success)
            throw notFound();

        String name = model.getName();
        // Without a name no child location can be formed, so ok is returned instead of created.
        // With name s1 the location is s1, which the {service} locator resolves.
        if (name == null)
            return ok(responseBody());

        return created(responseBody(), name);
    }

    @Path("{service}")
    public ServiceResource getChildResource() throws Exception {
        return getSubResource(ServiceResource.class);
    }
}
