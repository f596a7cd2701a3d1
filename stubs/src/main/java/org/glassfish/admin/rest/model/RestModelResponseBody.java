/*
 * Stand-in for the host's response body holding one REST model as its item.
 */
package org.glassfish.admin.rest.model;

import java.net.URI;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.composite.CompositeUtil;
import org.glassfish.admin.rest.composite.RestModel;

public class RestModelResponseBody<T extends RestModel> extends ResponseBody {

  private final T entity;

  public RestModelResponseBody(URI parentUri, T entity) {
    addParentResourceLink(parentUri);
    this.entity = entity;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    JSONObject json = super.toJson();
    if (entity != null) {
      json.put("item", CompositeUtil.getJson(entity));
    }
    return json;
  }
}
