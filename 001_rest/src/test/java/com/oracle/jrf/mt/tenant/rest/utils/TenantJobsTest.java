/*
 * Drives the tenant, service and PDB endpoints over HTTP against an embedded server, then calls
 * TenantUtils directly for branches and not-found rules that the HTTP tests do not reach. The
 * server, its base URL and the env1 environment are created once for the class and shared by every
 * test. Each test uses distinct tenant names, so data left behind by one test does not change
 * another's assertions. The direct calls build their own InvocationContext and reach TenantAdmin
 * through the global service locator. Reading through a new LifecycleApiProvider afterwards shows
 * what the HTTP calls wrote.
 */
package com.oracle.jrf.mt.tenant.rest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.UUID;

import javax.ws.rs.WebApplicationException;

import com.oracle.jrf.mt.tenant.management.TenantAdmin;
import com.oracle.jrf.mt.tenant.rest.common.InvocationContext;
import com.oracle.jrf.mt.tenant.runtime.TenantContext;
import com.oracle.weblogic.lifecycle.config.Service;

import org.codehaus.jettison.json.JSONObject;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.Start;
import weblogic.server.GlobalServiceLocator;

/** The tenant jobs through the running server, then the branches of TenantUtils.createService and its not-found rules. */
public class TenantJobsTest {

  /**
   * A single client sends the requests of every test.
   */
  private static final HttpClient CLIENT = HttpClient.newHttpClient();

  private static Server server;

  /**
   * The root of the latest API ends with a slash, so request paths such as "tenants/a" are
   * appended without one.
   */
  private static String base;

  @BeforeClass
  public static void startServer() throws Exception {
    // The server is started with port 0, and the port it actually bound is read back through
    // Start.port to build the base URL.
    server = Start.start(0);
    base = "http://localhost:" + Start.port(server) + "/management/lifecycle/latest/";
    // The env1 environment has to exist before any test runs, because every service request below
    // names it as environmentRef.
    assertEquals(201, send("POST", "environments", "{\"name\":\"env1\"}").statusCode());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.stop();
  }

  /**
   * Every request carries a JSON content type. A null json sends no body, which is how GET and
   * DELETE are issued.
   */
  private static HttpResponse<String> send(String method, String path, String json) throws Exception {
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json");
    request.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
    return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
  }

  private static JSONObject item(String path) throws Exception {
    // Parsing fails on plain-text bodies, such as the 404 messages, so this helper is only used
    // where a JSON item is expected.
    return new JSONObject(send("GET", path, null).body()).getJSONObject("item");
  }

  private static InvocationContext context() {
    // The first two constructor arguments are null; only the provider is supplied.
    return new InvocationContext(null, null, new LifecycleApiProvider());
  }

  private static TenantAdmin admin() {
    return GlobalServiceLocator.getServiceLocator().getService(TenantAdmin.class);
  }

  @Test
  public void tenants() throws Exception {
    assertTrue(item("tenantCreateForm").isNull("topLevelDir"));
    // The first tenant gives an explicit id. The second gives a uuid, which later shows up as its
    // id. A malformed uuid is refused with 500, and tenant c never appears in the list.
    assertEquals(201, send("POST", "tenants", "{\"name\":\"a\",\"id\":\"A-1\"}").statusCode());
    String uuid = UUID.randomUUID().toString();
    assertEquals(201, send("POST", "tenants", "{\"name\":\"b\",\"uuid\":\"" + uuid + "\"}").statusCode());
    assertEquals(500, send("POST", "tenants", "{\"name\":\"c\",\"uuid\":\"not-a-uuid\"}").statusCode());
    String list = send("GET", "tenants", null).body();
    assertTrue(list, list.contains("\"A-1\"") && list.contains(uuid) && !list.contains("\"c\""));
    assertEquals(uuid, item("tenants/b").getString("id"));
    // A POST to an existing tenant updates it. The new topLevelDir is read from the lifecycle
    // configuration rather than over HTTP.
    assertEquals(200, send("POST", "tenants/a", "{\"topLevelDir\":\"/u01/a\"}").statusCode());
    assertEquals("/u01/a", new LifecycleApiProvider().getLifecycleConfig().getTenants().getTenantByName("a").getTopLevelDir());
    assertEquals(200, send("DELETE", "tenants/b", null).statusCode());
    assertEquals(404, send("GET", "tenants/b", null).statusCode());
  }

