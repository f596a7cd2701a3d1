/*
 * Handles one named tenant, mounted by TenantsResource at {tenant}: GET reads it, POST updates it
 * and DELETE removes it. Two locators lead to its service form and its service collection. Each
 * method passes the tenant name from the path and the InvocationContext to TenantUtils. A null or
 * false result maps to notFound().
 */
package com.oracle.jrf.mt.tenant.rest.resources;

import com.oracle.jrf.mt.tenant.rest.model.Tenant;
import com.oracle.jrf.mt.tenant.rest.utils.TenantUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class TenantResource extends BaseResource {

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RestModelResponseBody<Tenant> get(
            @QueryParam(INCLUDE_FIELDS) String includeFields,
            @QueryParam(EXCLUDE_FIELDS) String excludeFields,
            @QueryParam(INCLUDE_LINKS) String includeLinks,
            @QueryParam(EXCLUDE_LINKS) String excludeLinks,
            @PathParam("tenant") String tenantName) throws Exception {

        JSONObject item =
            TenantUtils.getTenant(
                invocationContext(), tenantName,
                getFilter(includeFields, excludeFields),
                getFilter(includeLinks, excludeLinks));
        // Null is treated as not found and checked before the JSON is typed into a Tenant.
        if (item == null)
            throw notFound();

        RestModelResponseBody<Tenant> rb =
            restModelResponseBody(Tenant.class,
                                  getParentUri(),
                                  getTypedModel(Tenant.class, item));

        rb.addSelfResourceLinks(getSubUri());
        // These names must stay equal to the @Path values of the locators below so the links
        // resolve.
        addResourceLink(rb, "serviceCreateForm");
        addResourceLink(rb, "services");
        return rb;
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response post(
            @PathParam("tenant") String tenantName,
            Tenant model) throws Exception {

        boolean exists =
            TenantUtils.updateTenant(invocationContext(), tenantName, getJsonModel(model));
        if (!exists)
            throw notFound();

        // Updating keeps the tenant at the same URI, so the reply is ok rather than created.
        return ok(responseBody());
    }

    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    public Response delete(
        @PathParam("tenant") String tenantName) throws Exception {
        
        boolean exists =
            TenantUtils.deleteTenant(invocationContext(), tenantName);
        if (!exists)
            throw notFound();

        return deleted(responseBody());
    }

    /**
     * Declared to return Object, but JAX-RS finds the resource methods on the runtime class of the
     * returned locator result, here ServiceCreateFormResource.
     */
    @Path("serviceCreateForm")
    public Object getServiceCreateFormResource() throws Exception {
        return getSubResource(ServiceCreateFormResource.class);
    }

    @Path("services")
    public Object getServicesResource() throws Exception {
        return getSubResource(ServicesResource.class);
    }
}
