/*
 * Exposes one runtime named in the path: GET reads it, POST updates it and DELETE removes it, each
 * through RuntimeUtils, with a false or null result reported as notFound. It also routes sub-paths
 * to the partition create form, the partitions collection, and the quiesce, start, scaleUp,
 * scaleDown and sync actions, so URIs built by those resources start below this one.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Runtime;
import com.oracle.weblogic.lifecycle.rest.utils.RuntimeUtils;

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

public class RuntimeResource extends BaseResource {

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public RestModelResponseBody<Runtime> get(
        @QueryParam("fields") String includeFields,
        @QueryParam("excludeFields") String excludeFields,
        @QueryParam("links") String includeLinks,
        @QueryParam("excludeLinks") String excludeLinks,
        @PathParam("runtime") String runtimeName
    ) throws Exception {

        // The include/exclude pairs become field and link filters applied by RuntimeUtils before
        // the JSON is returned.
        JSONObject item = RuntimeUtils.getRuntime(
            invocationContext(),
            runtimeName,
            getFilter(includeFields, excludeFields),
            getFilter(includeLinks, excludeLinks)
        );

        if (item == null)
            throw notFound();

        RestModelResponseBody<Runtime> rb;
        rb = restModelResponseBody(
            Runtime.class, 
            getParentUri(), 
            getTypedModel(Runtime.class, item)
        );
        rb.addSelfResourceLinks(getSubUri());
        // These links name the two sub-paths mapped below, so a client can reach partitions and
        // their create form from the runtime.
        addResourceLink(rb, "partitionCreateForm");
        addResourceLink(rb, "partitions");
        return rb;
    }

    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(
        @PathParam("runtime") String runtimeName,
        Runtime model
    ) throws Exception {

        // updateRuntime returns false when no runtime has this name, which is reported as
        // notFound.
        if (! RuntimeUtils.updateRuntime(invocationContext(), runtimeName, model))
            throw notFound();

        return ok(responseBody());
    }

    @DELETE
    @Produces({MediaType.APPLICATION_JSON})
    public Response delete(
        @PathParam("runtime") String runtimeName
    ) throws Exception {

        // deleteRuntime reports a missing runtime the same way.
        if (! RuntimeUtils.deleteRuntime(invocationContext(), runtimeName))
            throw notFound();

        return deleted(responseBody());
    }

    @Path("partitionCreateForm")
    public RuntimePartitionCreateFormResource getRuntimePartitionCreateFormResource()
    throws Exception {
        return getSubResource(RuntimePartitionCreateFormResource.class);
    }

    @Path("partitions")
    public RuntimePartitionsResource getRuntimePartitionsResource()
    throws Exception {
        return getSubResource(RuntimePartitionsResource.class);
    }

    @Path("quiesce")
    public QuiesceRuntimeResource getQuiesceResource()
    throws Exception {
        return getSubResource(QuiesceRuntimeResource.class);
    }

    @Path("start")
    public StartRuntimeResource getStartResource()
    throws Exception {
        return getSubResource(StartRuntimeResource.class);
    }

    /**
     * scaleUp and scaleDown both map to resources that call RuntimeUtils.scaleRuntime and differ
     * only in the direction flag they pass.
     */
    @Path("scaleUp")
    public Object getScaleUpResource()
    throws Exception {
        return getSubResource(ScaleUpRuntimeResource.class);
    }

    @Path("scaleDown")
    public ScaleDownRuntimeResource getScaleDownResource()
    throws Exception {
        return getSubResource(ScaleDownRuntimeResource.class);
    }

    @Path("sync")
    public Object getSyncResource()
    throws Exception {
        return getSubResource(SyncRuntimeResource.class);
    }
}
