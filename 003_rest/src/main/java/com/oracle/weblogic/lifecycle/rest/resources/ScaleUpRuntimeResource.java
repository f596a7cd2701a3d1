/*
 * Starts a scale-up of a runtime and returns a link to the task that tracks it. The posted
 * ScaleRuntime model is converted to JSON and passed to RuntimeUtils.scaleRuntime with the
 * direction flag true. The link's cluster and task segments come from the task's properties and
 * lead to the "task" sub-path served by ScaleUpRuntimeTaskResource.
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

public class ScaleUpRuntimeResource extends BaseResource {

    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(
        @PathParam("runtime") String runtimeName,
        ScaleRuntime model
    ) throws Exception {

        // true selects scale-up; a null task means nothing was found to scale and becomes
        // notFound.
        LifecycleTask task = RuntimeUtils.scaleRuntime(invocationContext(), runtimeName, getJsonModel(model), true);
        
        if (task == null)
            throw notFound();

        ResponseBody rb = responseBody();
        
        Map<?, ?> properties = task.getProperties();
        String clusterName = (String)properties.get("clusterName");
        String taskName = (String)properties.get("taskname");
        // The link is task/{clusterName}/{taskname}; the reply is always accepted, because the
        // scaling runs as a task.
        rb.addResourceLink("task", getSubUri("task", clusterName, taskName));
        
        return accepted(rb, null);
    }

    @Path("task")
    public ScaleUpRuntimeTaskResource getChildResource() throws Exception {
        return getSubResource(ScaleUpRuntimeTaskResource.class);
    }
}
