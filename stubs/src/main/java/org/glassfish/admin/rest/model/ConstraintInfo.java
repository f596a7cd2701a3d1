/*
 * Stand-in for the host's property constraint in the REST metadata: its kind and, for legal values, the values.
 */
package org.glassfish.admin.rest.model;

import java.util.Arrays;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class ConstraintInfo {

  private final ConstraintType type;

  private final String[] values;

  public ConstraintInfo(ConstraintType type) {
    this(type, new String[0]);
  }

  public ConstraintInfo(ConstraintType type, String[] values) {
    this.type = type;
    this.values = values;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject().put("type", type.name());
    return values.length == 0 ? json : json.put("values", Arrays.asList(values));
  }
}
