/*
 * JAX-RS resource for reading and cancelling partition or resource-group lifecycle tasks,
 * addressed as {operation}/{partitionOrResource}/{task}. Both methods normalise the path
 * parameters in the same way. They then turn them into a task property map through
 * TaskUtils.getPartitionTaskProperties and pass that map, with environment, runtime and partition,
 * to TaskUtils. GET wraps the status JSON in a Task model whose parent URI is computed from the
 * path depth. DELETE cancels the task.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Task;
import com.oracle.weblogic.lifecycle.rest.utils.TaskUtils;

import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.PathSegment;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class PartitionTaskResource extends BaseResource {


  /**
   * Operation names carried in a task's "operation" property. QuiescePartitionResource compares
   * against the two quiesce names to choose which identifier goes into a task link.
   */
  public static final String QUIESCE_PARTITION_TASK_TYPE = "quiescePartition";
  public static final String QUIESCE_RESOURCE_GROUP_TASK_TYPE = "quiesceResourceGroup";
  public static final String START_PARTITION_TASK_TYPE = "startPartition";
  public static final String START_RESOURCE_GROUP_TASK_TYPE = "startResourceGroup";
  public static final String RESTART_PARTITION_TASK_TYPE = "restartPartition";


  @GET
  @Produces({MediaType.APPLICATION_JSON})
  @Path("{operation}/{partitionOrResource}/{task}")
  public RestModelResponseBody<Task> get(@PathParam("environment") String environmentName,
    @PathParam("runtime") String runtimeName,
    @PathParam("partition") String partitionName,
    @PathParam("operation") String operationName,
    @PathParam("partitionOrResource") String partitionOrResourceGroupName,
    @PathParam("task") String taskName)
    throws Exception {

    // With no task bound, each value moves one slot along the path. For example, runtime=p1,
    // partition=quiescePartition, operation=p1, partitionOrResource=t5 becomes partition=p1,
    // operation=quiescePartition, partitionOrResource=p1, task=t5, runtime=null.
    if (null == taskName) {
      taskName = partitionOrResourceGroupName;
      partitionOrResourceGroupName = operationName;
      operationName = partitionName;
      partitionName = runtimeName;
      runtimeName = null;
    }
    Map<String, String> properties =
      TaskUtils.getPartitionTaskProperties(invocationContext(),
        operationName,
        partitionOrResourceGroupName,
        partitionName,
        taskName);

    // Null status means the task could not be found for these properties.
    JSONObject item = TaskUtils.getTaskStatus(invocationContext(), environmentName, runtimeName, partitionName, properties);
    if (null == item) {
      throw notFound();
    }

    // The parent sits five segments above the request path, or one fewer if the path ends in a
    // slash. For example, 9 segments give depth 4, and 10 segments ending in an empty one also
    // give 4.
    List<PathSegment> segments = uriInfo.getPathSegments();
    int depth = segments.size() - 5;
    // a trailing slash leaves an empty last segment
    if (segments.get(segments.size() - 1).getPath().isEmpty()) {
      depth--;
    }
    URI parentUri = getRelativeUri(depth);
    RestModelResponseBody<Task> rb = restModelResponseBody(Task.class, parentUri, getTypedModel(Task.class, item));
    rb.addSelfResourceLinks(getSubUri());

    return rb;
  }


  @DELETE
  @Produces({MediaType.APPLICATION_JSON})
  @Path("{operation}/{partitionOrResource}/{task}")
  public Response cancel(@PathParam("environment") String environmentName,
    @PathParam("runtime") String runtimeName,
    @PathParam("partition") String partitionName,
    @PathParam("operation") String operationName,
    @PathParam("partitionOrResource") String partitionOrResourceGroupName,
    @PathParam("task") String taskName)
    throws Exception {

    // Same slot shift as in get, so both methods resolve identical properties for the same path.
    if (null == taskName) {
      taskName = partitionOrResourceGroupName;
      partitionOrResourceGroupName = operationName;
      operationName = partitionName;
      partitionName = runtimeName;
      runtimeName = null;
    }
    Map<String, String> properties =
      TaskUtils.getPartitionTaskProperties(invocationContext(),
        operationName,
        partitionOrResourceGroupName,
        partitionName,
        taskName);

    // False from cancelTask becomes not found; true gives an empty deleted response.
    boolean ok = TaskUtils.cancelTask(invocationContext(), environmentName, runtimeName, partitionName, properties);
    if (!ok) {
      throw notFound();
    } else {
      return deleted(responseBody());
    }
  }


}
