/*
 * Drives the lifecycle REST API over HTTP against an embedded server started once for the class.
 * It covers versions, runtimes and their partitions, plugins, environments, partition association
 * and migration, sync, and the tasks that long operations return. Every test shares the server
 * state, so each registers its own runtimes and environments under distinct names. Request helpers
 * feed the tests, and task checks combine HTTP reads with lookups through the LifecycleTaskManager
 * from the global service locator. Some checks depend on timing, polling or sleeping until a task
 * appears or completes.
 */
package com.oracle.weblogic.lifecycle.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.eclipse.jetty.server.Server;
import org.glassfish.jersey.server.ResourceConfig;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.oracle.weblogic.lifecycle.LifecycleTaskManager;
import com.oracle.weblogic.lifecycle.rest.resources.VersionsResource;

import server.Start;
import weblogic.management.provider.DomainAccess;
import weblogic.management.security.authentication.UserReaderMBean;
import weblogic.server.GlobalServiceLocator;

/** The lifecycle jobs through the running server. */
public class LifecycleJobsTest {

  private static Server server;

  private static String base;

  private static final HttpClient CLIENT = HttpClient.newHttpClient();

  @BeforeClass
  public static void start() throws Exception {
    server = Start.start(0);
    // The base URL has no trailing slash: paths start with one, and an empty path reaches the
    // versions root.
    base = "http://localhost:" + Start.port(server) + "/management/lifecycle";
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
  }

