/*
 * Tests the lifecycle REST helpers against a server started once for the whole class. RuntimeUtils
 * is checked converting properties between request models, PropertyValue maps and JSON, and
 * creating and deleting partitions in the background. EnvironmentUtils is checked turning
 * orchestrations and property lists into maps and finding partitions by environment, runtime and
 * name, and TaskUtils building task property maps. The tests share the server and the static
 * context set in start. Property lists are parsed from JSON text by properties, and maps are
 * compared through TreeMap copies so their string form has a fixed key order.
 */
package com.oracle.weblogic.lifecycle.rest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.json.Json;
import javax.json.JsonObject;
import javax.ws.rs.WebApplicationException;

import com.oracle.weblogic.lifecycle.LifecycleManager;
import com.oracle.weblogic.lifecycle.LifecycleRuntime;
import com.oracle.weblogic.lifecycle.RuntimeManager;
import com.oracle.weblogic.lifecycle.config.Runtime;
import com.oracle.weblogic.lifecycle.properties.PropertyValue;
import com.oracle.weblogic.lifecycle.properties.PropertyValueFactory;
import com.oracle.weblogic.lifecycle.rest.common.InvocationContext;
import com.oracle.weblogic.lifecycle.rest.model.Property;
import com.oracle.weblogic.lifecycle.rest.model.RuntimePartition;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.eclipse.jetty.server.Server;
import org.glassfish.admin.rest.composite.CompositeUtil;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.Start;
import weblogic.server.GlobalServiceLocator;

/** The rules the lifecycle jobs rest on: properties, asynchronous paths, orchestrations, partition lookup. */
public class LifecycleRulesTest {

  /**
   * Started before the first test and stopped after the last, so runtimes, environments and
   * partitions registered by one test stay for the rest; each test therefore uses its own names
   * (rtAsync, eLookup, rtL1, rtL2).
   */
  private static Server server;

  /**
   * Set once in start and passed as the first argument to each helper under test.
   */
  private static InvocationContext ic;

  /**
   * Runs once, before any test, so the server is up and the context set when the first helper is
   * called.
   */
  @BeforeClass
  public static void start() throws Exception {
    server = Start.start(0);
    ic = new InvocationContext(null, null, new LifecycleApiProvider());
  }

  /**
   * Runs once after all tests; the server is never restarted between them.
   */
  @AfterClass
  public static void stop() throws Exception {
    server.stop();
  }

