/*
 * Stand-in for the host's REST response body: messages and resource links, written as JSON.
 */
package org.glassfish.admin.rest.model;

import java.net.URI;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class ResponseBody {

  private final JSONArray messages = new JSONArray();

  private final JSONArray links = new JSONArray();

  public ResponseBody addFailure(String message) {
    return addMessage("FAILURE", message);
  }

  public ResponseBody addFailure(Throwable t) {
    return addFailure(t.getMessage() == null ? t.toString() : t.getMessage());
  }

  public ResponseBody addWarning(String message) {
    return addMessage("WARNING", message);
  }

  private ResponseBody addMessage(String severity, String message) {
    try {
      messages.put(new JSONObject().put("severity", severity).put("message", message == null ? JSONObject.NULL : message));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return this;
  }

  public ResponseBody addResourceLink(String rel, URI uri) {
    links.put(link(rel, uri));
    return this;
  }

  /** A link with a title, such as the name of the resource it points to. */
  public ResponseBody addResourceLink(String rel, String title, URI uri) {
    try {
      links.put(link(rel, uri).put("title", title));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return this;
  }

  public ResponseBody addParentResourceLink(URI uri) {
    return uri == null ? this : addResourceLink("parent", uri);
  }

  public ResponseBody addSelfResourceLinks(URI uri) {
    addResourceLink("self", uri);
    return addResourceLink("canonical", uri);
  }

  static JSONObject link(String rel, URI uri) {
    try {
      return new JSONObject().put("rel", rel).put("href", String.valueOf(uri));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The body as JSON: its links and messages, and what a subclass adds. */
  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    if (links.length() > 0) {
      json.put("links", links);
    }
    if (messages.length() > 0) {
      json.put("messages", messages);
    }
    return json;
  }
}
