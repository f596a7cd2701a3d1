/*
 * Handles one named service under a tenant, mounted by ServicesResource at {service}: GET reads
 * it, POST updates it and DELETE removes it. Two locators lead on to its PDB and its PDB form.
 * Every method delegates to TenantUtils with the tenant and service names from the path. A null or
 * false result maps to notFound().
 */
package com.oracle.jrf.mt.tenant.rest.resources;

import com.oracle.jrf.mt.tenant.rest.model.Service;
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

public class ServiceResource extends BaseResource {

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RestModelResponseBody<Service> get(
            @QueryParam(INCLUDE_FIELDS) String includeFields,
            @QueryParam(EXCLUDE_FIELDS) String excludeFields,
            @QueryParam(INCLUDE_LINKS) String includeLinks,
            @QueryParam(EXCLUDE_LINKS) String excludeLinks,
            @PathParam("tenant") String tenantName,
            @PathParam("service") String serviceName) throws Exception {

        JSONObject item =
            TenantUtils.getService(
                invocationContext(), tenantName, serviceName,
                getFilter(includeFields, excludeFields),
                getFilter(includeLinks, excludeLinks));
        // Null is treated as not found; the check runs before the JSON is typed into a Service.
        if (item == null)
            throw notFound();

        RestModelResponseBody<Service> rb =
            restModelResponseBody(Service.class,
                                  getParentUri(),
                                  getTypedModel(Service.class, item));

        rb.addSelfResourceLinks(getSubUri());
        // These link names must match the @Path values of the locators below, or the links lead
        // nowhere.
        addResourceLink(rb, "PDBCreateForm");
        addResourceLink(rb, "PDB");
        return rb;
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response post(
            @PathParam("tenant") String tenantName,
            @PathParam("service") String serviceName,
            Service model) throws Exception {

        // POST here changes an existing service, unlike PDBResource where POST creates; the reply
        // is ok, not created, because the URI stays the same.
        boolean exists =
            TenantUtils.updateService(
                invocationContext(), tenantName, serviceName, getJsonModel(model));
        if (!exists)
            throw notFound();

        return ok(responseBody());
    }

    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    public Response delete(
        @PathParam("tenant") String tenantName,
        @PathParam("service") String serviceName) throws Exception {
        
        boolean exists =
            TenantUtils.deleteService(invocationContext(), tenantName, serviceName);
        if (!exists)
            throw notFound();

        return deleted(responseBody());
    }

    @Path("PDBCreateForm")
    public PDBCreateFormResource getPDBCreateFormResource() throws Exception {
        return getSubResource(PDBCreateFormResource.class);
    }

    @Path("PDB")
    public PDBResource getPDBResource() throws Exception {
        return getSubResource(PDBResource.class);
    }
}
