/*
 * Stand-in for the host's property of an entity or object type in the REST metadata.
 */
package org.glassfish.admin.rest.model;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class PropertyInfo {

  private final String name;

  private final TypeInfo type;

  private final String description;

  private boolean required;

  private final List<ConstraintInfo> constraints = new ArrayList<>();

  public PropertyInfo(String name, TypeInfo type, String description) {
    this.name = name;
    this.type = type;
    this.description = description;
  }

  public String getName() {
    return name;
  }

  public void setRequired(boolean required) {
    this.required = required;
  }

  public PropertyInfo addConstraint(ConstraintInfo constraint) {
    constraints.add(constraint);
    return this;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject().put("name", name).put("type", type.toJson());
    if (description != null) {
      json.put("description", description);
    }
    if (required) {
      json.put("required", true);
    }
    for (ConstraintInfo constraint : constraints) {
      json.append("constraints", constraint.toJson());
    }
    return json;
  }
}
