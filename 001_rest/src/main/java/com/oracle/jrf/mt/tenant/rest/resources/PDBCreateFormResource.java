/*
 * Answers GET with a PDB template for one service of one tenant. TenantUtils builds the JSON from
 * both path names and the field and link filters. The result is typed as a PDB and wrapped with a
 * self link and a link to the sibling PDB resource. The tenant and service path parameters come
 * from the enclosing paths, since ServiceResource mounts this class at PDBCreateForm.
 */
package com.oracle.jrf.mt.tenant.rest.resources;

import com.oracle.jrf.mt.tenant.rest.model.PDB;
import com.oracle.jrf.mt.tenant.rest.utils.TenantUtils;

import javax.ws.rs.GET;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class PDBCreateFormResource extends BaseResource {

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
            TenantUtils.getPDBCreateForm(
                invocationContext(), tenantName, serviceName,
                getFilter(includeFields, excludeFields),
                getFilter(includeLinks, excludeLinks));

        RestModelResponseBody<PDB> rb =
            restModelResponseBody(PDB.class,
                                  getParentUri(),
                                  getTypedModel(PDB.class, item));

        rb.addSelfResourceLinks(getSubUri());
        // Resolves beside this resource, at the PDB path of the same service.
        rb.addResourceLink("PDB", getParentSubUri("PDB"));
        return rb;
    }
}
