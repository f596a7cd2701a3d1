/*
 * Reads, updates and deletes one partition of a runtime, with both names taken from the path. Each
 * handler delegates to RuntimeUtils and turns a null or false result into notFound. GET adds links
 * to the owning environment and tenant when the returned JSON names them; POST and DELETE read the
 * async header to choose between an accepted reply and a plain success reply.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.RuntimePartition;
import com.oracle.weblogic.lifecycle.rest.utils.RuntimeUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class RuntimePartitionResource extends BaseResource {

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public RestModelResponseBody<RuntimePartition> get(
        @QueryParam("fields") String includeFields,
        @QueryParam("excludeFields") String excludeFields,
        @QueryParam("links") String includeLinks,
        @QueryParam("excludeLinks") String excludeLinks,
        @PathParam("runtime") String runtimeName,
        @PathParam("partition") String partitionName
    ) throws Exception {

        // The fields filter trims the returned JSON, so the environmentName and tenantName keys
        // checked below can be absent because of filtering as well as missing data.
        JSONObject item = RuntimeUtils.getPartition(
            invocationContext(),
            runtimeName,
            partitionName,
            getFilter(includeFields, excludeFields),
            getFilter(includeLinks, excludeLinks)
        );

        if (item == null)
            throw notFound();

        RestModelResponseBody<RuntimePartition> rb;
        rb = restModelResponseBody(
            RuntimePartition.class, 
            getParentUri(), 
            getTypedModel(RuntimePartition.class, item)
        );
        rb.addSelfResourceLinks(getSubUri());

        // Each link is added only when its key is present; the target is built from the collection
        // name ("environments" or "tenants") and the value read from the item.
        if (item.has("environmentName")) {
            String environmentName = item.getString("environmentName");
            rb.addResourceLink("environment", "name", getRelativeUri(2, "environments", environmentName));
        }
        if (item.has("tenantName")) {
            String tenantName = item.getString("tenantName");
            rb.addResourceLink("tenant", "name", getRelativeUri(2, "tenants", tenantName));
        }
        return rb;
    }

    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(
        @HeaderParam("X-Weblogic-lifecycle-async") String async,
        @HeaderParam("X-Weblogic-lifecycle-source") String source,
        @HeaderParam("X-Weblogic-lifecycle-operation") String operation,
        @PathParam("runtime") String runtimeName,
        @PathParam("partition") String partitionName,
        RuntimePartition model
    ) throws Exception {

        // Only a header of "true" in any case gives true; a missing header gives false.
        Boolean isAsync = Boolean.valueOf(async);

        // The operation header and the raw request are passed through with the model, so
        // RuntimeUtils decides how the update is applied; false means no such partition.
        if (! RuntimeUtils.updatePartition(
            invocationContext(), 
            runtimeName, 
            partitionName,
            model,
            source,
            isAsync, operation, getRequest())
        ) {
            throw notFound();
        }
        
        // When async, a completed update has not been confirmed yet, so the reply is accepted
        // rather than ok.
        if (isAsync == true) {
            return accepted(responseBody(), null);
        }
        return ok(responseBody());
    }

    @DELETE
    @Produces({MediaType.APPLICATION_JSON})
    public Response delete(
        @HeaderParam("X-Weblogic-lifecycle-async") String async,
        @HeaderParam("X-Weblogic-lifecycle-source") String source,
        @PathParam("runtime") String runtimeName,
        @PathParam("partition") String partitionName
    ) throws Exception {

        Boolean isAsync = Boolean.valueOf(async);
        
        // source is replaced with "" when the header is absent, so deletePartition always receives
        // a non-null value.
        if (source == null)
            source = "";

        // The request is passed along, and a false result is reported as notFound.
        if (! RuntimeUtils.deletePartition(
            invocationContext(),
            runtimeName, 
            partitionName, 
            source,
            isAsync, getRequest())
        ) {
            throw notFound();
        }

        if (isAsync == true) {
            return accepted(responseBody(), null);
        }
        return deleted(responseBody());
    }
}
