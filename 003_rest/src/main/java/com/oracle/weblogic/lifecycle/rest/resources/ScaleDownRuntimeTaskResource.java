/*
 * Reports and cancels scale-down tasks addressed by runtime, cluster and task name. Both handlers
 * first resolve the task's properties from the cluster and task name with the fixed type
 * "scaleDown", then pass them with the runtime name to TaskUtils. A null status or a false cancel
 * result becomes notFound.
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

public class ScaleDownRuntimeTaskResource extends BaseResource {

    /**
     * Passed to getClusterTaskProperties so a lookup for this path is resolved with the
     * "scaleDown" task type.
     */
    private static final String TASK_TYPE = "scaleDown";

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{cluster}/{task}")
    public RestModelResponseBody<Task> get(
        @PathParam("runtime") String runtimeName,
        @PathParam("cluster") String clusterName,
        @PathParam("task") String taskName
    ) throws Exception {

        Map<String, String> properties = TaskUtils.getClusterTaskProperties(invocationContext(), clusterName, taskName, TASK_TYPE);
        // The status lookup needs the properties resolved above, so the two calls must run in this
        // order.
        JSONObject item = TaskUtils.getTaskStatus(invocationContext(), runtimeName, properties);
        
        if (item == null)
            throw notFound();

        RestModelResponseBody<Task> rb;
        rb = restModelResponseBody(
            Task.class, 
            getParentUri(), 
            getTypedModel(Task.class, item)
        );
        rb.addSelfResourceLinks(getSubUri());
        return rb;
    }

    @DELETE
    @Produces({MediaType.APPLICATION_JSON})
    @Path("{cluster}/{task}")
    public Response cancel(
        @PathParam("runtime") String runtimeName,
        @PathParam("cluster") String clusterName,
        @PathParam("task") String taskName
    ) throws Exception {

        Map<String, String> properties = TaskUtils.getClusterTaskProperties(invocationContext(), clusterName, taskName, TASK_TYPE);

        // cancel resolves the same properties as get before asking TaskUtils to cancel; false is
        // reported as notFound, otherwise deleted.
        boolean ok = TaskUtils.cancelTask(invocationContext(), runtimeName, properties);

        if (! ok)
            throw notFound();

        return deleted(responseBody());
    }
}
