/*
 * Stand-in for the host's object type in the REST metadata: a titled type with its own properties (a multipart
 * form is one, its parts being the properties).
 */
package org.glassfish.admin.rest.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class ObjectTypeInfo extends TypeInfo {

  private final Map<String, PropertyInfo> properties = new LinkedHashMap<>();

  public ObjectTypeInfo(String kind, String title) {
    super(kind, title);
  }

  public PropertyInfo addProperty(PropertyInfo property) {
    properties.put(property.getName(), property);
    return property;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = super.toJson();
    for (PropertyInfo property : properties.values()) {
      json.append("properties", property.toJson());
    }
    return json;
  }
}