  @Test
  public void services() throws Exception {
    // The status of this setup call is not checked, but every assertion below depends on tenant s
    // existing.
    send("POST", "tenants", "{\"name\":\"s\",\"id\":\"S-1\"}");
    assertTrue(item("tenants/s/serviceCreateForm").has("environmentRef"));
    assertEquals(201, send("POST", "tenants/s/services", "{\"name\":\"plain\",\"type\":\"JRF\",\"environmentRef\":\"env1\"}").statusCode());
    String uuid = UUID.randomUUID().toString();
    assertEquals(201, send("POST", "tenants/s/services", "{\"name\":\"full\",\"type\":\"SOA\",\"environmentRef\":\"env1\",\"uuid\":\""
        + uuid + "\",\"identityDomain\":\"idd\",\"topLevelDir\":\"/u01/full\",\"twoTask\":\"db1\"}").statusCode());
    // This body has no type and names an unknown environment. The 404 carries a plain-text message
    // instead of JSON.
    HttpResponse<String> badEnv = send("POST", "tenants/s/services", "{\"name\":\"x\",\"environmentRef\":\"nope\"}");
    assertEquals(404, badEnv.statusCode());
    assertEquals("The environment nope was not found.", badEnv.body());
    assertTrue(send("GET", "tenants/s/services", null).body().contains("\"plain\""));
    JSONObject full = item("tenants/s/services/full");
    assertEquals("/u01/full", full.getString("topLevelDir"));
    assertEquals("env1", full.getString("environmentRef"));
    // A partial update changes only the fields it sends, and the new twoTask value is read back.
    assertEquals(200, send("POST", "tenants/s/services/full", "{\"topLevelDir\":\"/u02/full\",\"twoTask\":\"db2\"}").statusCode());
    assertEquals("db2", item("tenants/s/services/full").getString("twoTask"));
    assertEquals(200, send("DELETE", "tenants/s/services/plain", null).statusCode());
    assertEquals(404, send("GET", "tenants/s/services/plain", null).statusCode());
  }

  @Test
  public void pdb() throws Exception {
    send("POST", "tenants", "{\"name\":\"p\",\"id\":\"P-1\"}");
    send("POST", "tenants/p/services", "{\"name\":\"svc\",\"type\":\"JRF\",\"environmentRef\":\"env1\"}");
    // The PDB create form defaults status to ACTIVE.
    assertEquals("ACTIVE", item("tenants/p/services/svc/PDBCreateForm").getString("status"));
    assertEquals(201, send("POST", "tenants/p/services/svc/PDB", "{\"name\":\"pdb1\",\"id\":\"1\",\"status\":\"ACTIVE\"}").statusCode());
    // A service holds at most one PDB. Only the refusal text is checked here, not the status code,
    // and the first PDB stays in place.
    HttpResponse<String> second = send("POST", "tenants/p/services/svc/PDB", "{\"name\":\"pdb2\",\"id\":\"2\",\"status\":\"ACTIVE\"}");
    assertTrue(second.body(), second.body().contains("The service svc of tenant p already has a PDB."));
    assertEquals("pdb1", item("tenants/p/services/svc/PDB").getString("name"));
    assertEquals(200, send("DELETE", "tenants/p/services/svc/PDB", null).statusCode());
    assertEquals(404, send("GET", "tenants/p/services/svc/PDB", null).statusCode());
  }

