/*
 * Stand-in for the host's REST API description: the entities by class name, shared by the resources described.
 */
package org.glassfish.admin.rest.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;

public class ApiInfo {

  private final Map<String, EntityInfo> entities = new LinkedHashMap<>();

  public EntityInfo getEntity(String className) {
    return entities.get(className);
  }

  public EntityInfo addEntity(EntityInfo entity, String className) {
    entities.put(className, entity);
    return entity;
  }

  public JSONArray entitiesToJson() throws JSONException {
    JSONArray json = new JSONArray();
    for (EntityInfo entity : entities.values()) {
      json.put(entity.toJson());
    }
    return json;
  }
}
