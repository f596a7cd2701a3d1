/*
 * Stand-in for the host's bean reader: a bean's JSON by the getters of its type's interface (strings, numbers,
 * booleans and string arrays), its children by their getters, and its operations by name.
 */
package weblogic.management.rest.lib.bean.utils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonFilter;

public final class BeanJson {

  private BeanJson() {
  }

  public static JSONObject toJson(Object bean, BeanType type, JsonFilter.Scope filter) throws Exception {
    JSONObject json = new JSONObject();
    if (type == null || type.getBeanClass() == null) {
      return json;
    }
    for (PropertyDescriptor pd : type.getBeanInfo().getPropertyDescriptors()) {
      Class<?> c = pd.getPropertyType();
      if (pd.getReadMethod() != null && filter.include(pd.getName())
          && (c.isPrimitive() || c == String.class || c == String[].class)) {
        Object value = pd.getReadMethod().invoke(bean);
        json.put(pd.getName(), value instanceof String[] ? new JSONArray(Arrays.asList((String[]) value))
                                                         : value == null ? JSONObject.NULL : value);
      }
    }
    return json;
  }

  /** The child of that name: its getter's value; null when the bean has none. */
  public static Object getChild(Object bean, String name) throws Exception {
    for (Method m : bean.getClass().getMethods()) {
      if (m.getName().equals("get" + name.substring(0, 1).toUpperCase() + name.substring(1))
          && m.getParameterCount() == 0) {
        return m.invoke(bean);
      }
    }
    return null;
  }

  public static String getName(Object bean) throws Exception {
    return (String) bean.getClass().getMethod("getName").invoke(bean);
  }

  /** The item of the collection with that name; null when there is none. */
  public static Object getItem(Object[] items, String name) throws Exception {
    for (Object item : items) {
      if (name.equals(getName(item))) {
        return item;
      }
    }
    return null;
  }

  /** The bean's public operation of that name taking as many arguments as given; null when it has none. */
  public static Method getOperation(Object bean, String name, int count) {
    for (Method m : bean.getClass().getMethods()) {
      if (m.getName().equals(name) && m.getParameterCount() == count && m.getDeclaringClass() != Object.class) {
        return m;
      }
    }
    return null;
  }
}