  /**
   * Parses a JSON array text into Property models, one per element in array order, through
   * CompositeUtil.getModel; "[]" gives an empty list, and text that is not an array throws
   * JSONException.
   */
  static List<Property> properties(String json) throws JSONException {
    List<Property> properties = new ArrayList<>();
    JSONArray array = new JSONArray(json);
    for (int i = 0; i < array.length(); i++) {
      properties.add(CompositeUtil.getModel(Property.class, array.getJSONObject(i)));
    }
    return properties;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void propertyMapTakesNestedThenConfidentialThenValuesThenValue() throws Exception {
    // Each entry checks one step of the precedence: a has nested properties, confidentialValue and
    // value and yields the nested map; b has confidentialValue and value and yields "c"; c has
    // values and value and yields the list; d has only value.
    Map<String, PropertyValue> map = RuntimeUtils.getPropertiesMap(ic, properties(
        "[{\"name\":\"a\",\"value\":\"v\",\"confidentialValue\":\"c\",\"properties\":[{\"name\":\"x\",\"value\":\"1\"}]},"
        + "{\"name\":\"b\",\"value\":\"v\",\"confidentialValue\":\"c\"},"
        + "{\"name\":\"c\",\"value\":\"v\",\"values\":[{\"name\":\"i\",\"value\":\"1\"},{\"name\":\"j\",\"confidentialValue\":\"2\"}]},"
        + "{\"name\":\"d\",\"value\":\"v\"}]"));
    assertEquals("1", ((Map<String, PropertyValue>) map.get("a").getValue()).get("x").getValue());
    assertTrue(map.get("b").isConfidential());
    assertEquals("c", map.get("b").getValue());
    List<PropertyValue> values = (List<PropertyValue>) map.get("c").getValue();
    // Joins both list values and the second one's confidential flag so one assert checks all
    // three; j carries only confidentialValue, so it comes out as confidential "2".
    assertEquals("1 2 true", values.get(0).getValue() + " " + values.get(1).getValue() + " " + values.get(1).isConfidential());
    assertEquals("v", map.get("d").getValue());
  }

  @Test
  public void propertiesJsonNestsDottedNamesAndHidesSecrets() throws Exception {
    Runtime runtime = new Runtime("wls", "r");
    Map<String, PropertyValue> db = new HashMap<>();
    db.put("url", PropertyValueFactory.getStringPropertyValue("jdbc:x"));
    db.put("key", PropertyValueFactory.getConfidentialPropertyValue("k"));
    Map<String, PropertyValue> properties = new HashMap<>();
    properties.put("db", PropertyValueFactory.getPropertiesPropertyValue(db));
    properties.put("password", PropertyValueFactory.getStringPropertyValue("p"));
    properties.put("port", PropertyValueFactory.getStringPropertyValue("7001"));
    // Three properties go in, but only db and password come back from getPropertiesJson, as the
    // length check and the two branches below require.
    runtime.update(properties);
    JSONArray json = RuntimeUtils.getPropertiesJson(ic, runtime.getProperty());
    assertEquals(2, json.length());
    // Items are checked by name, so the loop does not depend on their order.
    for (int i = 0; i < 2; i++) {
      JSONObject item = json.getJSONObject(i);
      if ("db".equals(item.getString("name"))) {
        assertEquals(2, item.getJSONArray("properties").length());
        // Nested items are matched as substrings because their order inside properties is not
        // asserted; a confidential value is written under confidentialValue in place of value.
        assertTrue(item.getJSONArray("properties").toString().contains("{\"name\":\"key\",\"confidentialValue\":\"k\"}"));
        assertTrue(item.getJSONArray("properties").toString().contains("{\"name\":\"url\",\"value\":\"jdbc:x\"}"));
      } else {
        assertEquals("{\"name\":\"password\",\"confidentialValue\":\"p\"}", item.toString());
      }
    }
    // Reading the JSON back flattens nesting into dotted names (db.key, db.url) and returns
    // confidential values as plain strings.
    assertEquals("{db.key=k, db.url=jdbc:x, password=p}",
                 new TreeMap<>(RuntimeUtils.getPropertiesFromJson(ic, json)).toString());
  }

  @Test(expected = JSONException.class)
  public void propertiesFromJsonNeedAValue() throws Exception {
    // An item with only a name, no value or confidentialValue, makes the read throw.
    RuntimeUtils.getPropertiesFromJson(ic, new JSONArray("[{\"name\":\"a\"}]"));
  }

  @Test
  public void asynchronousPartitionPathsFinishInTheBackground() throws Exception {
    RuntimeManager runtimes = GlobalServiceLocator.getServiceLocator().getService(RuntimeManager.class);
    LifecycleRuntime runtime = runtimes.registerRuntime("wls", "rtAsync", new HashMap<>());
    RuntimePartition partition = CompositeUtil.getModel(RuntimePartition.class, new JSONObject("{\"name\":\"pa\"}"));
    // With the asynchronous flag true, createPartition returns null at once and the partition
    // appears later.
    assertNull(RuntimeUtils.createPartition(ic, "rtAsync", partition, true, null));
    // Polls up to 50 times at 20 ms, about one second, stopping as soon as the partition is
    // registered.
    for (int i = 0; i < 50 && runtime.getPartition("pa") == null; i++) {
      Thread.sleep(20);
    }
    assertEquals("pa", runtime.getPartition("pa").getPartitionName());
    // a source marks an out-of-band delete: the partition is only unregistered, in the background
    assertTrue(RuntimeUtils.deletePartition(ic, "rtAsync", "pa", "external", false, null));
    for (int i = 0; i < 50 && runtime.getPartition("pa") != null; i++) {
      Thread.sleep(20);
    }
    assertNull(runtime.getPartition("pa"));
    // A second, synchronous delete of the now missing partition returns false, and the runtime
    // then lists no partitions.
    assertEquals(false, RuntimeUtils.deletePartition(ic, "rtAsync", "pa", "", false, null));
    assertEquals(Arrays.asList(), runtime.getPartitions());
  }

  /**
   * Calls the private static transformForOrchestrator by reflection on a JsonObject parsed from
   * the text; the InvocationTargetException is unwrapped so a test can expect the method's own
   * exception.
   */
  static JsonObject transform(String orchestration) throws Exception {
    java.lang.reflect.Method transform = EnvironmentUtils.class.getDeclaredMethod("transformForOrchestrator", JsonObject.class);
    transform.setAccessible(true);
    try {
      return (JsonObject) transform.invoke(null, Json.createReader(new java.io.StringReader(orchestration)).readObject());
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw (Exception) e.getCause();
    }
  }

  @Test
  public void orchestrationArgumentsTakeNestedThenConfidentialThenValue() throws Exception {
    // The name becomes orchestrationName, and each argument becomes a key holding its properties:
    // a keeps its nested list, b takes c over v, d keeps v.
    assertEquals("{\"orchestrationName\":\"o\",\"rt\":{\"a\":[{\"name\":\"x\",\"value\":\"1\"}],\"b\":\"c\",\"d\":\"v\"}}",
                 transform("{\"name\":\"o\",\"args\":[{\"name\":\"rt\",\"properties\":["
                           + "{\"name\":\"a\",\"value\":\"v\",\"properties\":[{\"name\":\"x\",\"value\":\"1\"}]},"
                           + "{\"name\":\"b\",\"value\":\"v\",\"confidentialValue\":\"c\"},{\"name\":\"d\",\"value\":\"v\"}]}]}")
                     .toString());
  }

  @Test(expected = IllegalArgumentException.class)
  public void orchestrationRefusesRepeatedArguments() throws Exception {
    // rt repeats with db between its two uses, and the repeat is still refused with
    // IllegalArgumentException.
    transform("{\"name\":\"o\",\"args\":[{\"name\":\"rt\"},{\"name\":\"db\"},{\"name\":\"rt\"}]}");
  }

  @Test
  public void environmentPropertiesTakeNestedThenConfidentialThenValueInNameOrder() throws Exception {
    // Input comes in d, b, a order and the output reads a, b, d; the nested properties become the
    // inner map {x=1}, not a list.
    assertEquals("{a={x=1}, b=c, d=v}", EnvironmentUtils.getPropertiesMap(properties(
        "[{\"name\":\"d\",\"value\":\"v\"},{\"name\":\"b\",\"value\":\"v\",\"confidentialValue\":\"c\"},"
        + "{\"name\":\"a\",\"value\":\"v\",\"confidentialValue\":\"c\",\"properties\":[{\"name\":\"x\",\"value\":\"1\"}]}]"))
        .toString());
  }

  @Test
  public void partitionLookupNeedsTheRuntimeOnlyForNamesOnTwoRuntimes() throws Exception {
    RuntimeManager runtimes = GlobalServiceLocator.getServiceLocator().getService(RuntimeManager.class);
    LifecycleManager manager = GlobalServiceLocator.getServiceLocator().getService(LifecycleManager.class);
    com.oracle.weblogic.lifecycle.Environment environment = manager.createEnvironment("eLookup");
    for (String runtimeName : new String[] {"rtL1", "rtL2"}) {
      LifecycleRuntime runtime = runtimes.registerRuntime("wls", runtimeName, new HashMap<>());
      // Both runtimes get a partition named shared in the one environment; below, only rtL1 gets
      // single.
      environment.addPartition(runtime.createPartition("shared", new HashMap<>()));
    }
    environment.addPartition(runtimes.getRuntime("rtL1").createPartition("single", new HashMap<>()));
    // Naming the runtime picks rtL2's shared partition; with no runtime, single resolves because
    // only one runtime has it.
    assertEquals("rtL2", EnvironmentUtils.getLcPartition(ic, "eLookup", "rtL2", "shared").getRuntimeName());
    assertEquals("rtL1", EnvironmentUtils.getLcPartition(ic, "eLookup", null, "single").getRuntimeName());
    // An unknown environment gives null, not a 404.
    assertNull(EnvironmentUtils.getLcPartition(ic, "none", null, "single"));
    // Without a runtime, a name held by two runtimes is a 404 asking for the runtime, and an
    // unknown name is a plain 404.
    assertEquals("The partition name shared is not unique in eLookup: name its runtime.", notFound(null, "shared"));
    assertEquals("The partition none was not found in eLookup.", notFound(null, "none"));
    assertEquals("The partition single of the runtime rtL2 was not found in the environment eLookup.",
                 notFound("rtL2", "single"));
  }

  /**
   * Returns the text of the 404 response; a lookup that succeeds raises an AssertionError, which
   * the catch does not take.
   */
  private static String notFound(String runtimeName, String partitionName) throws Exception {
    try {
      EnvironmentUtils.getLcPartition(ic, "eLookup", runtimeName, partitionName);
      throw new AssertionError("found " + partitionName);
    } catch (WebApplicationException e) {
      assertEquals(404, e.getResponse().getStatus());
      return (String) e.getResponse().getEntity();
    }
  }

  @Test
  public void partitionTaskPropertiesNameThePartitionOrResourceGroup() {
    // quiescePartition takes the partition from the second argument; startResourceGroup reads that
    // argument as the resource group and the partition from the third, and restartPartition also
    // uses the third.
    assertEquals("{operation=quiescePartition, partitionName=p1, taskname=t}",
                 sorted(TaskUtils.getPartitionTaskProperties(ic, "quiescePartition", "p1", "p2", "t")).toString());
    assertEquals("{operation=startResourceGroup, partitionName=p2, resourceGroup=rg, taskname=t}",
                 sorted(TaskUtils.getPartitionTaskProperties(ic, "startResourceGroup", "rg", "p2", "t")).toString());
    assertEquals("{operation=restartPartition, partitionName=p2, taskname=t}",
                 sorted(TaskUtils.getPartitionTaskProperties(ic, "restartPartition", "p1", "p2", "t")).toString());
    // A null operation is kept as null, and with a null third argument no partition or resource
    // group key is added.
    assertEquals("{operation=null, taskname=t}",
                 sorted(TaskUtils.getPartitionTaskProperties(ic, null, "p1", null, "t")).toString());
  }

  @Test
  public void serverAndClusterTaskPropertiesNameTheirTarget() throws Exception {
    // A server is keyed servername and a cluster clusterName; both maps also carry operation and
    // taskname.
    assertEquals("{operation=start_runtime, servername=ms1, taskname=t}",
                 sorted(TaskUtils.getServerTaskProperties(ic, "ms1", "t", "start_runtime")).toString());
    assertEquals("{clusterName=c1, operation=scaleUp, taskname=t}",
                 sorted(TaskUtils.getClusterTaskProperties(ic, "c1", "t", "scaleUp")).toString());
  }

  /**
   * A TreeMap copy makes toString list keys in sorted order, so the expected strings are fixed.
   */
  private static Map<String, String> sorted(Map<String, String> properties) {
    return new TreeMap<>(properties);
  }
}
