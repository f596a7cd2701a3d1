/*
 * Stand-in for the host's response body of a management bean: the bean's JSON with its links (those the links
 * filter includes) and messages.
 */
package org.glassfish.admin.rest.model;

import java.net.URI;
import java.util.Iterator;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonFilter;

public class RestJsonResponseBody extends ResponseBody {

  private final JsonFilter.Scope links;

  private JSONObject entity = new JSONObject();

  public RestJsonResponseBody(JsonFilter linksFilter) {
    this.links = linksFilter.newScope();
  }

  public JSONObject getEntity() {
    return entity;
  }

  public void setEntity(JSONObject entity) {
    this.entity = entity;
  }

  @Override
  public ResponseBody addResourceLink(String rel, URI uri) {
    return links.include(rel) ? super.addResourceLink(rel, uri) : this;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = super.toJson();
    for (Iterator<?> keys = entity.keys(); keys.hasNext();) {
      String key = (String) keys.next();
      json.put(key, entity.get(key));
    }
    return json;
  }
}
