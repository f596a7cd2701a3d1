/*
 * JAX-RS resource that lists and creates the partitions of one environment, and also serves a
 * runtime-scoped listing when a runtime path parameter is bound. GET asks EnvironmentUtils for the
 * partitions as a JSON array, filtered by the field and link query parameters. It turns each entry
 * into a typed EnvironmentPartition and adds it to a collection body with self and create-form
 * links. POST hands the JSON form of the model to EnvironmentUtils and answers created. A
 * {partition} segment is routed to EnvironmentPartitionResource.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.EnvironmentPartition;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import java.net.URI;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.PathSegment;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.glassfish.admin.rest.model.RestCollectionResponseBody;

public class EnvironmentPartitionsResource extends BaseResource {


  @GET
  @Produces({MediaType.APPLICATION_JSON})
  public RestCollectionResponseBody<EnvironmentPartition> get(@QueryParam("fields") String includeFields,
    @QueryParam("excludeFields") String excludeFields,
    @QueryParam("links") String includeLinks,
    @QueryParam("excludeLinks") String excludeLinks,
    @PathParam("environment") String envName,
    @PathParam("runtime") String runtimeName)
    throws Exception {

    final URI parentUri;
    // With no runtime bound, the parent is the plain parent URI. Otherwise the parent depth is the
    // path segment count minus three. For example, 6 segments give depth 3, and 7 segments ending
    // in an empty one also give 3.
    if (null == runtimeName) {
      parentUri = getParentUri();
    } else {
      List<PathSegment> segments = uriInfo.getPathSegments();
      int depth = segments.size() - 3;
      // a trailing slash leaves an empty last segment
      if (segments.get(segments.size() - 1).getPath().isEmpty()) {
        depth--;
      }
      parentUri = getRelativeUri(depth);
    }
    RestCollectionResponseBody<EnvironmentPartition> rb =
      restCollectionResponseBody(EnvironmentPartition.class, "items.name", parentUri);
    JSONArray items =
      EnvironmentUtils.getPartitions(invocationContext(),
        envName,
        getFilter(includeFields, excludeFields),
        getFilter(includeLinks, excludeLinks)
      );
    // A null array is reported as not found; an empty array still yields an empty collection.
    if (null == items) {
      throw notFound();
    }

    for (int i = 0; i < items.length(); i++) {
      EnvironmentPartition model = getTypedModel(EnvironmentPartition.class, items.getJSONObject(i));
      // In the environment-wide listing, each item links to runtimes/{runtime}/partitions/{name}
      // under the parent, built from the item's own runtime name. In the runtime-scoped listing,
      // items are keyed by name only.
      if (null == runtimeName) {
        rb.addItem(model, model.getName(), getParentSubUri("runtimes", model.getRuntimeName(), "partitions", model.getName()));
      } else {
        rb.addItem(model, model.getName());
      }
    }
    rb.addSelfResourceLinks(getSubUri());

    if (null == runtimeName) {
      rb.addResourceLink("create-form", getParentSubUri("partitionCreateForm"));
    } else {
      // In the runtime-scoped case the create form is addressed four levels up, not through
      // getParentSubUri.
      rb.addResourceLink("create-form", getRelativeUri(4, "partitionCreateForm"));
    }

    return rb;
  }


  @POST
  @Produces({MediaType.APPLICATION_JSON})
  @Consumes({MediaType.APPLICATION_JSON})
  public Response post(@PathParam("environment") String envName,
    EnvironmentPartition model)
    throws Exception {

    // A false result from createPartition is answered as not found rather than as a bad request.
    if (!EnvironmentUtils.createPartition(invocationContext(), envName, getJsonModel(model))) {
      throw notFound();
    }

    // The location reuses the runtimes/{runtime}/partitions/{partition} shape that
    // EnvironmentResource routes to EnvironmentPartitionResource.
    return created(responseBody(),
      getParentSubUri("runtimes", model.getRuntimeName(), "partitions", model.getName()));
  }


  @Path("{partition}")
  public EnvironmentPartitionResource getChildResource()
    throws Exception {

    return getSubResource(EnvironmentPartitionResource.class);
  }
}
