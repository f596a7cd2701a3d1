/*
 * JAX-RS resource for one runtime-quiesce task, addressed by server and task name under a runtime.
 * GET and DELETE both build a property map with TaskUtils.getServerTaskProperties using a fixed
 * task type. GET turns the status JSON into a Task model with self links. DELETE cancels the task.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Task;
import com.oracle.weblogic.lifecycle.rest.utils.TaskUtils;

import java.util.Map;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class QuiesceRuntimeTaskResource extends BaseResource {

  /**
   * Both methods pass this type to getServerTaskProperties so that lookups and cancellations
   * target runtime-quiesce tasks.
   */
  private static final String TASK_TYPE = "quiesce_runtime";


  @GET
  @Produces({MediaType.APPLICATION_JSON})
  @Path("{server}/{task}")
  public RestModelResponseBody<Task> get(@PathParam("runtime") String runtimeName,
    @PathParam("server") String serverName,
    @PathParam("task") String taskName)
    throws Exception {

    Map<String, String> properties  =
      TaskUtils.getServerTaskProperties(invocationContext(),
        serverName,
        taskName,
        TASK_TYPE);

    // The runtime name plus the property map identify the task; null status means it was not
    // found.
    JSONObject item = TaskUtils.getTaskStatus(invocationContext(), runtimeName, properties);
    if (null == item) {
      throw notFound();
    }
    // The model is parented at the URI one level up and self-linked to this resource's own URI.
    RestModelResponseBody<Task> rb = restModelResponseBody(Task.class, getParentUri(), getTypedModel(Task.class, item));
    rb.addSelfResourceLinks(getSubUri());

    return rb;
  }


  @DELETE
  @Produces({MediaType.APPLICATION_JSON})
  @Path("{server}/{task}")
  public Response cancel(@PathParam("runtime") String runtimeName,
    @PathParam("server") String serverName,
    @PathParam("task") String taskName)
    throws Exception {

    Map<String, String> properties  =
      TaskUtils.getServerTaskProperties(invocationContext(),
        serverName,
        taskName,
        TASK_TYPE);

    // False from cancelTask becomes not found; true answers deleted with an empty body.
    boolean ok = TaskUtils.cancelTask(invocationContext(), runtimeName, properties);
    if (!ok) {
      throw notFound();
    } else {
      return deleted(responseBody());
    }
  }
}
