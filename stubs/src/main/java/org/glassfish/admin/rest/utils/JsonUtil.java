/*
 * Stand-in for the host's JSON helpers over Jettison: a null value is written as JSON null.
 */
package org.glassfish.admin.rest.utils;

import java.util.Collection;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public final class JsonUtil {

  private JsonUtil() {
  }

  public static void put(JSONObject o, String key, Object value) {
    try {
      if (value == null) {
        o.put(key, JSONObject.NULL);
      } else if (value instanceof Collection) {
        o.put(key, new JSONArray((Collection<?>) value));
      } else {
        o.put(key, value);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** Puts the value when the filter's scope includes the key. */
  public static void put(JSONObject o, JsonFilter.Scope scope, String key, Object value) {
    if (scope.include(key)) {
      put(o, key, value);
    }
  }

  /** The string value of the key; null when it is missing or JSON null. */
  public static String getString(JSONObject o, String key) {
    Object value = o.opt(key);
    return value == null || JSONObject.NULL.equals(value) ? null : value.toString();
  }

  public static int getInt(JSONObject o, String key, int defaultValue) {
    String value = getString(o, key);
    return value == null ? defaultValue : Integer.parseInt(value);
  }

  /** The boolean value of the key; false when it is missing or not true. */
  public static boolean optBoolean(JSONObject o, String key) {
    return Boolean.parseBoolean(getString(o, key));
  }
}
