/*
 * JAX-RS endpoint that quiesces a runtime through RuntimeUtils, taking optional async and source
 * headers. A returned task produces a link to task/{servername}/{taskname} and an accepted
 * response. No task produces ok. The "task" segment is served by QuiesceRuntimeTaskResource.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.LifecycleTask;
import com.oracle.weblogic.lifecycle.rest.model.QuiesceRuntime;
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

public class QuiesceRuntimeResource extends BaseResource {

  @POST
  @Produces({MediaType.APPLICATION_JSON})
  @Consumes({MediaType.APPLICATION_JSON})
  public Response post(@HeaderParam("X-Weblogic-lifecycle-async") String async,
    @HeaderParam("X-Weblogic-lifecycle-source") String source,
    @PathParam("runtime") String runtimeName,
    QuiesceRuntime model)
    throws Exception {

    // Only a header value of "true" in any case selects async, and a missing source becomes an
    // empty string.
    Boolean isAsync = Boolean.valueOf(async);
    if (null == source) {
      source = "";
    }

    // Unlike the partition variant, async mode does not short-circuit here; the response depends
    // only on whether a task is returned.
    LifecycleTask task = RuntimeUtils.quiesceRuntime(invocationContext(), runtimeName, getJsonModel(model), source, isAsync);

    ResponseBody rb = responseBody();
    if (null != task) {
      Map<?, ?> properties = task.getProperties();
      String serverName = (String)properties.get("servername");
      String taskName = (String)properties.get("taskname");
      // The server and task names fill the {server}/{task} template that
      // QuiesceRuntimeTaskResource serves.
      rb.addResourceLink("task", getSubUri("task", serverName, taskName));

      return accepted(rb, null);
    } else {
      return ok(rb);
    }
  }


  @Path("task")
  public QuiesceRuntimeTaskResource getChildResource()
    throws Exception {

    return getSubResource(QuiesceRuntimeTaskResource.class);
  }
}