  @Test
  public void createServiceBranches() throws Exception {
    InvocationContext ic = context();
    admin().registerTenant("G-1", "GLOBAL");
    // A body that holds only topLevelDir, posted for the tenant named GLOBAL, sets the global
    // top-level directory through TenantAdmin.
    assertTrue(TenantUtils.createService(ic, "GLOBAL", new JSONObject("{\"topLevelDir\":\"/global\"}")));
    assertEquals("/global", admin().getGlobalTopLevelDir());
    // A uuid equal to TenantContext.GLOBAL_UUID takes the same global path, whatever tenant name
    // is passed.
    assertTrue(TenantUtils.createService(ic, "anyTenant",
        new JSONObject("{\"uuid\":\"" + TenantContext.GLOBAL_UUID + "\",\"topLevelDir\":\"/global2\"}")));
    assertEquals("/global2", admin().getGlobalTopLevelDir());

    String uuid = UUID.randomUUID().toString();
    // With a uuid present, the uuid becomes the service id, and identityDomain and twoTask are
    // copied onto the service.
    TenantUtils.createService(ic, "GLOBAL", new JSONObject("{\"name\":\"g\",\"type\":\"JRF\",\"environmentRef\":\"env1\",\"uuid\":\""
        + uuid + "\",\"identityDomain\":\"idd\",\"twoTask\":\"t\"}"));
    // The test expects get(0) to be this service, which holds only if the two topLevelDir-only
    // calls above added no service to GLOBAL.
    Service onboarded = new LifecycleApiProvider().getLifecycleConfig().getTenants().getTenantByName("GLOBAL").getServices().get(0);
    assertEquals(uuid, onboarded.getId());
    assertEquals("idd", onboarded.getIdentityDomain());
    assertEquals("t", onboarded.getTwoTask());

    admin().registerTenant("W-1", "withoutUuid");
    // Without a uuid, identityDomain and twoTask are dropped and the id stays null, as the three
    // null checks below show.
    TenantUtils.createService(ic, "withoutUuid", new JSONObject("{\"name\":\"w\",\"type\":\"JRF\",\"environmentRef\":\"env1\","
        + "\"identityDomain\":\"ignored\",\"twoTask\":\"ignored\"}"));
    Service plain = new LifecycleApiProvider().getLifecycleConfig().getTenants().getTenantByName("withoutUuid").getServices().get(0);
    assertNull(plain.getId());
    assertNull(plain.getIdentityDomain());
    assertNull(plain.getTwoTask());

    try {
      // An unknown tenant makes createService throw a WebApplicationException whose response is
      // 404, with the message as its entity.
      TenantUtils.createService(ic, "missing", new JSONObject("{\"name\":\"x\",\"environmentRef\":\"env1\"}"));
      fail();
    } catch (WebApplicationException e) {
      assertEquals(404, e.getResponse().getStatus());
      assertEquals("The tenant missing was not found.", e.getResponse().getEntity());
    }
  }

  @Test
  public void notFoundRules() throws Exception {
    InvocationContext ic = context();
    admin().registerTenant("N-1", "n");
    // The not-found rules differ by method: getServices returns null for an unknown tenant, and
    // deleteService and updateTenant return false.
    assertNull(TenantUtils.getServices(ic, "missing", null, null));
    assertTrue(!TenantUtils.deleteService(ic, "n", "missing"));
    assertTrue(!TenantUtils.updateTenant(ic, "missing", new JSONObject()));
    // getPDB throws instead. Its 404 message tells a missing tenant apart from a missing service
    // in the existing tenant n.
    for (String[] lookup : new String[][] {{"missing", "s", "The tenant missing was not found."},
                                           {"n", "missing", "The service missing of tenant n was not found."}}) {
      try {
        TenantUtils.getPDB(ic, lookup[0], lookup[1], null, null);
        fail();
      } catch (WebApplicationException e) {
        assertEquals(404, e.getResponse().getStatus());
        assertEquals(lookup[2], e.getResponse().getEntity());
      }
    }
  }
}
