/*
 * Stand-in for the host's description of one HTTP method of a resource: scope, texts, roles, media types,
 * request and response types, and links.
 */
package org.glassfish.admin.rest.model;

import java.util.Set;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class MethodInfo {

  private final JSONObject json = new JSONObject();

  private final JSONArray links = new JSONArray();

  public MethodInfo(String method, String scope, String summary, String description, Set<String> roles,
                    boolean async) throws JSONException {
    json.put("method", method).put("scope", scope == null ? "/" + method : scope).put("summary", summary)
        .put("description", description).put("roles", roles).put("async", async)
        .put("consumes", "application/json").put("produces", "application/json");
  }

  public MethodInfo setRequest(TypeInfo type, String description) throws JSONException {
    json.put("request", type.toJson().put("description", description == null ? JSONObject.NULL : description));
    return this;
  }

  public MethodInfo setResponse(TypeInfo type, String description) throws JSONException {
    json.put("response", type.toJson().put("description", description == null ? JSONObject.NULL : description));
    return this;
  }

  public void setConsumes(String mediaType) throws JSONException {
    json.put("consumes", mediaType);
  }

  public void setProduces(String mediaType) throws JSONException {
    json.put("produces", mediaType);
  }

  public void addLink(String rel, String href, String title) throws JSONException {
    links.put(new JSONObject().put("rel", rel).put("href", href).putOpt("title", title));
  }

  public JSONObject toJson() throws JSONException {
    return links.length() == 0 ? json : json.put("links", links);
  }
}
