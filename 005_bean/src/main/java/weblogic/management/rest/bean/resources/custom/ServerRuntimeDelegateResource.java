/*
 * Forwards requests for one server's runtime tree to that server. Path segments from the fifth on
 * give the server name followed by the sub-path. Each method rebuilds the URL as
 * root/version/serverRuntime plus the sub-path, rehosted on the server's URL from
 * ServerUrlManager. JSON or multipart bodies and the incoming query parameters are sent through
 * RestInvoker, and the reply is copied back with links rewritten by ServerRuntimeLinkTransformer.
 * GET, OPTIONS and search POSTs get resiliency limits from the RESTful management services MBean;
 * a requestMaxWaitMillis query parameter can override the wait.
 */
package weblogic.management.rest.bean.resources.custom;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.OPTIONS;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.PathSegment;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.MultipartRequestMap;

import weblogic.management.configuration.RestfulManagementServicesMBean;
import weblogic.management.rest.bean.utils.custom.ServerRuntimeLinkTransformer;
import weblogic.management.rest.bean.utils.custom.ServerUrlManager;
import weblogic.management.rest.lib.bean.resources.AbstractCustomResource;
import weblogic.management.rest.lib.bean.utils.ResiliencyUtils;
import weblogic.management.rest.lib.bean.utils.RestInvoker;
import weblogic.management.rest.lib.bean.utils.URLUtils;
import weblogic.management.rest.utils.WorkManagerUtils;

public class ServerRuntimeDelegateResource extends AbstractCustomResource {

  /**
   * Every deeper path resolves to this same object. The methods therefore read the whole request
   * path from uriInfo instead of a bound path parameter.
   */
  @Path("{path}")
  public Object getSubResource() throws Exception {
    return this;
  }

  @GET
  public Response jaxrsGet() throws Exception {
    return invokeMethodJsonOnOneServerRuntime("GET", null, true);
  }

  @OPTIONS
  public Response jaxrsOptions() throws Exception {
    return invokeMethodJsonOnOneServerRuntime("OPTIONS", null, true);
  }

  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  public Response jaxrsPost(JSONObject params) throws Exception {
    List<String> segments = getSegments();
    // Only a POST whose segments are exactly the server name and "search", e.g. [server1, search],
    // gets resiliency settings. Every other JSON POST passes null.
    boolean resilient = segments.size() == 2 && segments.get(1).equals("search");
    return invokeMethodJsonOnOneServerRuntime("POST", params, resilient);
  }

  @POST
  @Consumes(MediaType.MULTIPART_FORM_DATA)
  public Response jaxrsPostMultipart() throws Exception {
    // If the Content-Type header is missing or not compatible with multipart/form-data, the
    // request goes out as a JSON POST with no body and no resiliency.
    if (!isMultiPart())
      return invokeMethodJsonOnOneServerRuntime("POST", null, false);
    return invokeMethodMultipartOnOneServerRuntime("POST");
  }

  @PUT
  @Consumes(MediaType.APPLICATION_JSON)
  public Response jaxrsPut(JSONObject params) throws Exception {
      return invokeMethodJsonOnOneServerRuntime("PUT", params, false);
  }

  @DELETE
  public Response jaxrsDelete() throws Exception {
    return invokeMethodJsonOnOneServerRuntime("DELETE", null, false);
  }

  private boolean isMultiPart() throws Exception {
    String contentType = getRequest().getHeader("Content-Type");
    if (null == contentType) return false;
    return MediaType.MULTIPART_FORM_DATA_TYPE.isCompatible(MediaType.valueOf(contentType));
  }

  /**
   * The target URL is resolved before RestInvoker is called, so an unknown server raises not-found
   * without any remote call. When resilient is false, a null resiliency config is passed.
   */
  private Response invokeMethodJsonOnOneServerRuntime(String method, JSONObject params, boolean resilient) throws Exception {
    List<String> segments = getSegments();
    return copyResponse(segments, 
                        RestInvoker.methodJson(invocationContext(), method, getRequiredServerRuntimeUrl(segments), 
                                               params, getQueryParamsToForward(), true, 
                                               resilient ? getDelegatedRequestResiliencyConfig() : null));
  }

  private Response invokeMethodMultipartOnOneServerRuntime(String method) throws Exception {
    List<String> segments = getSegments();
    return copyResponse(segments, 
                        RestInvoker.methodMultipart(invocationContext(),
                                                    method, getRequiredServerRuntimeUrl(segments), 
                                                    new MultipartRequestMap(getRequest()),
                                                    getQueryParamsToForward(),
                                                    true));
  }

