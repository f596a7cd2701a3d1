/*
 * Handles one partition of an environment: GET reads it, DELETE removes it, and four subpaths hand
 * off to the migrate, quiesce, start and restart resources. It serves two URI shapes. In one, a
 * runtime segment sits between the environment and the partition. In the other, the only segment
 * after the environment names the partition and is captured as the runtime parameter. Both
 * handlers undo that shift before calling EnvironmentUtils, and GET also picks the parent link to
 * match the shape.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.EnvironmentPartition;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import java.net.URI;
import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.PathSegment;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

/**
 * A specific partition for this environment
 */
public class EnvironmentPartitionResource extends BaseResource {
    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public RestModelResponseBody<EnvironmentPartition> get(@QueryParam(INCLUDE_FIELDS) String includeFields,
                                                           @QueryParam(EXCLUDE_FIELDS) String excludeFields,
                                                           @QueryParam(INCLUDE_LINKS) String includeLinks,
                                                           @QueryParam(EXCLUDE_LINKS) String excludeLinks,
                                                           @PathParam("environment") String envName,
                                                           @PathParam("runtime") String runtimeName,
                                                           @PathParam("partition") String partitionName) throws Exception {
        URI parentUri;
        // With no partition parameter, the value captured as runtime is really the partition name.
        // So it is moved across, runtime is cleared, and EnvironmentUtils receives a null runtime.
        if (partitionName == null) {
            // We are a sub partition of a single runtime environment
            partitionName = runtimeName;
            runtimeName = null;
            parentUri = getParentUri();
        } else if (runtimeName == null) {
            parentUri = getParentUri();
        } else {
            // With both runtime and partition present, the parent link is built from the number of
            // path segments instead of the plain parent URI.
            int count;
            List<PathSegment> pathSegments = uriInfo.getPathSegments();
            // Count is the number of segments minus four. A trailing slash adds an empty final
            // segment, so one more is taken off to give the same result. For example, 7 segments
            // give 3, and the same path with a trailing slash has 8 segments, with the last one
            // empty, which also gives 3.
            count = pathSegments.size() - 4;   
            if (pathSegments.get(pathSegments.size() - 1).getPath().isEmpty()) {
                count--;
            }
            parentUri = getRelativeUri(count, "partitions");
        }
        
        JSONObject item =  EnvironmentUtils.getPartition(invocationContext(),
                                                         envName,
                                                         runtimeName,
                                                         partitionName,
                                                         getFilter(includeFields, excludeFields),
                                                         getFilter(includeLinks, excludeLinks)
                                                         );
        // A null item means no partition matches the environment, runtime and name given.
        if (item == null) {
            // Not found
            throw notFound();
        }
        RestModelResponseBody<EnvironmentPartition> rb = restModelResponseBody(EnvironmentPartition.class,
                                                                               parentUri,
                                                                               getTypedModel(EnvironmentPartition.class, item));
        rb.addSelfResourceLinks(getSubUri());
        return rb;
    }

    @DELETE
    @Produces({MediaType.APPLICATION_JSON})
    public Response delete(@PathParam("environment") String envName,
                           @PathParam("runtime") String runtimeName,
                           @PathParam("partition") String partitionName,
                           @QueryParam("orchestration") String orchestration)  throws Exception {
        
        // DELETE has the same two URI shapes as GET, so the name shift is repeated here before the
        // call.
        if (partitionName == null) {
            // We are a sub partition of a single runtime environment
            partitionName = runtimeName;
            runtimeName = null;
        }
        // The orchestration query parameter is passed through unchanged and may be null if
        // omitted. A false return is turned into a not-found error.
        if (!EnvironmentUtils.deletePartition(invocationContext(),
                                              envName,
                                              runtimeName,
                                              partitionName,
                                              orchestration)) {
            throw notFound();
        }

        // A successful delete returns an empty body through deleted rather than ok.
        return deleted(responseBody()
                                    );
    }

    /**
     * Each subpath returns a sub-resource from getSubResource, which goes through copyContext so
     * the new resource gets the lifecycle provider.
     */
    @Path("migrate")
    public Object getMigratePartitionResource() throws Exception {
        return getSubResource(MigratePartitionResource.class);
    }

    @Path("quiesce")
    public Object getQuiesceResource() throws Exception {
        return getSubResource(QuiescePartitionResource.class);
    }

    @Path("start")
    public Object getStartResource() throws Exception {
        return getSubResource(StartPartitionResource.class);
    }

    @Path("restart")
    public Object getRestartResource() throws Exception {
        return getSubResource(RestartPartitionResource.class);
    }


}
