/*
 * Starts one embedded server on any free port before the tests and stops it after them. Most tests
 * send real HTTP requests under /management/weblogic/latest and check status codes and JSON bodies
 * against the domain the start loads from its settings. The tests share that one server and its
 * domain for the whole class, so the resources created here (ds1, ds2, c1) stay for the other
 * tests. The last test calls DeploymentProgressObjectAsyncJobHelper directly, without HTTP.
 */
package weblogic.management.rest.bean.resources.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.eclipse.jetty.server.Server;
import org.glassfish.admin.rest.model.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.Start;
import weblogic.management.rest.bean.utils.custom.DeploymentProgressObjectAsyncJobHelper;
import weblogic.management.rest.lib.bean.domain.Domain;
import weblogic.server.GlobalServiceLocator;

/**
 * The custom bean resources through the running server, over the domain of the start's settings, then the rules they
 * rest on.
 */
public class BeanResourcesTest {
  /**
   * Set once in start and shared by every test; call reads its first connector's port from it.
   */
  private static Server jetty;

  @BeforeClass
  public static void start() throws Exception {
    // Port 0 takes any free port, so URLs must use Start.port(jetty) rather than a fixed number.
    jetty = Start.start(0);
  }

  @AfterClass
  public static void stop() throws Exception {
    jetty.stop();
  }

