/*
 * Calls the request-parsing methods of ProvisionerUtils directly on JSON bodies, checking
 * precedence, ordering and rejection rules. The instance is built with a null argument, and these
 * methods run with it.
 */
package com.oracle.weblogic.lifecycle.provisioning.driver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.junit.Test;

/** The request parsing rules of ProvisionerUtils. */
public class ProvisionerUtilsTest {

  private final ProvisionerUtils utils = new ProvisionerUtils(null);

  @Test
  public void partitionNameFromPropertiesWinsOverTopLevel() throws Exception {
    // The first wlsPartitionName property wins over both the top-level partitionName and any later
    // duplicate. When neither is present, the result is null.
    assertEquals("fromProperty", utils.getPartitionNameFromRequest(new JSONObject(
        "{\"partitionName\":\"top\",\"properties\":[{\"name\":\"wlsPartitionName\",\"value\":\"fromProperty\"},"
            + "{\"name\":\"wlsPartitionName\",\"value\":\"second\"}]}")));
    assertEquals("top", utils.getPartitionNameFromRequest(new JSONObject("{\"partitionName\":\"top\"}")));
    assertNull(utils.getPartitionNameFromRequest(new JSONObject("{}")));
  }

  @Test
  public void propertiesKeepOrderAndTheLastValue() throws Exception {
    // Keys keep the order in which they first appear, while a repeated name overwrites the value.
    // For example, b=1, a=2, b=3 becomes {b=3, a=2}.
    Map<String, String> properties = utils.getPropertiesFromRequest(new JSONObject(
        "{\"properties\":[{\"name\":\"b\",\"value\":\"1\"},{\"name\":\"a\",\"value\":\"2\"},{\"name\":\"b\",\"value\":\"3\"}]}"));
    assertEquals("{b=3, a=2}", properties.toString());
  }

  @Test
  public void configurableAttributesDropEmptyGroups() throws Exception {
    // A group is kept only if its inner list has entries: SOA's empty list and DB's missing list
    // are both dropped.
    Map<String, Map<String, String>> attributes = utils.getConfigurableAttributesFromRequest(new JSONObject(
        "{\"configurableAttributes\":[{\"name\":\"JRF\",\"configurableAttributes\":[{\"name\":\"x\",\"value\":\"1\"}]},"
            + "{\"name\":\"SOA\",\"configurableAttributes\":[]},{\"name\":\"DB\"}]}"));
    assertEquals(1, attributes.size());
    assertEquals("1", attributes.get("JRF").get("x"));
  }

  @Test
  public void missingNamesAndValuesAreRefused() throws Exception {
    // Three bodies are refused: one with no componentName, one with a property that has no value,
    // and one with an attribute group that has no name. Each makes provisionPartition throw a
    // JSONException.
    String[] bad = {"{}", "{\"componentName\":\"c\",\"properties\":[{\"name\":\"a\"}]}",
        "{\"componentName\":\"c\",\"configurableAttributes\":[{\"configurableAttributes\":[]}]}"};
    for (String body : bad) {
      try {
        utils.provisionPartition(new JSONObject(body));
        throw new AssertionError(body);
      } catch (JSONException expected) {
        assertTrue(expected.getMessage() != null);
      }
    }
  }
}
