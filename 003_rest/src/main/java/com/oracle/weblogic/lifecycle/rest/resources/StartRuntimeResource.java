/*
 * Starts a server runtime and, when a task comes back, links to it under the task child path
 * served by StartRuntimeTaskResource. The model is converted with getJsonModel before
 * RuntimeUtils.startRuntime receives it.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.LifecycleTask;
import com.oracle.weblogic.lifecycle.rest.model.StartRuntime;
import com.oracle.weblogic.lifecycle.rest.utils.RuntimeUtils;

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

public class StartRuntimeResource extends BaseResource {

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response post(@HeaderParam("X-Weblogic-lifecycle-async") String async,
						 @HeaderParam("X-Weblogic-lifecycle-source") String source,
						 @PathParam("runtime") String runtimeName, StartRuntime model)
		throws Exception {
		// Async is on only for a header equal to "true", ignoring case; a missing source header
		// becomes an empty string before it is passed on.
		final Boolean isAsync = Boolean.valueOf(async);
		if (source == null)
			source = "";

		LifecycleTask task =
			RuntimeUtils.startRuntime(invocationContext(), runtimeName, getJsonModel(model),
						 source, isAsync);
		ResponseBody rb = responseBody();
		if (task != null) {
			Map<?, ?> properties = task.getProperties();
			final String serverName = (String)properties.get("servername");
			final String taskName = (String)properties.get("taskname");
			// The link path is task/servername/taskname, matching the {server}/{task} template of
			// StartRuntimeTaskResource.
			rb.addResourceLink("task",
							   getSubUri("task", serverName, taskName));
			return accepted(rb, null);
		} else {
			// A null task gets an ok response without links instead of accepted.
			return ok(rb);
		}
	}

	@Path("task")
	public StartRuntimeTaskResource getChildResource() throws Exception {
		return getSubResource(StartRuntimeTaskResource.class);
	}
}
