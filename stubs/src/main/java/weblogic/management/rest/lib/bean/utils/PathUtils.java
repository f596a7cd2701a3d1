/*
 * Stand-in for the host's bean paths: where a bean stands in its tree (found from the tree's root through the
 * children its bean types list; a configuration bean not found in a runtime tree stands in the domain's
 * configuration tree), as an identity and as a URI.
 */
package weblogic.management.rest.lib.bean.utils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.UriBuilder;

import org.codehaus.jettison.json.JSONArray;

public final class PathUtils {

  private PathUtils() {
  }

  /** The tree of the bean, then the path segments of the bean in it; null when it is not found. */
  public static List<String> getPath(InvocationContext ic) throws Exception {
    for (String tree : new String[] { ic.tree(), "domainConfig" }) {
      List<String> path = new ArrayList<>();
      path.add(tree);
      Object root = InvocationContext.root(ic.request(), tree);
      if (root == ic.bean() || find(root, BeanType.getBeanType(null, rootType(tree)), tree, ic.bean(), path, 4)) {
        return path;
      }
    }
    return null;
  }

  /** The bean type of the tree's root. */
  public static String rootType(String tree) {
    return "serverConfig".equals(tree) ? "weblogic.management.configuration.ServerMBean"
        : "serverRuntime".equals(tree) ? "weblogic.management.runtime.ServerRuntimeMBean"
        : "domainRuntime".equals(tree) ? "weblogic.management.runtime.DomainRuntimeMBean"
        : "weblogic.management.configuration.DomainMBean";
  }

  private static boolean find(Object from, BeanType type, String tree, Object bean, List<String> path, int depth)
      throws Exception {
    if (depth == 0 || type == null) {
      return false;
    }
    for (BeanType.Child child : type.getChildren(tree)) {
      Object value = BeanJson.getChild(from, child.getName());
      Object[] items = value instanceof Object[] ? (Object[]) value : new Object[] { value };
      for (Object item : items) {
        if (item == null) {
          continue;
        }
        path.add(child.getName());
        if (value instanceof Object[]) {
          path.add(BeanJson.getName(item));
        }
        if (item == bean || find(item, child.getType(), tree, bean, path, depth - 1)) {
          return true;
        }
        path.subList(path.size() - (value instanceof Object[] ? 2 : 1), path.size()).clear();
      }
    }
    return false;
  }

  public static JSONArray getReferencedBeanJson(InvocationContext ic) throws Exception {
    List<String> path = getPath(ic);
    return new JSONArray(path == null ? new ArrayList<String>() : path.subList(1, path.size()));
  }

  public static URI getUri(InvocationContext ic) throws Exception {
    List<String> path = getPath(ic);
    UriBuilder builder = ic.uriInfo().getBaseUriBuilder().path("weblogic").path(ic.version());
    for (String segment : path == null ? new ArrayList<String>() : path) {
      builder.path(segment);
    }
    return builder.build();
  }

  public static URI getSubUri(InvocationContext ic, String[] segments) throws Exception {
    UriBuilder builder = UriBuilder.fromUri(getUri(ic));
    for (String segment : segments) {
      builder.path(segment);
    }
    return builder.build();
  }
}
