/*
 * Drives the provisioning driver's create form, provisioner and deprovisioner endpoints over HTTP
 * against an embedded server started once for the class. After each request, the test inspects the
 * ProvisioningEngine obtained from the global service locator. It checks which partitions are
 * recorded, and with which properties and configurable attributes. The engine's partition map is
 * shared across tests, so each test uses its own partition names.
 */
package com.oracle.weblogic.lifecycle.provisioning.driver.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningOperation;
import com.oracle.weblogic.lifecycle.provisioning.engine.ProvisioningEngine;

import org.codehaus.jettison.json.JSONObject;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.Start;
import weblogic.server.GlobalServiceLocator;

/** The provisioning driver's jobs through the running server. */
public class ProvisioningJobsTest {

  private static Server server;

  private static String base;

  private static final HttpClient CLIENT = HttpClient.newHttpClient();

  @BeforeClass
  public static void startServer() throws Exception {
    server = Start.start(0);
    // The base URL ends with a slash, so paths such as "provisioner" are appended directly.
    base = "http://localhost:" + Start.port(server) + "/management/lifecycle/latest/";
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.stop();
  }

  private static HttpResponse<String> get(String path) throws Exception {
    // GET requests send no content type and no body.
    return CLIENT.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
  }

  private static HttpResponse<String> post(String path, String json) throws Exception {
    return CLIENT.send(HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
                           .POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                       HttpResponse.BodyHandlers.ofString());
  }

  private static ProvisioningEngine engine() {
    return GlobalServiceLocator.getServiceLocator().getService(ProvisioningEngine.class);
  }

  @Test
  public void createFormListsComponentsAndFiltersFields() throws Exception {
    // The form leaves name null. It names the orchestration and lists the components, with JRF
    // first, its dependency on Database, and nested groups of configurable attributes.
    JSONObject item = new JSONObject(get("provisionerCreateForm").body()).getJSONObject("item");
    assertTrue(item.isNull("name"));
    assertEquals("provisionJrfEnvironment", item.getString("orchestrationName"));
    JSONObject jrf = item.getJSONArray("components").getJSONObject(0);
    assertEquals("JRF", jrf.getString("name"));
    assertEquals("Database", jrf.getJSONArray("dependentComponentNames").getString(0));
    assertEquals("adminUser", jrf.getJSONArray("configurableAttributes").getJSONObject(0)
                                  .getJSONArray("configurableAttributes").getJSONObject(0).getString("name"));

    // With fields=name only two keys remain, so components survives the filter alongside name.
    JSONObject filtered = new JSONObject(get("provisionerCreateForm?fields=name").body()).getJSONObject("item");
    assertEquals(2, filtered.length());
    assertTrue(filtered.has("name"));
    assertEquals("JRF", filtered.getJSONArray("components").getJSONObject(0).getString("name"));
  }

  @Test
  public void provisionsAndDeprovisionsPartitions() throws Exception {
    // The top-level partitionName is "ignored", but the wlsPartitionName property says p1. The
    // engine records p1, while the Location header still ends with the top-level name.
    HttpResponse<String> created = post("provisioner", "{\"componentName\":\"JRF\",\"partitionName\":\"ignored\","
        + "\"properties\":[{\"name\":\"wlsPartitionName\",\"value\":\"p1\"},{\"name\":\"region\",\"value\":\"east\"}],"
        + "\"configurableAttributes\":[{\"name\":\"JRF\",\"configurableAttributes\":[{\"name\":\"adminPort\",\"value\":\"7101\"}]}]}");
    assertEquals(201, created.statusCode());
    assertTrue(created.headers().firstValue("Location").get().endsWith("/provisioner/ignored"));
    // With no properties, the top-level partitionName p2 is used as the partition name.
    assertEquals(201, post("provisioner", "{\"componentName\":\"SOA\",\"partitionName\":\"p2\"}").statusCode());

    ProvisioningOperation p1 = engine().getProvisionedPartitions().get("p1");
    assertEquals("east", p1.getProperties().get("region"));
    // Configurable attributes are stored as a map from group name to a map of attribute names to
    // values.
    assertEquals("7101", p1.getConfigurableAttributes().get("JRF").get("adminPort"));
    assertTrue(engine().getProvisionedPartitions().containsKey("p2"));
    assertFalse(engine().getProvisionedPartitions().containsKey("ignored"));

    assertEquals(200, post("deprovisioner", "{\"componentName\":\"SOA\",\"partitionName\":\"p2\"}").statusCode());
    assertFalse(engine().getProvisionedPartitions().containsKey("p2"));

    // Deprovisioning a partition that is already gone is a 400 whose body names the missing
    // partition.
    HttpResponse<String> again = post("deprovisioner", "{\"componentName\":\"SOA\",\"partitionName\":\"p2\"}");
    assertEquals(400, again.statusCode());
    assertTrue(again.body(), again.body().contains("The partition p2 does not exist."));
  }

  @Test
  public void engineRefusalsAreBadRequests() throws Exception {
    // An unknown component name is refused with a 400 that names it.
    HttpResponse<String> unknown = post("provisioner", "{\"componentName\":\"Nope\",\"partitionName\":\"p3\"}");
    assertEquals(400, unknown.statusCode());
    assertTrue(unknown.body(), unknown.body().contains("No provisioning component named Nope"));

    // adminPort gets the value "x", which cannot be converted to Integer. The request fails with
    // 400, and no partition p4 is recorded.
    HttpResponse<String> badValue = post("provisioner", "{\"componentName\":\"JRF\",\"partitionName\":\"p4\","
        + "\"configurableAttributes\":[{\"name\":\"JRF\",\"configurableAttributes\":[{\"name\":\"adminPort\",\"value\":\"x\"}]}]}");
    assertEquals(400, badValue.statusCode());
    assertTrue(badValue.body(), badValue.body().contains("cannot be converted to Integer"));
    assertFalse(engine().getProvisionedPartitions().containsKey("p4"));
  }
}