  /**
   * Extra headers are passed as alternating name and value arguments, so their count must be even
   * or headers[i + 1] runs past the array.
   */
  static HttpResponse<String> send(String method, String path, String body, String... headers) throws Exception {
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path))
        .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
        .header("Content-Type", "application/json");
    for (int i = 0; i < headers.length; i += 2) {
      request.header(headers[i], headers[i + 1]);
    }
    return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
  }

  static JSONObject get(String path) throws Exception {
    HttpResponse<String> response = send("GET", path, null);
    // The body is used as the failure message, so a failed lookup shows the server's text.
    assertEquals(response.body(), 200, response.statusCode());
    return new JSONObject(response.body());
  }

  static int status(String method, String path, String body, String... headers) throws Exception {
    return send(method, path, body, headers).statusCode();
  }

  /**
   * Item names are joined with commas in the order returned, and an empty items array gives "".
   * For example, two partitions give "p1,p2".
   */
  static String names(JSONObject collection) throws Exception {
    JSONArray items = collection.getJSONArray("items");
    StringBuilder names = new StringBuilder();
    for (int i = 0; i < items.length(); i++) {
      names.append(i == 0 ? "" : ",").append(items.getJSONObject(i).getString("name"));
    }
    return names.toString();
  }

  @Test
  public void versions() throws Exception {
    JSONObject versions = get("");
    assertEquals(2, versions.getJSONArray("items").length());
    // The text form of the links escapes each slash as \/, which is why the expected text contains
    // a backslash.
    assertTrue(versions.getJSONArray("links").toString().contains("lifecycle\\/12.2.1.3.0\"}"));
    // /latest resolves to the active version, while the older version reports itself as
    // deprecated.
    JSONObject latest = get("/latest").getJSONObject("item");
    assertEquals("12.2.1.3.0", latest.getString("version"));
    assertEquals("active", latest.getString("lifecycle"));
    assertEquals("deprecated", get("/12.2.1.0").getJSONObject("item").getString("lifecycle"));
  }

  @Test
  public void runtimes() throws Exception {
    assertTrue(get("/latest/runtimeCreateForm").getJSONObject("item").has("hostName"));
    assertEquals(201, status("POST", "/latest/runtimes", "{\"name\":\"rtA\",\"type\":\"wls\",\"protocol\":\"t3\","
        + "\"hostName\":\"h1\",\"port\":\"7001\",\"properties\":[{\"name\":\"username\",\"value\":\"admin\"},"
        + "{\"name\":\"secret\",\"confidentialValue\":\"s1\"}]}"));
    assertEquals(201, status("POST", "/latest/runtimes", "{\"name\":\"rtB\",\"type\":\"database\",\"hostName\":\"h2\"}"));
    assertTrue(names(get("/latest/runtimes")).contains("rtA,rtB"));
    // Properties come back in a different order than they were sent, with secret first. The
    // confidential property keeps its confidentialValue key.
    assertEquals("[{\"name\":\"secret\",\"confidentialValue\":\"s1\"},{\"name\":\"username\",\"value\":\"admin\"}]",
                 get("/latest/runtimes/rtA").getJSONObject("item").getJSONArray("properties").toString());

    assertEquals(200, status("POST", "/latest/runtimes/rtA", "{\"hostName\":\"h3\",\"port\":\"8001\"}"));
    // The query filters on hostName, port and protocol together. rtA still matches because its
    // protocol was kept through the partial update.
    assertEquals("rtA", names(get("/latest/runtimes?hostName=h3&port=8001&protocol=t3")));
    assertEquals(200, status("POST", "/latest/runtimes/rtA/sync", "{}"));
    assertEquals(200, status("DELETE", "/latest/runtimes/rtB", null));
    assertEquals(404, status("GET", "/latest/runtimes/rtB", null));
    // A sync on a deleted runtime is a 404 with a plain-text message.
    HttpResponse<String> unknown = send("POST", "/latest/runtimes/rtB/sync", "{}");
    assertEquals(404, unknown.statusCode());
    assertEquals("The runtime rtB was not found.", unknown.body());
  }

  @Test
  public void runtimePartitions() throws Exception {
    status("POST", "/latest/runtimes", "{\"name\":\"rtP\",\"type\":\"wls\"}");
    assertTrue(get("/latest/runtimes/rtP/partitionCreateForm").getJSONObject("item").has("properties"));
    assertEquals(201, status("POST", "/latest/runtimes/rtP/partitions",
                             "{\"name\":\"p1\",\"properties\":[{\"name\":\"size\",\"value\":\"small\"}]}"));
    assertEquals(201, status("POST", "/latest/runtimes/rtP/partitions", "{\"name\":\"p2\",\"id\":\"id-2\"}"));
    assertEquals("p1,p2", names(get("/latest/runtimes/rtP/partitions")));
    assertEquals("id-2", get("/latest/runtimes/rtP/partitions/p2").getJSONObject("item").getString("id"));
    assertEquals(200, status("POST", "/latest/runtimes/rtP/partitions/p1",
                             "{\"properties\":[{\"name\":\"size\",\"value\":\"large\"}]}"));
    assertEquals(200, status("DELETE", "/latest/runtimes/rtP/partitions/p1", null));
    assertEquals(404, status("GET", "/latest/runtimes/rtP/partitions/p1", null));
    // A partition can also be deleted through the collection with a name query parameter, which
    // leaves the list empty.
    assertEquals(200, status("DELETE", "/latest/runtimes/rtP/partitions?name=p2", null));
    assertEquals("", names(get("/latest/runtimes/rtP/partitions")));
  }

  @Test
  public void plugins() throws Exception {
    // Plugins are listed as wls, then database, and each reports a path to a jar.
    assertEquals("wls,database", names(get("/latest/plugins")));
    assertTrue(get("/latest/plugins/wls").getJSONObject("item").getString("path").endsWith(".jar"));
    assertEquals(404, status("GET", "/latest/plugins/none", null));
  }

  @Test
  public void syncAll() throws Exception {
    assertEquals(200, status("POST", "/latest/sync", "{}"));
    // The same sync answers 200 when run synchronously and 202 when the async header is true.
    assertEquals(202, status("POST", "/latest/sync", "{}", "X-Weblogic-lifecycle-async", "true"));
  }

  /** Registers a runtime with the named partitions. */
  static void runtime(String name, String type, String... partitions) throws Exception {
    // Each registration and each partition must return 201, so the tests that call this helper
    // fail early on setup errors.
    assertEquals(201, status("POST", "/latest/runtimes", "{\"name\":\"" + name + "\",\"type\":\"" + type + "\"}"));
    for (String partition : partitions) {
      assertEquals(201, status("POST", "/latest/runtimes/" + name + "/partitions", "{\"name\":\"" + partition + "\"}"));
    }
  }

  /**
   * The orchestration names runtime rtO, with a partition property po, a nested db group and a
   * confidential password, followed by a second argument dbO. Tests rename rtO and dbO by text
   * replacement.
   */
  static final String ORCHESTRATION = "{\"name\":\"orch1\",\"args\":[{\"name\":\"rtO\",\"properties\":["
      + "{\"name\":\"partition\",\"value\":\"po\"},{\"name\":\"db\",\"properties\":[{\"name\":\"url\",\"value\":\"jdbc:x\"}]},"
      + "{\"name\":\"password\",\"confidentialValue\":\"s3\"}]},{\"name\":\"dbO\"}]}";

  @Test
  public void environments() throws Exception {
    // Both runtimes named in ORCHESTRATION must exist before eO is created with it.
    runtime("rtO", "wls");
    runtime("dbO", "database");
    assertTrue(get("/latest/environmentCreateForm").getJSONObject("item").has("name"));
    assertEquals(201, status("POST", "/latest/environments", "{\"name\":\"e1\"}"));
    assertEquals(201, status("POST", "/latest/environments", "{\"name\":\"e2\"}"));
    assertEquals(201, status("POST", "/latest/environments", "{\"name\":\"eO\",\"orchestration\":" + ORCHESTRATION + "}"));
    // A request with the weblogic.edit.session header is refused with 400, so e3 is never created,
    // as the final 404 confirms.
    HttpResponse<String> editSession = send("POST", "/latest/environments", "{\"name\":\"e3\"}", "weblogic.edit.session", "s");
    assertEquals(400, editSession.statusCode());
    assertTrue(editSession.body().contains("Request header weblogic.edit.session should not be specified"));
    assertTrue(names(get("/latest/environments")).contains("e1,e2,eO"));
    assertEquals("e1", get("/latest/environments/e1").getJSONObject("item").getString("name"));
    // The orchestrated environment lists partition po first, then one named eO.
    assertEquals("po,eO", names(get("/latest/environments/eO/partitions")));
    assertEquals(404, status("GET", "/latest/environments/e3", null));
  }

  @Test
  public void deleteDeprovisionAndSyncEnvironments() throws Exception {
    runtime("rtD", "wls", "p1");
    assertEquals(201, status("POST", "/latest/environments", "{\"name\":\"eD\"}"));
    assertEquals(201, status("POST", "/latest/environments/eD/partitions", "{\"name\":\"p1\",\"runtimeName\":\"rtD\"}"));
    // The partition is removed from the runtime behind the environment's back. The environment
    // sync then drops the stale entry.
    status("DELETE", "/latest/runtimes/rtD/partitions/p1", null);
    assertEquals(200, status("POST", "/latest/environments/eD/sync", "{}"));
    assertEquals("", names(get("/latest/environments/eD/partitions")));
    assertEquals(200, status("DELETE", "/latest/environments/eD", null));
    // The second delete of the same environment is a 404.
    assertEquals(404, status("DELETE", "/latest/environments/eD", null));

    runtime("rtO2", "wls");
    // This copy of the orchestration points at rtO2 and rtO2x, so it does not reuse the runtimes
    // registered by environments().
    String orchestration = ORCHESTRATION.replace("rtO", "rtO2").replace("dbO", "rtO2x");
    runtime("rtO2x", "wls");
    assertEquals(201, status("POST", "/latest/environments", "{\"name\":\"eX\",\"orchestration\":" + orchestration + "}"));
    // The orchestration query parameter must match the environment's orchestration name: "other"
    // gives 404, while orch1 deletes the environment and its partitions on rtO2.
    assertEquals(404, status("DELETE", "/latest/environments/eX?orchestration=other", null));
    assertEquals(200, status("DELETE", "/latest/environments/eX?orchestration=orch1", null));
    assertEquals("", names(get("/latest/runtimes/rtO2/partitions")));

    assertEquals(201, status("POST", "/latest/environments", "{\"name\":\"eX\",\"orchestration\":" + orchestration + "}"));
    // Deprovision needs the orchestration in the body. Without it the answer is a 404 with a
    // plain-text message. With it, the environment and its partitions on rtO2x are removed.
    HttpResponse<String> noOrchestration = send("POST", "/latest/environments/eX/deprovision", "{}");
    assertEquals(404, noOrchestration.statusCode());
    assertEquals("The request must carry orchestration.", noOrchestration.body());
    assertEquals(200, status("POST", "/latest/environments/eX/deprovision", "{\"orchestration\":" + orchestration + "}"));
    assertEquals(404, status("GET", "/latest/environments/eX", null));
    assertEquals("", names(get("/latest/runtimes/rtO2x/partitions")));
  }

  @Test
  public void environmentPartitions() throws Exception {
    // Both runtimes hold a partition named p1, so the environment ends up with two partitions of
    // that name.
    runtime("rtE1", "wls", "p1", "p2");
    runtime("rtE2", "database", "p1");
    assertEquals(201, status("POST", "/latest/environments", "{\"name\":\"eP\"}"));
    assertTrue(get("/latest/environments/eP/partitionCreateForm").getJSONObject("item").has("runtimeName"));
    HttpResponse<String> added = send("POST", "/latest/environments/eP/partitions", "{\"name\":\"p1\",\"runtimeName\":\"rtE1\"}");
    assertEquals(201, added.statusCode());
    // The Location header of a new partition includes its runtime's path segment.
    assertTrue(added.headers().firstValue("Location").get().endsWith("/environments/eP/runtimes/rtE1/partitions/p1"));
    status("POST", "/latest/environments/eP/partitions", "{\"name\":\"p2\",\"runtimeName\":\"rtE1\"}");
    status("POST", "/latest/environments/eP/partitions", "{\"name\":\"p1\",\"runtimeName\":\"rtE2\"}");
    assertEquals("p1,p2,p1", names(get("/latest/environments/eP/partitions")));
    assertEquals("rtE1", get("/latest/environments/eP/partitions/p2").getJSONObject("item").getString("runtimeName"));
    assertEquals("rtE2", get("/latest/environments/eP/runtimes/rtE2/partitions/p1").getJSONObject("item").getString("runtimeName"));
    // Seen from the runtime side, a partition reports the environment it belongs to.
    assertEquals("eP", get("/latest/runtimes/rtE2/partitions/p1").getJSONObject("item").getString("environmentName"));
    // A name shared by two partitions cannot be resolved without the runtime, so this lookup fails
    // with 404 and asks for the runtime.
    HttpResponse<String> notUnique = send("GET", "/latest/environments/eP/partitions/p1", null);
    assertEquals(404, notUnique.statusCode());
    assertEquals("The partition name p1 is not unique in eP: name its runtime.", notUnique.body());
    // Deleting through the runtime path removes only rtE2's p1.
    assertEquals(200, status("DELETE", "/latest/environments/eP/runtimes/rtE2/partitions/p1", null));
    assertEquals("p1,p2", names(get("/latest/environments/eP/partitions")));
  }

  @Test
  public void associateDissociateAndMigratePartitions() throws Exception {
    runtime("rtA1", "wls", "p1");
    runtime("rtA2", "database", "p2");
    runtime("rtA3", "wls");
    assertEquals(201, status("POST", "/latest/environments", "{\"name\":\"eA\"}"));
    status("POST", "/latest/environments/eA/partitions", "{\"name\":\"p1\",\"runtimeName\":\"rtA1\"}");
    status("POST", "/latest/environments/eA/partitions", "{\"name\":\"p2\",\"runtimeName\":\"rtA2\"}");
    // The pair links p1 on rtA1 with p2 on rtA2, and carries one plain property and one
    // confidential property.
    String pair = "{\"partition1Name\":\"p1\",\"partition2Name\":\"p2\",\"partition2RuntimeName\":\"rtA2\","
                  + "\"properties\":[{\"name\":\"k\",\"value\":\"v\"},{\"name\":\"s\",\"confidentialValue\":\"c\"}]}";
    assertEquals(200, status("POST", "/latest/environments/eA/associatePartitions", pair));
    // Repeating an association, or a dissociation, that has already been applied is a 500.
    assertEquals(500, status("POST", "/latest/environments/eA/associatePartitions", pair));
    assertEquals(200, status("POST", "/latest/environments/eA/dissociatePartitions", pair));
    assertEquals(500, status("POST", "/latest/environments/eA/dissociatePartitions", pair));

    HttpResponse<String> unknown = send("POST", "/latest/environments/eA/partitions/p1/migrate", "{\"runtimeName\":\"none\"}");
    assertEquals(404, unknown.statusCode());
    assertEquals("The runtime none was not found.", unknown.body());
    // After migration to rtA3, the environment reports rtA3, and rtA1 no longer lists the
    // partition.
    assertEquals(200, status("POST", "/latest/environments/eA/runtimes/rtA1/partitions/p1/migrate",
                             "{\"runtimeName\":\"rtA3\",\"phase\":\"all\",\"properties\":[]}"));
    assertEquals("rtA3", get("/latest/environments/eA/partitions/p1").getJSONObject("item").getString("runtimeName"));
    assertEquals("", names(get("/latest/runtimes/rtA1/partitions")));
  }

  /** The href of the response's only task link, from /latest on. */
  static String taskLink(HttpResponse<String> response) throws Exception {
    // Exactly one link is expected. The href is cut at "/latest/" so it can be appended to base,
    // which means the href must contain that segment.
    JSONArray links = new JSONObject(response.body()).getJSONArray("links");
    assertEquals(1, links.length());
    String href = links.getJSONObject(0).getString("href");
    return href.substring(href.indexOf("/latest/"));
  }

  static LifecycleTaskManager tasks() {
    return GlobalServiceLocator.getServiceLocator().getService(LifecycleTaskManager.class);
  }

  /**
   * Arguments alternate key and value. If a key repeats, the later value overwrites the earlier
   * one.
   */
  static Map<String, String> query(String... entries) {
    Map<String, String> query = new HashMap<>();
    for (int i = 0; i < entries.length; i += 2) {
      query.put(entries[i], entries[i + 1]);
    }
    return query;
  }

  @Test
  public void partitionOperationsAndTheirTasks() throws Exception {
    runtime("rtQ", "wls", "p1", "p2");
    assertEquals(201, status("POST", "/latest/environments", "{\"name\":\"eQ\"}"));
    status("POST", "/latest/environments/eQ/partitions", "{\"name\":\"p1\",\"runtimeName\":\"rtQ\"}");
    status("POST", "/latest/environments/eQ/partitions", "{\"name\":\"p2\",\"runtimeName\":\"rtQ\"}");
    String body = "{\"phase\":\"all\",\"properties\":[{\"name\":\"timeout\",\"value\":\"30\"}]}";
    // Without the source header, a partition start answers 200 directly.
    assertEquals(200, status("POST", "/latest/environments/eQ/partitions/p1/start", body));

    // The source header makes quiesce answer 202 with a task link. The link path holds the
    // operation name, the partition and then the task id.
    HttpResponse<String> quiesce = send("POST", "/latest/environments/eQ/partitions/p1/quiesce", body,
                                        "X-Weblogic-lifecycle-source", "console");
    assertEquals(202, quiesce.statusCode());
    String quiesceTask = taskLink(quiesce);
    assertTrue(quiesceTask, quiesceTask.startsWith("/latest/environments/eQ/partitions/p1/quiesce/task/quiescePartition/p1/"));
    // The header value is stored as the task's source property, and the task is found by runtime
    // name, type and an operation/partition query.
    assertEquals("console", tasks().getLifecycleTask("rtQ", "wls", query("operation", "quiescePartition",
                                                                           "partitionName", "p1")).getProperties().get("source"));
    assertEquals("TASK IN PROGRESS", get(quiesceTask).getJSONObject("item").getString("status"));
    // The restart task link is taken now and checked after the sleep below.
    String restartTask = taskLink(send("POST", "/latest/environments/eQ/runtimes/rtQ/partitions/p2/restart", body));
    // DELETE on a task link cancels the task, and its status then reads FAILED.
    assertEquals(200, status("DELETE", quiesceTask, null));
    assertEquals("FAILED", get(quiesceTask).getJSONObject("item").getString("status"));
    // The task id ends in "task" followed by digits. Replacing it with "none" gives an unknown
    // task and a 404.
    assertEquals(404, status("GET", quiesceTask.replaceAll("task\\d+$", "none"), null));

    HttpResponse<String> async = send("POST", "/latest/environments/eQ/partitions/p2/quiesce", body,
                                      "X-Weblogic-lifecycle-async", "true");
    assertEquals(202, async.statusCode());
    // An async request returns 202 without links, so the task is polled through the task manager:
    // up to 50 tries, 20 ms apart, about one second.
    assertFalse(async.body().contains("links"));
    for (int i = 0; i < 50 && tasks().getLifecycleTask("rtQ", "wls", query("operation", "quiescePartition",
                                                                          "partitionName", "p2")) == null; i++) {
      Thread.sleep(20);
    }
    assertTrue(tasks().getLifecycleTask("rtQ", "wls", query("operation", "quiescePartition", "partitionName", "p2")) != null);

    // The 2200 ms wait lets the restart task finish before its status is read.
    Thread.sleep(2200);
    assertEquals("TASK COMPLETED", get(restartTask).getJSONObject("item").getString("status"));
    assertTrue(taskLink(send("POST", "/latest/environments/eQ/partitions/p2/start", body)).contains("/startPartition/p2/"));
  }

  @Test
  public void runtimeOperationsAndTheirTasks() throws Exception {
    runtime("rtS", "wls");
    String ms1 = "{\"phase\":\"all\",\"properties\":[{\"name\":\"serverName\",\"value\":\"ms1\"}]}";
    String ms2 = ms1.replace("ms1", "ms2");
    // A runtime quiesce task is keyed by the serverName property, here ms1. It reports progress as
    // processing, and after cancellation as failure.
    String quiesceTask = taskLink(send("POST", "/latest/runtimes/rtS/quiesce", ms1));
    assertTrue(quiesceTask, quiesceTask.startsWith("/latest/runtimes/rtS/quiesce/task/ms1/"));
    assertEquals("processing", get(quiesceTask).getJSONObject("item").getString("progress"));
    assertEquals(200, status("DELETE", quiesceTask, null));
    assertEquals("failure", get(quiesceTask).getJSONObject("item").getString("progress"));
    assertEquals(200, status("POST", "/latest/runtimes/rtS/start", ms1));
    // An async runtime quiesce answers 200, not the 202 that partition operations return.
    assertEquals(200, status("POST", "/latest/runtimes/rtS/quiesce", ms2, "X-Weblogic-lifecycle-async", "true"));
    // A runtime quiesce without a serverName property is a 500.
    assertEquals(500, status("POST", "/latest/runtimes/rtS/quiesce", "{\"phase\":\"all\"}"));

    // scaleUp tasks are keyed by the clusterName property. scaleDown without properties is keyed
    // by the runtime name rtS.
    String scaleUpTask = taskLink(send("POST", "/latest/runtimes/rtS/scaleUp",
        "{\"scaleFactor\":\"2\",\"properties\":[{\"name\":\"clusterName\",\"value\":\"c1\"}]}"));
    assertTrue(scaleUpTask, scaleUpTask.startsWith("/latest/runtimes/rtS/scaleUp/task/c1/"));
    String scaleDownTask = taskLink(send("POST", "/latest/runtimes/rtS/scaleDown", "{\"properties\":[]}"));
    assertTrue(scaleDownTask, scaleDownTask.startsWith("/latest/runtimes/rtS/scaleDown/task/rtS/"));
    assertEquals(200, status("DELETE", scaleDownTask, null));
    assertEquals("FAILED", get(scaleDownTask).getJSONObject("item").getString("status"));
    // Task ids are looked up per operation, so a scaleUp id under the scaleDown path is a 404.
    assertEquals(404, status("GET", scaleUpTask.replace("/scaleUp/", "/scaleDown/"), null));

    Thread.sleep(2200);
    assertEquals("TASK COMPLETED", get(scaleUpTask).getJSONObject("item").getString("status"));
    String startTask = taskLink(send("POST", "/latest/runtimes/rtS/start", ms2));
    assertTrue(startTask, startTask.startsWith("/latest/runtimes/rtS/start/task/ms2/"));
    assertEquals(200, status("DELETE", startTask, null));
    // Cancelling a runtime start task records "Cancelled" as its error.
    assertEquals("Cancelled", get(startTask).getJSONObject("item").getString("error"));
  }

  @Test
  public void startProvisionsAccountAndRegistersEndPoint() throws Exception {
    DomainAccess domain = GlobalServiceLocator.getServiceLocator().getService(DomainAccess.class);
    // Server start created LCMUser in the DefaultAuthenticator of myrealm.
    assertTrue(((UserReaderMBean) domain.lookupRealm("myrealm").lookupAuthenticationProvider("DefaultAuthenticator"))
                   .userExists("LCMUser"));
    HttpResponse<String> runtime = send("GET", "/latest/runtimes/DomainRuntime", null);
    // DomainRuntime may not be registered yet when the test runs, so a 404 is retried up to 50
    // times, 100 ms apart.
    for (int i = 0; i < 50 && runtime.statusCode() == 404; i++) {
      Thread.sleep(100);
      runtime = send("GET", "/latest/runtimes/DomainRuntime", null);
    }
    JSONObject item = new JSONObject(runtime.body()).getJSONObject("item");
    // Joining type, protocol, host and port into one string lets a single assertion show every
    // field if one differs.
    assertEquals("wls http localhost 7001", item.getString("type") + " " + item.getString("protocol") + " "
                                            + item.getString("hostName") + " " + item.getString("port"));
    // The registered credentials come back with the confidential password listed before the
    // username.
    assertEquals("[{\"name\":\"password\",\"confidentialValue\":\"lcmadmin1\"},{\"name\":\"username\",\"value\":\"lcmadmin\"}]",
                 item.getJSONArray("properties").toString());
  }

  @Test
  public void deploymentTypeDecidesRegistration() throws Exception {
    DomainAccess domain = GlobalServiceLocator.getServiceLocator().getService(DomainAccess.class);
    try {
      // Each deployment type reruns the initializer on a fresh ResourceConfig. Only "admin"
      // registers VersionsResource.
      for (String type : new String[] {"none", "cluster", "admin"}) {
        domain.setDeploymentType(type);
        ResourceConfig resourceConfig = new ResourceConfig();
        new LifecycleResourceInitializer().initialize(resourceConfig);
        assertEquals(type, "admin".equals(type), resourceConfig.getClasses().contains(VersionsResource.class));
      }
    } finally {
      // The deployment type is reset to admin whether or not an assertion failed.
      domain.setDeploymentType("admin");
    }
  }
}
