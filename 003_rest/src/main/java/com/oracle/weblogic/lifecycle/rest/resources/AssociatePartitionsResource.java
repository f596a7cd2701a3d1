/*
 * Handles a JSON POST that links two partitions of the environment named in the path. The work
 * goes to EnvironmentUtils, and this class only turns its boolean result into an empty OK response
 * or a not-found error.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.AssociatePartitions;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * An entry point for associating partitions
 */
public class AssociatePartitionsResource extends BaseResource {
    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(@PathParam("environment") String envName,
                         AssociatePartitions model)  throws Exception {
        
        // Unlike the dissociate and deprovision handlers, this call also passes the servlet
        // request. A false result means the environment or partitions were not found.
        if (!EnvironmentUtils.associatePartitions(invocationContext(),
                                                  envName, 
                                                  model,
                                                  getRequest())) {
            throw notFound();
        }

        return ok(responseBody()
                                    );
    }
}
