/*
 * Answers GET with a service template for one tenant. TenantUtils builds it from the tenant name
 * and the field and link filters. It is typed as a Service and returned with a self link and a
 * link to the services collection. TenantResource mounts it at serviceCreateForm, which supplies
 * the tenant path parameter.
 */
package com.oracle.jrf.mt.tenant.rest.resources;

import com.oracle.jrf.mt.tenant.rest.model.Service;
import com.oracle.jrf.mt.tenant.rest.utils.TenantUtils;

import javax.ws.rs.GET;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class ServiceCreateFormResource extends BaseResource {
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RestModelResponseBody<Service> get(
            @QueryParam(INCLUDE_FIELDS) String includeFields,
            @QueryParam(EXCLUDE_FIELDS) String excludeFields,
            @QueryParam(INCLUDE_LINKS) String includeLinks,
            @QueryParam(EXCLUDE_LINKS) String excludeLinks,
            @PathParam("tenant") String tenantName) throws Exception {

        JSONObject item =
            TenantUtils.getServiceCreateForm(
                invocationContext(), tenantName,
                getFilter(includeFields, excludeFields),
                getFilter(includeLinks, excludeLinks));

        RestModelResponseBody<Service> rb =
            restModelResponseBody(Service.class,
                                  getParentUri(),
                                  getTypedModel(Service.class, item));

        rb.addSelfResourceLinks(getSubUri());
        // The name services matches the sibling path where TenantResource mounts ServicesResource,
        // so the form links to the collection whose POST creates services.
        rb.addResourceLink("services", getParentSubUri("services"));
        return rb;
    }
}
