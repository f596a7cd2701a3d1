/*
 * Lists, creates and unregisters the partitions of one runtime and routes a partition name to
 * RuntimePartitionResource. GET turns each JSON item from RuntimeUtils into a typed
 * RuntimePartition and keys it by name; POST picks its reply from the create result and the async
 * header; DELETE unregisters by the name query parameter. The create-form link points at the
 * partitionCreateForm path that RuntimeResource maps.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.LifecyclePartition;
import com.oracle.weblogic.lifecycle.rest.model.RuntimePartition;
import com.oracle.weblogic.lifecycle.rest.utils.RuntimeUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.glassfish.admin.rest.model.RestCollectionResponseBody;

public class RuntimePartitionsResource extends BaseResource {

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public RestCollectionResponseBody<RuntimePartition> get(
        @QueryParam("fields") String includeFields,
        @QueryParam("excludeFields") String excludeFields,
        @QueryParam("links") String includeLinks,
        @QueryParam("excludeLinks") String excludeLinks,
        @PathParam("runtime") String runtimeName
    ) throws Exception {

        RestCollectionResponseBody<RuntimePartition> rb;
        // "items.name" is given to the collection body together with the parent URI; items are
        // then added one by one under their own names.
        rb = restCollectionResponseBody(
            RuntimePartition.class, 
            "items.name",
            getParentUri()
        );

        JSONArray items = RuntimeUtils.getPartitions(
            invocationContext(),
            runtimeName,
            getFilter(includeFields, excludeFields),
            getFilter(includeLinks, excludeLinks)
        );
        // Items keep the order of the JSONArray; an empty array yields a collection with links but
        // no items.
        for (int i = 0; i < items.length(); i++) {
            RuntimePartition model = 
            getTypedModel(RuntimePartition.class, items.getJSONObject(i));
            rb.addItem(model, model.getName());
        }
        rb.addSelfResourceLinks(getSubUri());
        rb.addResourceLink("create-form", getParentSubUri("partitionCreateForm"));
        return rb;
    }

    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(
        @HeaderParam("X-Weblogic-lifecycle-async") String async,
        @PathParam("runtime") String runtimeName,
        RuntimePartition model
    ) throws Exception {

        Boolean isAsync = Boolean.valueOf(async);

        LifecyclePartition partition = 
        RuntimeUtils.createPartition(
            invocationContext(),
            runtimeName, model, isAsync, getRequest());

        // Three outcomes: a returned partition gives created at its name; null with async gives
        // accepted; null with sync gives ok plus a Location header for the expected partition URI.
        // For example, async "true" and a null result gives accepted.
        if (partition != null)
            return created(responseBody(), model.getName());
        else if (isAsync == true)
            return accepted(responseBody(), null);

        return Response
                .ok(responseBody())
                .header("Location", getSubUri(model.getName()))
                .build();
    }

    /**
     * This DELETE on the collection takes the partition from the name query parameter rather than
     * the path and unregisters it.
     */
    @DELETE
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(
        @PathParam("runtime") String runtimeName,
        @QueryParam("name") String partitionName
    ) throws Exception {

        // The unregister result is not checked, so the reply is deleted unless the call throws.
        RuntimeUtils.unregisterPartition(invocationContext(), runtimeName, partitionName);
        return deleted(responseBody());
    }

    @Path("{partition}")
    public RuntimePartitionResource getChildResource() throws Exception {
        return getSubResource(RuntimePartitionResource.class);
    }
}
