/*
 * Stand-in for the host's base of composite REST resources: the request's URI helpers, typed models over JSON,
 * response bodies and the responses built from them.
 */
package org.glassfish.admin.rest.composite;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.PathSegment;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.ResponseBody;
import org.glassfish.admin.rest.model.RestCollectionResponseBody;
import org.glassfish.admin.rest.model.RestModelResponseBody;
import org.glassfish.admin.rest.utils.JsonFilter;

public class CompositeResource {

  @Context
  protected UriInfo uriInfo;

  @Context
  protected HttpServletRequest request;

  public HttpServletRequest getRequest() {
    return request;
  }

  /** Hands this resource's request context on to a sub-resource; called on the new sub-resource. */
  protected void copyContext(CompositeResource other) {
    this.uriInfo = other.uriInfo;
    this.request = other.request;
  }

  /** A new sub-resource of the given class, sharing this resource's request context. */
  public <T> T getSubResource(Class<T> resourceClass) throws Exception {
    T resource = resourceClass.getDeclaredConstructor().newInstance();
    ((CompositeResource) resource).copyContext(this);
    return resource;
  }

  protected JsonFilter getFilter(String include, String exclude, String... identities) {
    return new JsonFilter(include, exclude, identities);
  }

  protected <T> T getTypedModel(Class<T> modelClass, JSONObject json) {
    return CompositeUtil.getModel(modelClass, json);
  }

  protected JSONObject getJsonModel(RestModel<?> model) throws JSONException {
    return CompositeUtil.getJson(model);
  }

  protected ResponseBody responseBody() {
    return new ResponseBody();
  }

  protected <T extends RestModel> RestModelResponseBody<T> restModelResponseBody(Class<T> modelClass, URI parentUri,
                                                                                 T entity) {
    return new RestModelResponseBody<T>(parentUri, entity);
  }

  protected <T extends RestModel> RestCollectionResponseBody<T> restCollectionResponseBody(Class<T> modelClass,
                                                                                           String collectionName,
                                                                                           URI parentUri) {
    return new RestCollectionResponseBody<T>(uriInfo, collectionName, parentUri);
  }

  /** The URI of the given path under the application's base. */
  protected URI getUri(String... segments) {
    UriBuilder builder = uriInfo.getBaseUriBuilder();
    for (String segment : segments) {
      builder.path(segment);
    }
    return builder.build();
  }

  /** The URI of the given path under this resource. */
  protected URI getSubUri(String... segments) {
    UriBuilder builder = uriInfo.getAbsolutePathBuilder();
    for (String segment : segments) {
      builder.path(segment);
    }
    return builder.build();
  }

  protected URI getParentUri() {
    return getParentSubUri();
  }

  protected URI getParentSubUri(String... segments) {
    List<String> path = pathSegments();
    while (!path.isEmpty() && path.get(path.size() - 1).isEmpty()) {
      path.remove(path.size() - 1);
    }
    return getRelativeUri(Math.max(0, path.size() - 1), segments);
  }

  /** The URI of the given number of this resource's first path segments, with the given path below it. */
  protected URI getRelativeUri(int depth, String... segments) {
    List<String> path = pathSegments();
    UriBuilder builder = uriInfo.getBaseUriBuilder();
    for (String segment : path.subList(0, Math.max(0, Math.min(depth, path.size())))) {
      builder.path(segment);
    }
    for (String segment : segments) {
      builder.path(segment);
    }
    return builder.build();
  }

  private List<String> pathSegments() {
    List<String> path = new ArrayList<>();
    for (PathSegment segment : uriInfo.getPathSegments()) {
      path.add(segment.getPath());
    }
    return path;
  }

  protected void addResourceLink(ResponseBody rb, String rel) {
    rb.addResourceLink(rel, getSubUri(rel));
  }

  protected Response ok(ResponseBody rb) {
    return Response.ok(rb).build();
  }

  protected Response created(ResponseBody rb, String name) {
    return created(rb, getSubUri(name));
  }

  protected Response created(ResponseBody rb, URI location) {
    return Response.created(location).entity(rb).build();
  }

  protected Response updated(ResponseBody rb, String name) {
    return ok(rb);
  }

  protected Response accepted(ResponseBody rb, URI location) {
    Response.ResponseBuilder builder = Response.accepted(rb);
    return location == null ? builder.build() : builder.location(location).build();
  }

  protected Response deleted(ResponseBody rb) {
    return ok(rb);
  }

  protected Response badRequest(ResponseBody rb) {
    return Response.status(Response.Status.BAD_REQUEST).entity(rb).build();
  }

  protected Response badRequest(ResponseBody rb, String message) {
    return badRequest(rb.addFailure(message));
  }

  protected WebApplicationException notFound() {
    return new WebApplicationException(Response.Status.NOT_FOUND);
  }
}
