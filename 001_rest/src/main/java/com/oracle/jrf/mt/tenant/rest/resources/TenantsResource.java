/*
 * Root resource for the tenant collection, registered directly by the initializer. GET lists
 * tenants as typed items with a link to the create form, and POST creates a tenant. The {tenant}
 * locator hands a named segment to TenantResource, where the tenant path parameter used by all
 * deeper resources begins.
 */
package com.oracle.jrf.mt.tenant.rest.resources;

import com.oracle.jrf.mt.tenant.rest.model.Tenant;
import com.oracle.jrf.mt.tenant.rest.utils.TenantUtils;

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

@Path("/lifecycle/{version}/tenants")
public class TenantsResource extends BaseResource {
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RestCollectionResponseBody<Tenant> get(
            @QueryParam(INCLUDE_FIELDS) String includeFields,
            @QueryParam(EXCLUDE_FIELDS) String excludeFields,
            @QueryParam(INCLUDE_LINKS) String includeLinks,
            @QueryParam(EXCLUDE_LINKS) String excludeLinks) throws Exception {

        RestCollectionResponseBody<Tenant> rb =
            restCollectionResponseBody(Tenant.class, "items.name", getParentUri());

        JSONArray items =
            TenantUtils.getTenants(
                invocationContext(),
                getFilter(includeFields, excludeFields),
                getFilter(includeLinks, excludeLinks));

        // Each JSON entry becomes a Tenant keyed by its name; an empty array yields a collection
        // holding only links.
        for (int i = 0; i < items.length(); i++) {
            Tenant model = getTypedModel(Tenant.class, items.getJSONObject(i));
            rb.addItem(model, model.getName());
        }

        rb.addSelfResourceLinks(getSubUri());
        rb.addResourceLink("create-form", getParentSubUri("tenantCreateForm"));
        return rb;
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response post(Tenant model) throws Exception {
        // Only an exception from createTenant stops the request. Otherwise the reply is created
        // with the model's name as location, so name t1 yields tenants/t1, which the {tenant}
        // locator resolves.
        TenantUtils.createTenant(invocationContext(), getJsonModel(model));

        return created(responseBody(), model.getName());
    }

    @Path("{tenant}")
    public TenantResource getChildResource() throws Exception {
        return getSubResource(TenantResource.class);
    }

}