  /**
   * If copying the reply throws, the finally block closes the wrapper so the remote response is
   * not left open. On success the wrapper is not closed here.
   */
  private Response copyResponse(List<String> segments, RestInvoker.ResponseWrapper rw) throws Exception {
    boolean copied = false;
    try {
      Response r = RestInvoker.copyResponse(getRequest(), rw, 
                                            new ServerRuntimeLinkTransformer(invocationContext(), getServerName(segments)));
      copied = true;
      return r;
    } finally {
      if (!copied) rw.close();
    }
  }

  private MultivaluedMap<String,String> getQueryParamsToForward() throws Exception{
    // Passing false returns the query parameters undecoded, so they are forwarded in the form they
    // arrived.
    return invocationContext().uriInfo().getQueryParameters(false);
  }

  private String getRequiredServerRuntimeUrl(List<String> segments) throws Exception {
    String serverName = getServerName(segments);
    String url = getServerRuntimeUrl(serverName, segments);
    if (url == null) {
      throw notFound(formatter().msgNotFound(serverName));
    }
    return url;
  }

  /**
   * Example: the segments [server1, a, b] produce the path root/version/serverRuntime/a/b,
   * rehosted onto server1's URL. Index 0 is skipped because the server name selects the host, not
   * a path part. A null server URL returns null, which getRequiredServerRuntimeUrl turns into
   * not-found.
   */
  private String getServerRuntimeUrl(String serverName, List<String> segments) throws Exception {
    String serverUrl = ServerUrlManager.getServerUrl(serverName);
    if (serverUrl == null) return null;
    List<String> segs = new ArrayList<String>();
    segs.add(getRoot());
    segs.add(getVersion());
    segs.add("serverRuntime");
    for (int i = 1; segments != null && i < segments.size(); i++) {
      segs.add(segments.get(i));
    }
    URI uri = getUri(segs.toArray(new String[segs.size()]));
    return URLUtils.reHost(uri.toString(), serverUrl);
  }

  /**
   * The incoming request's first two path segments supply root and version, so the forwarded call
   * targets the same API root and version.
   */
  private String getRoot() throws Exception {
    return invocationContext().uriInfo().getPathSegments().get(0).getPath();
  }

  private String getVersion() throws Exception {
    return invocationContext().uriInfo().getPathSegments().get(1).getPath();
  }

  /**
   * Expects at least one segment; an empty list makes get(0) throw.
   */
  private String getServerName(List<String> segments) throws Exception{
    return segments.get(0);
  }

  // Path segments from the fifth on, starting with the server name
  private List<String> getSegments() throws Exception {
    List<String> segments = new ArrayList<String>();
    List<PathSegment> pathSegments = invocationContext().uriInfo().getPathSegments();
    // For a path /p0/p1/p2/p3/server1/x the list is [server1, x].
    for (int i = 4; i < pathSegments.size(); i++) {
      segments.add(pathSegments.get(i).getPath());
    }
    return segments;
  }

  /**
   * Starts from the MBean defaults and replaces only maxWait, and only when the query parameter
   * parses to something other than -1. The connect and read timeouts always come from the MBean.
   */
  private ResiliencyUtils.ResiliencyConfig getDelegatedRequestResiliencyConfig() {
    ResiliencyUtils.ResiliencyConfig rc = createResiliencyConfig();
    int maxWait = getRequestMaxWaitQueryParam();
    if (maxWait != -1) rc.maxWait(maxWait);
    return rc;
  }

  private ResiliencyUtils.ResiliencyConfig createResiliencyConfig() {
    ResiliencyUtils.ResiliencyConfig rc = new ResiliencyUtils.ResiliencyConfig();
    RestfulManagementServicesMBean mbean = WorkManagerUtils.getRestfulManagementServicesMBean();
    rc.maxWait(mbean.getDelegatedRequestMaxWaitMillis());
    rc.connectTimeout(mbean.getDelegatedRequestConnectTimeoutMillis());
    rc.readTimeout(mbean.getDelegatedRequestReadTimeoutMillis());
    return rc;
  }

  /**
   * An absent or non-numeric value makes parseInt throw, which is caught here and turned into -1,
   * meaning no override. An explicit "-1" has the same effect.
   */
  private int getRequestMaxWaitQueryParam() {
    String maxWaitParam = invocationContext().uriInfo().getQueryParameters().getFirst("requestMaxWaitMillis");
    try {
      return Integer.parseInt(maxWaitParam);
    } catch (Throwable t) {
      return -1;
    }
  }
}
