/*
 * Stand-in for the host's REST client: real HTTP calls (JSON or multipart) to the URL given, within the resiliency
 * settings given, and the answer copied back to the caller with its links rewritten by a transformer.
 */
package weblogic.management.rest.lib.bean.utils;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.MultipartRequestMap;

public final class RestInvoker {

  private RestInvoker() {
  }

  /** Rewrites the links of an answer. */
  public interface LinkTransformer {

    String transform(String href) throws Exception;
  }

  public static MultivaluedMap<String, String> queryParams() {
    return new MultivaluedHashMap<>();
  }

  public static ResponseWrapper post(InvocationContext ic, String url, JSONObject params,
                                     MultivaluedMap<String, String> query) throws Exception {
    return methodJson(ic, "POST", url, params, query, false, null);
  }

  /** A JSON call; the caller's authorization is passed on when asked. */
  public static ResponseWrapper methodJson(InvocationContext ic, String method, String url, JSONObject params,
                                           MultivaluedMap<String, String> query, boolean passAuthorization,
                                           ResiliencyUtils.ResiliencyConfig rc) throws Exception {
    HttpRequest.BodyPublisher body = params == null ? HttpRequest.BodyPublishers.noBody()
        : HttpRequest.BodyPublishers.ofString(params.toString());
    return send(request(ic, url, query, passAuthorization, rc).header("Content-Type", "application/json")
        .method(method, body), rc);
  }

  public static ResponseWrapper methodMultipart(InvocationContext ic, String method, String url,
                                                MultipartRequestMap map, MultivaluedMap<String, String> query,
                                                boolean passAuthorization) throws Exception {
    String boundary = UUID.randomUUID().toString();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (Part part : map.getParts()) {
      out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getName() + "\""
                 + (part.getSubmittedFileName() == null ? "" : "; filename=\"" + part.getSubmittedFileName() + "\"")
                 + "\r\n" + (part.getContentType() == null ? "" : "Content-Type: " + part.getContentType() + "\r\n")
                 + "\r\n").getBytes(StandardCharsets.UTF_8));
      out.write(part.getInputStream().readAllBytes());
      out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }
    out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    return send(request(ic, url, query, passAuthorization, null)
        .header("Content-Type", "multipart/form-data; boundary=" + boundary)
        .method(method, HttpRequest.BodyPublishers.ofByteArray(out.toByteArray())), null);
  }

  private static HttpRequest.Builder request(InvocationContext ic, String url, MultivaluedMap<String, String> query,
                                             boolean passAuthorization, ResiliencyUtils.ResiliencyConfig rc) {
    StringBuilder uri = new StringBuilder(url);
    for (Map.Entry<String, List<String>> param : query.entrySet()) {
      for (String value : param.getValue()) {
        uri.append(uri.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=').append(value);
      }
    }
    HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(uri.toString())).header("Accept", "*/*");
    String authorization = ic.request() == null ? null : ic.request().getHeader("Authorization");
    if (passAuthorization && authorization != null) {
      builder.header("Authorization", authorization);
    }
    int timeout = rc == null ? 0 : min(rc.getReadTimeout(), rc.getMaxWait());
    return timeout > 0 ? builder.timeout(Duration.ofMillis(timeout)) : builder;
  }

  private static int min(int a, int b) {
    return a <= 0 ? b : b <= 0 ? a : Math.min(a, b);
  }

  private static ResponseWrapper send(HttpRequest.Builder request, ResiliencyUtils.ResiliencyConfig rc)
      throws Exception {
    HttpClient.Builder client = HttpClient.newBuilder();
    if (rc != null && rc.getConnectTimeout() > 0) {
      client.connectTimeout(Duration.ofMillis(rc.getConnectTimeout()));
    }
    return new ResponseWrapper(client.build().send(request.build(), HttpResponse.BodyHandlers.ofByteArray()));
  }

  /** The answer as a response to the caller: status, media type, location and allowed methods, and body. */
  public static Response copyResponse(HttpServletRequest request, ResponseWrapper rw, LinkTransformer transformer)
      throws Exception {
    Response.ResponseBuilder builder = Response.status(rw.getStatus());
    HttpResponse<byte[]> r = rw.response;
    String type = r.headers().firstValue("Content-Type").orElse(null);
    String location = r.headers().firstValue("Location").orElse(null);
    r.headers().firstValue("Allow").ifPresent(allow -> builder.header("Allow", allow));
    if (location != null) {
      builder.header("Location", transformer == null ? location : transformer.transform(location));
    }
    if (type != null && type.startsWith("application/json") && transformer != null && r.body().length > 0) {
      return builder.type(type).entity(transform(new JSONObject(new String(r.body(), StandardCharsets.UTF_8)),
                                                 transformer).toString()).build();
    }
    return r.body().length == 0 ? builder.build() : builder.type(type).entity(r.body()).build();
  }

  private static Object transform(Object json, LinkTransformer transformer) throws Exception {
    if (json instanceof JSONArray) {
      for (int i = 0; i < ((JSONArray) json).length(); i++) {
        transform(((JSONArray) json).get(i), transformer);
      }
    } else if (json instanceof JSONObject) {
      JSONObject o = (JSONObject) json;
      JSONArray names = o.names();
      for (int i = 0; names != null && i < names.length(); i++) {
        String name = names.getString(i);
        if (name.equals("href") && o.get(name) instanceof String) {
          o.put(name, transformer.transform(o.getString(name)));
        } else {
          transform(o.get(name), transformer);
        }
      }
    }
    return json;
  }

  /** The answer of a call. */
  public static class ResponseWrapper {

    private final HttpResponse<byte[]> response;

    ResponseWrapper(HttpResponse<byte[]> response) {
      this.response = response;
    }

    public int getStatus() {
      return response.statusCode();
    }

    public JSONObject getJsonEntity() throws Exception {
      return new JSONObject(new String(response.body(), StandardCharsets.UTF_8));
    }

    public void close() {
    }
  }
}
