/*
 * Handles the single PDB of one tenant service, mounted by ServiceResource at PDB: GET reads it,
 * POST creates it and DELETE removes it. Each method hands the InvocationContext and the two path
 * names to a TenantUtils call. It turns a null or false result into the exception from notFound().
 */
package com.oracle.jrf.mt.tenant.rest.resources;

import com.oracle.jrf.mt.tenant.rest.model.PDB;
import com.oracle.jrf.mt.tenant.rest.utils.TenantUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class PDBResource extends BaseResource {

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RestModelResponseBody<PDB> get(
            @QueryParam(INCLUDE_FIELDS) String includeFields,
            @QueryParam(EXCLUDE_FIELDS) String excludeFields,
            @QueryParam(INCLUDE_LINKS) String includeLinks,
            @QueryParam(EXCLUDE_LINKS) String excludeLinks,
            @PathParam("tenant") String tenantName,
            @PathParam("service") String serviceName) throws Exception {

        JSONObject item =
            TenantUtils.getPDB(
                invocationContext(), tenantName, serviceName,
                getFilter(includeFields, excludeFields),
                getFilter(includeLinks, excludeLinks));
        // A null item is treated as not found, so no model or links are built.
        if (item == null)
            throw notFound();

        RestModelResponseBody<PDB> rb =
            restModelResponseBody(PDB.class,
                                  getParentUri(),
                                  getTypedModel(PDB.class, item));

        rb.addSelfResourceLinks(getSubUri());
        // Points to the PDBCreateForm sibling so a client can fetch the create template.
        rb.addResourceLink("create-form", getParentSubUri("PDBCreateForm"));
        return rb;
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response post(
            @PathParam("tenant") String tenantName,
            @PathParam("service") String serviceName,
            PDB model) throws Exception {

        // The boolean is read as whether the target exists; false becomes notFound() rather than a
        // created response.
        boolean exists =
            TenantUtils.createPDB(
                invocationContext(), tenantName, serviceName, getJsonModel(model));
        if (!exists)
            throw notFound();

        // The location is this resource's own sub-URI, since a service holds one PDB at a fixed
        // PDB path rather than under a name.
        return created(responseBody(), getSubUri());
    }

    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    public Response delete(
        @PathParam("tenant") String tenantName,
        @PathParam("service") String serviceName) throws Exception {
        
        boolean exists =
            TenantUtils.deletePDB(invocationContext(), tenantName, serviceName);
        if (!exists)
            throw notFound();

        return deleted(responseBody());
    }
}
