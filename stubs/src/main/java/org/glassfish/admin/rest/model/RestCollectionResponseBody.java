/*
 * Stand-in for the host's response body holding a collection of REST models, each with its own link.
 */
package org.glassfish.admin.rest.model;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.composite.CompositeUtil;
import org.glassfish.admin.rest.composite.RestModel;

public class RestCollectionResponseBody<T extends RestModel> extends ResponseBody {

  private final UriInfo uriInfo;

  private final String collectionName;

  private final JSONArray items = new JSONArray();

  public RestCollectionResponseBody(UriInfo uriInfo, String collectionName, URI parentUri) {
    this.uriInfo = uriInfo;
    this.collectionName = collectionName;
    addParentResourceLink(parentUri);
  }

  /** Adds the item with a self link under this collection's URI. */
  public RestCollectionResponseBody<T> addItem(T item, String name) {
    return addItem(item, name, uriInfo.getAbsolutePathBuilder().path(name).build());
  }

  public RestCollectionResponseBody<T> addItem(T item, String name, URI uri) {
    try {
      JSONObject json = CompositeUtil.getJson(item);
      json.put("links", new JSONArray().put(link("self", uri)));
      items.put(json);
    } catch (JSONException e) {
      throw new IllegalStateException("cannot add " + name + " to " + collectionName, e);
    }
    return this;
  }

  @Override
  public JSONObject toJson() throws JSONException {
    return super.toJson().put("items", items);
  }
}
