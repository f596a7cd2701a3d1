/*
 * Serves the template form for creating a partition inside one runtime, named by the path.
 * RuntimeUtils builds the form JSON for that runtime; it is then typed as a RuntimePartition and
 * given a self link and a "partitions" link to the sibling collection.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.RuntimePartition;
import com.oracle.weblogic.lifecycle.rest.utils.RuntimeUtils;

import javax.ws.rs.GET;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class RuntimePartitionCreateFormResource extends BaseResource {

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public RestModelResponseBody<RuntimePartition> get(
        @QueryParam("fields") String includeFields,
        @QueryParam("excludeFields") String excludeFields,
        @QueryParam("links") String includeLinks,
        @QueryParam("excludeLinks") String excludeLinks,
        @PathParam("runtime") String runtimeName
    ) throws Exception {

        // The runtime name scopes the form, so the defaults it returns can differ between
        // runtimes.
        JSONObject item = RuntimeUtils.getPartitionCreateForm(
            invocationContext(),
            runtimeName,
            getFilter(includeFields, excludeFields),
            getFilter(includeLinks, excludeLinks)
        );

        RestModelResponseBody<RuntimePartition> rb;
        rb = restModelResponseBody(
            RuntimePartition.class, 
            getParentUri(), 
            getTypedModel(RuntimePartition.class, item)
        );
        rb.addSelfResourceLinks(getSubUri());
        // "partitions" is the sibling path mapped by RuntimeResource, the collection a completed
        // form is posted to.
        rb.addResourceLink("partitions", getParentSubUri("partitions"));
        return rb;
    }
}