  private static HttpResponse<String> call(String method, String path, String type, String body) throws Exception {
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(
        "http://localhost:" + Start.port(jetty) + "/management/weblogic/latest/" + path));
    if (type != null) {
      request.header("Content-Type", type);
    }
    return HttpClient.newHttpClient().send(request.method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                                                                               : HttpRequest.BodyPublishers.ofString(body)).build(),
                                           HttpResponse.BodyHandlers.ofString());
  }

  private static JSONObject get(String path) throws Exception {
    HttpResponse<String> r = call("GET", path, null, null);
    // The body is the assertion message, so a failing status shows the server's own error text.
    assertEquals(r.body(), 200, r.statusCode());
    return new JSONObject(r.body());
  }

  @Test
  public void jvmRuntimeHasItsCpuLoad() throws Exception {
    assertTrue(get("serverRuntime/JVMRuntime").has("processCpuLoad"));
    // fields=name limits the answer to the listed properties, so processCpuLoad drops out while
    // name stays.
    JSONObject named = get("serverRuntime/JVMRuntime?fields=name");
    assertFalse(named.has("processCpuLoad"));
    assertTrue(named.has("name"));
  }

  @Test
  public void pendingRestarts() throws Exception {
    JSONObject restarts = get("domainRuntime/pendingRestarts");
    JSONArray servers = restarts.getJSONArray("servers");
    // The admin server comes first and ms1 at index 1. An identity is the bean's path as an array
    // of segments, and its first link points at the bean in domainConfig.
    assertEquals(2, servers.length());
    assertEquals("AdminServer", servers.getJSONObject(0).getString("name"));
    assertTrue(servers.getJSONObject(0).getBoolean("adminServer"));
    assertEquals("[\"servers\",\"ms1\"]", servers.getJSONObject(1).getJSONArray("identity").toString());
    assertTrue(servers.getJSONObject(1).getJSONArray("links").getJSONObject(0).getString("href")
                   .endsWith("/domainConfig/servers/ms1"));
    assertEquals("[\"partitions\",\"partition1\"]",
                 restarts.getJSONArray("partitions").getJSONObject(0).getJSONArray("identity").toString());
    assertEquals(1, restarts.getJSONArray("partitions").length());
    JSONObject resource = restarts.getJSONArray("systemResources").getJSONObject(0);
    assertEquals("JDBCSystemResource", resource.getString("type"));
    assertEquals(2, resource.getJSONArray("targets").length());
    // fields=servers keeps only that list, and links=none removes the links from the answer as
    // well.
    JSONObject onlyServers = get("domainRuntime/pendingRestarts?fields=servers&links=none");
    assertFalse(onlyServers.has("partitions"));
    assertFalse(onlyServers.has("links"));
  }

  @Test
  public void delegatesToOneServersRuntime() throws Exception {
    // ms1 answers from its own serverRuntime tree. Its self link must read
    // domainRuntime/serverRuntimes/ms1/JVMRuntime, which is what ServerRuntimeLinkTransformer
    // makes of serverRuntime/JVMRuntime on that server.
    JSONObject jvm = get("domainRuntime/serverRuntimes/ms1/JVMRuntime");
    assertTrue(jvm.has("processCpuLoad"));
    assertTrue(jvm.getJSONArray("links").getJSONObject(0).getString("href")
                   .endsWith("/management/weblogic/latest/domainRuntime/serverRuntimes/ms1/JVMRuntime"));
    assertTrue(get("domainRuntime/serverRuntimes/ms1").has("restartRequired"));
    // The fields of the search body limit the delegated answer to exactly these two properties, in
    // this order.
    HttpResponse<String> search = call("POST", "domainRuntime/serverRuntimes/ms1/search", "application/json",
                                       "{\"fields\":[\"name\",\"pendingRestartSystemResources\"]}");
    assertEquals("{\"name\":\"ms1\",\"pendingRestartSystemResources\":[\"JDBCDataSource-0\"]}", search.body());
    // The delegated runtime is read only: OPTIONS lists no write methods, and DELETE gets 405.
    assertEquals("HEAD,GET,OPTIONS",
                 call("OPTIONS", "domainRuntime/serverRuntimes/ms1/JVMRuntime", null, null).headers()
                     .firstValue("Allow").get());
    assertEquals(405, call("DELETE", "domainRuntime/serverRuntimes/ms1/JVMRuntime", null, null).statusCode());
    // A server that the domain does not have gives 404, and the message names it.
    HttpResponse<String> unknown = call("GET", "domainRuntime/serverRuntimes/ms9/JVMRuntime", null, null);
    assertEquals(404, unknown.statusCode());
    assertTrue(unknown.body().contains("ms9"));
  }

  @Test
  public void createsSystemResourcesWithOrWithoutDescriptor() throws Exception {
    // One resource gets its type from the body and the other gets a descriptor file name. The
    // lookups below show that ds1 keeps a null descriptor file name.
    assertEquals(201, call("POST", "edit/systemResources", "application/json",
                           "{\"name\":\"ds1\",\"type\":\"JDBCSystemResource\"}").statusCode());
    assertEquals("JDBCSystemResource", get("edit/systemResources/ds1").getString("type"));
    assertEquals(201, call("POST", "edit/systemResources", "application/json",
                           "{\"name\":\"ds2\",\"descriptorFileName\":\"jdbc/ds2.xml\"}").statusCode());
    Domain domain = GlobalServiceLocator.getServiceLocator().getService(Domain.class);
    assertNull(((Domain.SystemResource) domain.lookupSystemResource("ds1")).getDescriptorFileName());
    assertEquals("jdbc/ds2.xml", ((Domain.SystemResource) domain.lookupSystemResource("ds2")).getDescriptorFileName());
    // Posting ds1 a second time, with neither type nor descriptor, is refused with 400.
    assertEquals(400, call("POST", "edit/systemResources", "application/json", "{\"name\":\"ds1\"}").statusCode());
  }

  @Test
  public void uploadsDiagnosticsControl() throws Exception {
    // Multipart body with boundary b: a "model" part of JSON, including the extra property x, and
    // a "descriptor" file part. The CRLF line ends of the descriptor come back as \n, with a
    // trailing one added: "<m>\n</m>\n".
    String body = "--b\r\nContent-Disposition: form-data; name=\"model\"\r\n\r\n{\"name\":\"c1\",\"enabled\":true,\"x\":1}\r\n"
        + "--b\r\nContent-Disposition: form-data; name=\"descriptor\"; filename=\"m.xml\"\r\n\r\n<m>\r\n</m>\r\n--b--\r\n";
    String path = "serverRuntime/WLDFRuntime/WLDFSystemResourceControlRuntimes";
    assertEquals(201, call("POST", path, "multipart/form-data; boundary=b", body).statusCode());
    JSONObject control = get(path + "/c1");
    assertTrue(control.getBoolean("enabled"));
    assertEquals("<m>\n</m>\n", control.getString("descriptor"));
  }

  @Test
  public void deploymentProgress() throws Exception {
    // app2 failed on cluster9, so that target appears both in failedTargets and in the first
    // message.
    JSONObject failed = get("domainRuntime/deploymentProgressObjects/app2");
    assertEquals("failed", failed.getString("progress"));
    assertEquals("cluster9", failed.getJSONArray("failedTargets").getJSONObject(0).getString("name"));
    assertTrue(failed.getJSONArray("messages").getJSONObject(0).getString("message").contains("cluster9"));
    assertEquals("success", get("domainRuntime/deploymentProgressObjects/app1").getString("progress"));
    assertEquals("success", get("domainRuntime/deploymentProgressObjects/app3").getString("progress"));
  }

  @Test
  public void progressStatesAndExceptionMessages() throws Exception {
    DeploymentProgressObjectAsyncJobHelper helper = new DeploymentProgressObjectAsyncJobHelper();
    // The job state names map to progress words: STATE_RUNNING gives processing and STATE_FAILED
    // gives failed. The first argument is not needed here, so it is null.
    assertEquals("processing", helper.getProgress(null, new JSONObject().put("state", "STATE_RUNNING")));
    assertEquals("failed", helper.getProgress(null, new JSONObject().put("state", "STATE_FAILED")));
    JSONObject job = new JSONObject("{\"rootExceptions\":[{\"message\":\"root\"}],"
                                    + "\"failedTargets\":[{\"name\":\"t\",\"exceptions\":[{\"message\":\"on t\"}]}]}");
    ResponseBody rb = new ResponseBody();
    // Root exceptions come first, then each failed target's exceptions. With false as the last
    // argument, both messages are given WARNING severity.
    DeploymentProgressObjectAsyncJobHelper.addExceptionMessages(rb, job, false);
    assertEquals("[{\"severity\":\"WARNING\",\"message\":\"root\"},{\"severity\":\"WARNING\",\"message\":\"on t\"}]",
                 rb.toJson().getJSONArray("messages").toString());
  }
}
