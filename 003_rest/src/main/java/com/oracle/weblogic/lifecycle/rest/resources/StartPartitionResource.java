/*
 * Starts a partition, and in synchronous mode answers with links to the tasks it started. Headers,
 * path names and the request body go to EnvironmentUtils.startPartition. The map of task lists per
 * partition that it returns is walked to build task links, and the task child path is served by
 * PartitionTaskResource.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.LifecycleTask;
import com.oracle.weblogic.lifecycle.rest.model.StartPartition;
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

public class StartPartitionResource extends BaseResource {

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response post(@HeaderParam("X-Weblogic-lifecycle-async") String async,
						 @HeaderParam("X-Weblogic-lifecycle-source") String source,
						 @PathParam("environment") String environmentName,
						 @PathParam("runtime") String runtimeName,
						 @PathParam("partition") String partitionName,
						 StartPartition model) throws Exception {
		// Only a header equal to "true", ignoring case, turns on async mode; a missing header
		// gives false.
		final Boolean isAsync = Boolean.valueOf(async);
		if (source == null)
			source = "";

		/*
		 * Without a partition path parameter, the runtime parameter holds the partition name.
		 */
		if (partitionName == null) {
			partitionName = runtimeName;
			runtimeName = null;
		}

		final Map<String, List<LifecycleTask>> tasks =
			EnvironmentUtils.startPartition(invocationContext(),
						   environmentName, runtimeName, partitionName, model,
						   source, isAsync);
		ResponseBody rb = responseBody();
		// In async mode the returned task map is not read at all, and the response carries no task
		// links.
		if (isAsync) {
			return accepted(rb, null);
		} else {
			// Counts every task seen, including those whose operation gets no link, so the choice
			// below depends on tasks started rather than links added.
			int tasksNum = 0;
			for (String partitionId: tasks.keySet()) {
				List<LifecycleTask> partitionTasks = tasks.get(partitionId);
				if (partitionTasks != null) {
					for (LifecycleTask task: partitionTasks) {
						++tasksNum;
						Map properties = task.getProperties();
						String operation = (String)properties.get("operation");
						String taskName = (String)properties.get("taskname");
						// Links take the form task/operation/target/taskname, where the target is
						// the partition for startPartition and the resource group for
						// startResourceGroup; other operations are counted but get no link.
						if ("startPartition".equals(operation)) {
							String partition = (String)properties.get("partitionName");
							rb.addResourceLink("task",
											   getSubUri("task", operation, partition, taskName));
						} else if ("startResourceGroup".equals(operation)) {
							String rg = (String)properties.get("resourceGroup");
							rb.addResourceLink("task",
											   getSubUri("task", operation, rg, taskName));
						}
					}
				}
			}

			// Any started task answers through accepted; no tasks, such as an empty map or only
			// null lists, answers through ok without links.
			if (tasksNum > 0) {
				return accepted(rb, null);
			} else {
				return ok(rb);
			}
		}
	}

	@Path("task")
	public PartitionTaskResource getChildResource() throws Exception {
		return getSubResource(PartitionTaskResource.class);
	}
}
