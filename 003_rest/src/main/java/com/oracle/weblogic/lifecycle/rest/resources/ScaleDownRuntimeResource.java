/*
 * Starts a scale-down of a runtime and returns a link to the task that tracks it. The posted
 * ScaleRuntime model is converted to JSON and passed to RuntimeUtils.scaleRuntime with the
 * direction flag false. The link's cluster and task segments come from the task's properties and
 * match the "{cluster}/{task}" path served by ScaleDownRuntimeTaskResource under "task".
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.LifecycleTask;
import com.oracle.weblogic.lifecycle.rest.model.ScaleRuntime;
import com.oracle.weblogic.lifecycle.rest.utils.RuntimeUtils;

import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.glassfish.admin.rest.model.ResponseBody;

public class ScaleDownRuntimeResource extends BaseResource {

    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(
        @PathParam("runtime") String runtimeName,
        ScaleRuntime model
    ) throws Exception {

        // false selects scale-down; ScaleUpRuntimeResource passes true to the same call.
        LifecycleTask task = RuntimeUtils.scaleRuntime(invocationContext(), runtimeName, getJsonModel(model), false);
        
        if (task == null)
            throw notFound();

        ResponseBody rb = responseBody();
        
        Map<?, ?> properties = task.getProperties();
        String clusterName = (String)properties.get("clusterName");
        String taskName = (String)properties.get("taskname");
        // Cluster "c1" and task "t7" give a link task/c1/t7, which the task resource reads back as
        // its cluster and task path values.
        rb.addResourceLink("task", getSubUri("task", clusterName, taskName));
        
        return accepted(rb, null);
    }

    @Path("task")
    public ScaleDownRuntimeTaskResource getChildResource() throws Exception {
        return getSubResource(ScaleDownRuntimeTaskResource.class);
    }
}
