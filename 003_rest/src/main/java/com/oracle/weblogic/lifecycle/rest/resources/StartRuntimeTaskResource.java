/*
 * Serves status lookups and cancellation for runtime-start tasks, addressed by server and task
 * name under a runtime. Both handlers build the same property map from server, task and the
 * start_runtime type, so a link that StartRuntimeResource produces as task/server/task resolves
 * here.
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

public class StartRuntimeTaskResource extends BaseResource {

	private static final String TASK_TYPE = "start_runtime";

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{server}/{task}")
	public RestModelResponseBody<Task> get(@PathParam("runtime") String runtimeName,
										   @PathParam("server") String serverName,
										   @PathParam("task") String taskName) throws Exception {
		final Map<String, String> properties = TaskUtils.getServerTaskProperties(invocationContext(), serverName, taskName, TASK_TYPE);
		JSONObject item = TaskUtils.getTaskStatus(invocationContext(), runtimeName, properties);
		// A null status from getTaskStatus means no matching task and is turned into a not-found
		// error.
		if (item == null) {
			throw notFound();
		}
		RestModelResponseBody<Task> rb =
			restModelResponseBody(Task.class, getParentUri(),
								  getTypedModel(Task.class, item));
		rb.addSelfResourceLinks(getSubUri());
		return rb;
	}

	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	@Path("{server}/{task}")
	public Response cancel(@PathParam("runtime") String runtimeName,
						   @PathParam("server") String serverName,
						   @PathParam("task") String taskName) throws Exception {
		final Map<String, String> properties = TaskUtils.getServerTaskProperties(invocationContext(), serverName, taskName, TASK_TYPE);
		final boolean ok = TaskUtils.cancelTask(invocationContext(), runtimeName, properties);
		// A false result from cancelTask is reported as not found; success returns a deleted
		// response with a fresh response body.
		if (!ok) {
			throw notFound();
		}
		return deleted(responseBody());
	}
}
