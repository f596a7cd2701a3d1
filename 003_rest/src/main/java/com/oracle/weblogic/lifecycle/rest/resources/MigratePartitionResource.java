/*
 * JAX-RS POST endpoint that migrates a partition within an environment through
 * EnvironmentUtils.migratePartition and answers ok when it succeeds. It accepts paths with or
 * without a runtime segment.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.MigratePartition;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class MigratePartitionResource extends BaseResource {


  @POST
  @Produces({MediaType.APPLICATION_JSON})
  @Consumes({MediaType.APPLICATION_JSON})
  public Response post(@PathParam("environment") String envName,
    @PathParam("runtime") String runtimeName,
    @PathParam("partition") String partitionName,
    MigratePartition model)
    throws Exception {

    // Without a partition parameter, the value bound as runtime is the partition name, and the
    // runtime is passed on as null.
    if (null == partitionName) {
      partitionName = runtimeName;
      runtimeName = null;
    }

    // False from migratePartition is reported as not found.
    if (!EnvironmentUtils.migratePartition(invocationContext(), envName, runtimeName, partitionName, model)) {
      throw notFound();
    }

    return ok(responseBody());
  }
}
