/*
 * Handles a JSON POST that unlinks two partitions of the environment named in the path.
 * EnvironmentUtils performs the change, and this class maps its boolean result to an empty OK
 * response or a not-found error.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.DissociatePartitions;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Entry point for dissociating partitions
 */
public class DissociatePartitionsResource extends BaseResource {
    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(@PathParam("environment") String envName,
                         DissociatePartitions model)  throws Exception {
        
        // Only the context, environment name and body are passed here; a false return is treated
        // as not found.
        if (!EnvironmentUtils.dissociatePartitions(invocationContext(),
                                                   envName, 
                                                   model)) {
            throw notFound();
        }

        return ok(responseBody()
                                    );
    }
}
