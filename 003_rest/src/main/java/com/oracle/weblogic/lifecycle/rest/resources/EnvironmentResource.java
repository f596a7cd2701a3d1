/*
 * JAX-RS resource for a single environment named by the environment path parameter. GET loads it
 * through EnvironmentUtils with field and link filters and wraps it in a model body. It adds self
 * links plus links to the partition create form, the partitions collection and the associate and
 * dissociate actions. DELETE removes the environment, passing the optional orchestration query
 * value along. The remaining methods are sub-resource locators, and each maps a fixed sub-path to
 * a class obtained from getSubResource.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Environment;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class EnvironmentResource extends BaseResource {

  @GET
  @Produces({MediaType.APPLICATION_JSON})
  public RestModelResponseBody<Environment> get(@QueryParam("fields") String includeFields,
    @QueryParam("excludeFields") String excludeFields,
    @QueryParam("links") String includeLinks,
    @QueryParam("excludeLinks") String excludeLinks,
    @PathParam("environment") String envName)
    throws Exception {

    // Null from getEnvironment means no such environment and becomes a not-found error before any
    // body is built.
    JSONObject item =
      EnvironmentUtils.getEnvironment(invocationContext(),
        envName,
        getFilter(includeFields, excludeFields),
        getFilter(includeLinks, excludeLinks));
    if (null == item) {
      throw notFound();
    }
    RestModelResponseBody<Environment> rb =
      restModelResponseBody(Environment.class, getParentUri(), getTypedModel(Environment.class, item));
    rb.addSelfResourceLinks(getSubUri());

    // The four names given here match the locator paths below, so each link points to a
    // sub-resource this class serves.
    addResourceLink(rb, "partitionCreateForm");
    addResourceLink(rb, "partitions");
    addResourceLink(rb, "associatePartitions");
    addResourceLink(rb, "dissociatePartitions");

    return rb;
  }


  @DELETE
  @Produces({MediaType.APPLICATION_JSON})
  public Response delete(@PathParam("environment") String envName,
    @QueryParam("orchestration") String orchestration)
    throws Exception {

    // deleteEnvironment reports failure as false, which is answered as not found; on success the
    // body is empty and the status comes from deleted().
    if (!EnvironmentUtils.deleteEnvironment(invocationContext(), envName, orchestration)) {
      throw notFound();
    }

    return deleted(responseBody());
  }


  @Path("partitionCreateForm")
  public Object getEnvironmentPartitionCreateFormResource()
    throws Exception {

    return getSubResource(EnvironmentPartitionCreateFormResource.class);
  }


  /**
   * Routes a nested runtime/partition path to the same class that EnvironmentPartitionsResource
   * uses for {partition}. The runtime and partition path parameters are bound for it here.
   */
  @Path("runtimes/{runtime}/partitions/{partition}")
  public Object getEnvironmentRuntimesResource()
    throws Exception {

    return getSubResource(EnvironmentPartitionResource.class);
  }


  /**
   * The partitions collection reached here has no runtime parameter, so
   * EnvironmentPartitionsResource takes its environment-wide branch.
   */
  @Path("partitions")
  public Object getEnvironmentPartitionsResource()
    throws Exception {

    return getSubResource(EnvironmentPartitionsResource.class);
  }


  @Path("associatePartitions")
  public Object getAssociatePartitionsResource()
    throws Exception {

    return getSubResource(AssociatePartitionsResource.class);
  }


  @Path("dissociatePartitions")
  public Object getDissociatePartitionsResource()
    throws Exception {

    return getSubResource(DissociatePartitionsResource.class);
  }


  /**
   * Synchronisation and deprovisioning are handled entirely by their own sub-resource classes;
   * this class adds no links for them.
   */
  @Path("sync")
  public Object getSyncResource()
    throws Exception {

    return getSubResource(SyncEnvironmentResource.class);
  }


  @Path("deprovision")
  public Object getDeprovisionResource()
    throws Exception {

    return getSubResource(DeprovisionResource.class);
  }
}
