package com.oracle.weblogic.lifecycle.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.eclipse.jetty.server.Server;
import org.glassfish.jersey.server.ResourceConfig;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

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
    base = "http://localhost:" + Start.port(server) + "/management/lifecycle";
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
  }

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
    assertEquals(response.body(), 200, response.statusCode());
    return new JSONObject(response.body());
  }

  static int status(String method, String path, String body, String... headers) throws Exception {
    return send(method, path, body, headers).statusCode();
  }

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
    assertTrue(versions.getJSONArray("links").toString().contains("lifecycle\\/12.2.1.3.0\"}"));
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
    assertEquals("[{\"name\":\"secret\",\"confidentialValue\":\"s1\"},{\"name\":\"username\",\"value\":\"admin\"}]",
                 get("/latest/runtimes/rtA").getJSONObject("item").getJSONArray("properties").toString());

    assertEquals(200, status("POST", "/latest/runtimes/rtA", "{\"hostName\":\"h3\",\"port\":\"8001\"}"));
    assertEquals("rtA", names(get("/latest/runtimes?hostName=h3&port=8001&protocol=t3")));
    assertEquals(200, status("POST", "/latest/runtimes/rtA/sync", "{}"));
    assertEquals(200, status("DELETE", "/latest/runtimes/rtB", null));
    assertEquals(404, status("GET", "/latest/runtimes/rtB", null));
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
    assertEquals(200, status("DELETE", "/latest/runtimes/rtP/partitions?name=p2", null));
    assertEquals("", names(get("/latest/runtimes/rtP/partitions")));
  }

  @Test
  public void plugins() throws Exception {
    assertEquals("wls,database", names(get("/latest/plugins")));
    assertTrue(get("/latest/plugins/wls").getJSONObject("item").getString("path").endsWith(".jar"));
    assertEquals(404, status("GET", "/latest/plugins/none", null));
  }

  @Test
  public void syncAll() throws Exception {
    assertEquals(200, status("POST", "/latest/sync", "{}"));
    assertEquals(202, status("POST", "/latest/sync", "{}", "X-Weblogic-lifecycle-async", "true"));
  }

  @Test
  public void startProvisionsAccountAndRegistersEndPoint() throws Exception {
    DomainAccess domain = GlobalServiceLocator.getServiceLocator().getService(DomainAccess.class);
    assertTrue(((UserReaderMBean) domain.lookupRealm("myrealm").lookupAuthenticationProvider("DefaultAuthenticator"))
                   .userExists("LCMUser"));
    HttpResponse<String> runtime = send("GET", "/latest/runtimes/DomainRuntime", null);
    for (int i = 0; i < 50 && runtime.statusCode() == 404; i++) {
      Thread.sleep(100);
      runtime = send("GET", "/latest/runtimes/DomainRuntime", null);
    }
    JSONObject item = new JSONObject(runtime.body()).getJSONObject("item");
    assertEquals("wls http localhost 7001", item.getString("type") + " " + item.getString("protocol") + " "
                                            + item.getString("hostName") + " " + item.getString("port"));
    assertEquals("[{\"name\":\"password\",\"confidentialValue\":\"lcmadmin1\"},{\"name\":\"username\",\"value\":\"lcmadmin\"}]",
                 item.getJSONArray("properties").toString());
  }

  @Test
  public void deploymentTypeDecidesRegistration() throws Exception {
    DomainAccess domain = GlobalServiceLocator.getServiceLocator().getService(DomainAccess.class);
    try {
      for (String type : new String[] {"none", "cluster", "admin"}) {
        domain.setDeploymentType(type);
        ResourceConfig resourceConfig = new ResourceConfig();
        new LifecycleResourceInitializer().initialize(resourceConfig);
        assertEquals(type, "admin".equals(type), resourceConfig.getClasses().contains(VersionsResource.class));
      }
    } finally {
      domain.setDeploymentType("admin");
    }
  }
}
