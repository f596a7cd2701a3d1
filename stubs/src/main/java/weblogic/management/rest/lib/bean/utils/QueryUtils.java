/*
 * Stand-in for the host's query helpers: the properties asked for by the query's fields and excludeFields.
 */
package weblogic.management.rest.lib.bean.utils;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.MultivaluedMap;

import org.glassfish.admin.rest.utils.JsonFilter;

public final class QueryUtils {

  private QueryUtils() {
  }

  public static JsonFilter getPropertiesFilter(HttpServletRequest request, MultivaluedMap<String, String> query) {
    return new JsonFilter(query.getFirst("fields"), query.getFirst("excludeFields"));
  }

  /** The links asked for by the query's links and excludeLinks ("none": no link). */
  public static JsonFilter getLinksFilter(MultivaluedMap<String, String> query) {
    return new JsonFilter(query.getFirst("links"), query.getFirst("excludeLinks"));
  }
}
