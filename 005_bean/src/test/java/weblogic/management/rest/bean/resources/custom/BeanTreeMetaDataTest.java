/*
 * Starts one embedded server and reads the described management-bean tree as JSON from
 * /management/describe/weblogic. That JSON holds a nested resource tree, each node with its path,
 * children and methods, and a list of entities. The resource, method and entity helpers walk it by
 * path, by scope or by class name, and then the tests check summaries, roles, media types and
 * descriptions. The last test calls CustomBeanTextTextFormatter directly to check how message
 * arguments are filled in.
 */
package weblogic.management.rest.bean.resources.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Locale;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.Start;

import weblogic.management.rest.bean.utils.custom.CustomBeanTextTextFormatter;

/**
 * The described management-bean tree through the running server, then the rules its metadata rests on.
 */
public class BeanTreeMetaDataTest {
  private static Server jetty;

  @BeforeClass
  public static void start() throws Exception {
    jetty = Start.start(0);
  }

  @AfterClass
  public static void stop() throws Exception {
    jetty.stop();
  }

  /**
   * The query is appended as it is, so callers pass "" or a string such as "?partitioned=true".
   * Any status other than 200 fails the test.
   */
  private static JSONObject describe(String query) throws Exception {
    HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
        "http://localhost:" + Start.port(jetty) + "/management/describe/weblogic" + query)).build(),
        HttpResponse.BodyHandlers.ofString());
    assertEquals(200, r.statusCode());
    return new JSONObject(r.body());
  }

  /** The resource at the path (under /management/weblogic/{version}), found among the children. */
  private static JSONObject resource(JSONObject tree, String path) throws Exception {
    // Walks down from the root resource one segment at a time, with {version} as a literal
    // segment. Each step picks the child whose path equals the full path so far; if several match,
    // the last one wins. When none matches, r keeps its old path and the assertEquals fails naming
    // the missing path. Example: "edit/changeManager/activate" visits
    // /management/weblogic/{version}, then .../edit, .../edit/changeManager and
    // .../edit/changeManager/activate.
    JSONObject r = tree.getJSONObject("resource");
    String full = "/management/weblogic";
    for (String segment : ("{version}/" + path).split("/")) {
      full += "/" + segment;
      JSONArray children = r.getJSONArray("children");
      for (int i = 0; i < children.length(); i++) {
        if (children.getJSONObject(i).getString("path").equals(full)) {
          r = children.getJSONObject(i);
        }
      }
      assertEquals(full, r.getString("path"));
    }
    return r;
  }

  /**
   * A scope is a method name with an optional variant, such as "/POST-upload". This gives null
   * when there is no methods array or nothing matches, which lets assertNull check that a method
   * is absent.
   */
  private static JSONObject method(JSONObject resource, String scope) throws Exception {
    JSONArray methods = resource.optJSONArray("methods");
    for (int i = 0; methods != null && i < methods.length(); i++) {
      if (methods.getJSONObject(i).getString("scope").equals(scope)) {
        return methods.getJSONObject(i);
      }
    }
    return null;
  }

  /**
   * Entities are found by fully qualified class name; this gives null when the name is not
   * present.
   */
  private static JSONObject entity(JSONObject tree, String name) throws Exception {
    JSONArray entities = tree.getJSONArray("entities");
    for (int i = 0; i < entities.length(); i++) {
      if (entities.getJSONObject(i).getString("name").equals(name)) {
        return entities.getJSONObject(i);
      }
    }
    return null;
  }

  @Test
  public void describesTheTree() throws Exception {
    JSONObject tree = describe("");
    JSONObject versions = tree.getJSONObject("resource");
    // The older versions are listed in the root's description, in the same order as VersionUtils,
    // and the root's GET links to the latest version.
    assertTrue(versions.getString("description").contains("12.2.1.0, 12.2.1.1"));
    assertEquals("/management/weblogic/latest",
                 method(versions, "/GET").getJSONArray("links").getJSONObject(0).getString("href"));
    // Six trees hang under the first version resource.
    assertEquals(6, versions.getJSONArray("children").getJSONObject(0).getJSONArray("children").length());
    assertTrue(entity(tree, "weblogic.management.rest.bean.model.Version").toString().contains("[\"active\",\"deprecated\"]"));
    assertEquals("Edit", resource(tree, "edit").getString("summary"));

    JSONObject activate = method(resource(tree, "edit/changeManager/activate"), "/POST");
    assertEquals("[\"Admin\",\"Deployer\"]", activate.getJSONArray("roles").toString());
    assertEquals("multipart/form-data",
                 method(resource(tree, "edit/appDeployments"), "/POST-upload").getString("consumes"));
    assertEquals("application/octet-stream",
                 method(resource(tree, "serverRuntime/WLDFRuntime/capturedImages/{name}/contents"), "/GET")
                     .getString("produces"));
    assertEquals("text/plain", method(resource(tree, "serverRuntime/WLDFRuntime/searchLogs"), "/POST-text")
                                   .getString("produces"));
    assertTrue(entity(tree, "weblogic.management.runtime.JVMRuntimeMBean").toString().contains("processCpuLoad"));
    assertEquals("anyObject", method(resource(tree, "edit/systemResources/{name}/descriptor"), "/GET")
                                  .getJSONObject("response").getString("type"));
    // Only the partitioned query changes the summary of the edit tree.
    assertEquals("Edit (partitioned)", resource(describe("?partitioned=true"), "edit").getString("summary"));
  }

  @Test
  public void editTreeBranches() throws Exception {
    JSONObject tree = describe("");
    // The edit tree can create and delete, but the same collections under domainConfig have no
    // POST, POST-upload or DELETE.
    assertTrue(method(resource(tree, "edit/appDeployments"), "/POST") != null);
    assertNull(method(resource(tree, "domainConfig/appDeployments"), "/POST"));
    assertNull(method(resource(tree, "domainConfig/appDeployments"), "/POST-upload"));
    assertEquals("[\"Admin\",\"Deployer\"]",
                 method(resource(tree, "edit/libraries/{name}"), "/DELETE").getJSONArray("roles").toString());
    assertNull(method(resource(tree, "domainConfig/libraries/{name}"), "/DELETE"));
    assertEquals(4, method(resource(tree, "domainRuntime/search"), "/POST").getJSONArray("roles").length());
    assertEquals("[\"Admin\"]", method(resource(tree, "serverRuntime/WLDFRuntime/capturedImages"), "/POST")
                                    .getJSONArray("roles").toString());
  }

  @Test
  public void descriptionAndSummaryArguments() throws Exception {
    JSONObject tree = describe("");
    JSONObject search = resource(tree, "domainRuntime/search");
    // The description uses the tree's path name, while the summary uses its title, "Domain
    // Runtime".
    assertEquals("search (domainRuntime)", search.getString("description"));
    assertEquals("search (Domain Runtime)", search.getString("summary"));
    assertEquals("domainRuntime", search.getString("category"));
    JSONObject property = entity(tree, "weblogic.management.rest.bean.model.SystemResourcePendingRestart");
    assertTrue(property.toString().contains("TargetPendingRestart"));
    assertTrue(property.toString().contains("\"name\":\"targets\""));
    assertEquals("The request to activate.", method(resource(tree, "edit/changeManager/activate"), "/POST")
                                                 .getJSONObject("request").getString("description"));
    // The expected description here is a key of the form class/POST/req/property rather than
    // written text.
    assertEquals("weblogic.management.rest.bean.resources.WLDFLogSearch/POST/req/since",
                 method(resource(tree, "serverRuntime/WLDFRuntime/searchLogs"), "/POST").getJSONObject("request")
                     .getJSONArray("properties").getJSONObject(0).getString("description"));
  }

  @Test
  public void formatterPutsArgumentsInPlace() {
    // With Locale.ROOT, each message's arguments are filled in the order they are passed, for
    // example app1 then p1.
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance(Locale.ROOT);
    assertEquals("The application app1 was not found in p1.", formatter.msgDeploymentApplicationNotFound("app1", "p1"));
    assertEquals("The deployment target ms9 was not found.", formatter.msgDeploymentTargetNotFound("ms9"));
    assertEquals("The log query q is not valid: bad", formatter.msgSearchLogInvalidQuery("q", "bad"));
    assertEquals("Server Runtime", formatter.msgServerRuntimeApiTitle());
  }
}
