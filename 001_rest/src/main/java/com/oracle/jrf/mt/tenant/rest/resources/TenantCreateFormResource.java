/*
 * Root resource that answers GET with a tenant template built by TenantUtils from the field and
 * link filters. The template is typed as a Tenant and returned with a self link and a link to the
 * tenants collection. It is one of the two classes the initializer registers directly, so its
 * @Path is absolute under /lifecycle/{version}.
 */
package com.oracle.jrf.mt.tenant.rest.resources;

import com.oracle.jrf.mt.tenant.rest.model.Tenant;
import com.oracle.jrf.mt.tenant.rest.utils.TenantUtils;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

@Path("/lifecycle/{version}/tenantCreateForm")
public class TenantCreateFormResource extends BaseResource {

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RestModelResponseBody<Tenant> get(
            @QueryParam(INCLUDE_FIELDS) String includeFields,
            @QueryParam(EXCLUDE_FIELDS) String excludeFields,
            @QueryParam(INCLUDE_LINKS) String includeLinks,
            @QueryParam(EXCLUDE_LINKS) String excludeLinks) throws Exception {

        JSONObject item =
            TenantUtils.getTenantCreateForm(
                invocationContext(),
                getFilter(includeFields, excludeFields),
                getFilter(includeLinks, excludeLinks));

        RestModelResponseBody<Tenant> rb =
            restModelResponseBody(Tenant.class,
                                  getParentUri(), getTypedModel(Tenant.class, item));

        rb.addSelfResourceLinks(getSubUri());
        // Resolves beside this resource, to /lifecycle/{version}/tenants served by
        // TenantsResource.
        rb.addResourceLink("tenants", getParentSubUri("tenants"));
        return rb;
    }
}
