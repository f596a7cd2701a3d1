/*
 * Restarts a partition through EnvironmentUtils.restartPartition and answers with links to the
 * restart tasks it returns. The POST handler normalises its headers and path values, calls the
 * utility, then either returns at once for async calls or walks the returned task lists to build
 * links. The "task" sub-path is served by PartitionTaskResource, so the link shape built here must
 * match its paths.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.LifecycleTask;
import com.oracle.weblogic.lifecycle.rest.model.RestartPartition;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.admin.rest.model.ResponseBody;

public class RestartPartitionResource extends BaseResource {

    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(
        @HeaderParam("X-Weblogic-lifecycle-async") String async,
        @HeaderParam("X-Weblogic-lifecycle-source") String source,
        @PathParam("environment") String environmentName,
        @PathParam("runtime") String runtimeName,
        @PathParam("partition") String partitionName,
        RestartPartition model
    ) throws Exception {

        // Boolean.valueOf ignores case and gives false for a missing header, so only "true" in any
        // case makes the call asynchronous.
        Boolean isAsync = Boolean.valueOf(async);
        if (source == null)
            source = "";
        
        // When the matched path has no partition segment, the value bound as runtime names the
        // partition and no runtime is passed on; runtime "p1" with no partition becomes partition
        // "p1" and runtime null.
        if (partitionName == null) {
            partitionName = runtimeName;
            runtimeName = null;
        }
        Map<String, List<LifecycleTask>> tasks = EnvironmentUtils.restartPartition(invocationContext(), environmentName, runtimeName, partitionName, model, source, isAsync);

        ResponseBody rb = responseBody();
        
        if (isAsync) {
            return accepted(rb, null);
        }
        
        // Every task raises tasksNum, but only restartPartition tasks get a link shaped
        // task/{operation}/{partitionName}/{taskname}. Two partitions with one task each give
        // tasksNum 2 and an accepted reply; an empty map falls through to ok.
        int tasksNum = 0;
        for (String partitionId : tasks.keySet()) {
            List<LifecycleTask> partitionTasks = tasks.get(partitionId);
            if (partitionTasks != null) {
                for (LifecycleTask task : partitionTasks) {
                    tasksNum++;

                    Map properties = task.getProperties();
                    String operation = (String)properties.get("operation");
                    String taskName = (String)properties.get("taskname");
                    
                    if ("restartPartition".equals(operation)) {
                        String partition = (String)properties.get("partitionName");
                        rb.addResourceLink("task", getSubUri("task", operation, partition, taskName));
                    }
                }
            }
        }
        
        if (tasksNum > 0)
            return accepted(rb, null);

        return ok(rb);
    }

    @Path("task")
    public PartitionTaskResource getChildResource() throws Exception {
        return getSubResource(PartitionTaskResource.class);
    }
}
