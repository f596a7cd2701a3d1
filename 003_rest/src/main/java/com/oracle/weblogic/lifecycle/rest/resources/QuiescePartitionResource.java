/*
 * JAX-RS endpoint that quiesces a partition in an environment through EnvironmentUtils, optionally
 * scoped to a runtime. Two request headers control it: one selects asynchronous mode and one names
 * the source. Asynchronous calls answer accepted at once. Synchronous calls walk the returned
 * per-partition task lists and link each quiesce task under task/{operation}/{name}/{taskname}.
 * The "task" segment is served by PartitionTaskResource.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.LifecycleTask;
import com.oracle.weblogic.lifecycle.rest.model.QuiescePartition;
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

public class QuiescePartitionResource extends BaseResource {


  @POST
  @Produces({MediaType.APPLICATION_JSON})
  @Consumes({MediaType.APPLICATION_JSON})
  public Response post(@HeaderParam("X-Weblogic-lifecycle-async") String async,
    @HeaderParam("X-Weblogic-lifecycle-source") String source,
    @PathParam("environment") String environmentName,
    @PathParam("runtime") String runtimeName,
    @PathParam("partition") String partitionName,
    QuiescePartition model)
    throws Exception {

    // Boolean.valueOf yields true only for "true" in any letter case, so a missing or other header
    // value means synchronous.
    Boolean isAsync = Boolean.valueOf(async);
    // A missing source header is passed on as an empty string, never null.
    if (null == source) {
      source = "";
    }

    // Without a partition parameter, the runtime slot holds the partition name, and the runtime is
    // passed as null.
    if (null == partitionName) {
      partitionName = runtimeName;
      runtimeName = null;
    }
    Map<String, List<LifecycleTask>> tasks =
      EnvironmentUtils.quiescePartition(invocationContext(),
        environmentName,
        runtimeName,
        partitionName,
        model,
        source,
        isAsync);

    ResponseBody rb = responseBody();
    if (isAsync) {
      // Asynchronous requests return accepted without inspecting the task map or adding task
      // links.
      return accepted(rb, null);
    } else {
      // Every task is counted, including those whose operation matches neither quiesce name, but
      // only quiesce tasks get a link.
      int tasksNum = 0;
      for (String partitionId : tasks.keySet()) {
        List<LifecycleTask> partitionTasks = tasks.get(partitionId);
        // Partition entries mapped to null are skipped, without counting or linking anything.
        if (null != partitionTasks) {
          for (LifecycleTask task : partitionTasks) {
            tasksNum++;
            Map properties = task.getProperties();
            String operation = (String)properties.get("operation");
            String taskName = (String)properties.get("taskname");
            if (PartitionTaskResource.QUIESCE_PARTITION_TASK_TYPE.equals(operation)) {
              String partition = (String)properties.get("partitionName");
              // Partition tasks are linked by partitionName and resource-group tasks by
              // resourceGroup, filling the {partitionOrResource} slot that PartitionTaskResource
              // expects.
              rb.addResourceLink("task", getSubUri("task", operation, partition, taskName));
            } else if (PartitionTaskResource.QUIESCE_RESOURCE_GROUP_TASK_TYPE.equals(operation)) {
              String rg = (String)properties.get("resourceGroup");
              rb.addResourceLink("task", getSubUri("task", operation, rg, taskName));
            }
          }
        }

      }

      // Any task at all gives 202 accepted with its links; no tasks gives 200 ok.
      if (tasksNum > 0) {
        return accepted(rb, null);
      } else {
        return ok(rb);
      }
    }
  }


  @Path("task")
  public PartitionTaskResource getChildResource()
    throws Exception {

    return getSubResource(PartitionTaskResource.class);
  }
}
