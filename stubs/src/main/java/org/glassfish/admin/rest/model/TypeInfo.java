/*
 * Stand-in for the host's type of a value in the REST metadata: a kind (string, long, double, boolean, file,
 * binary, void, array, any object, entity or bean reference(s)) with the element type or the name it refers to.
 */
package org.glassfish.admin.rest.model;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class TypeInfo {

  private final String kind;

  private final String name;

  private final TypeInfo element;

  public TypeInfo(String kind) {
    this(kind, null, null);
  }

  public TypeInfo(String kind, String name) {
    this(kind, name, null);
  }

  public TypeInfo(String kind, String name, TypeInfo element) {
    this.kind = kind;
    this.name = name;
    this.element = element;
  }

  public String getName() {
    return name;
  }

  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject().put("type", kind);
    if (name != null) {
      json.put("name", name);
    }
    return element == null ? json : json.put("element", element.toJson());
  }
}
