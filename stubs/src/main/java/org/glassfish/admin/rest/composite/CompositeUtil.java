/*
 * Stand-in for the host's REST model support: a model interface is implemented by a java.lang.reflect.Proxy over a
 * JSON object, whose getters read and whose setters write the property named after them.
 */
package org.glassfish.admin.rest.composite;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public final class CompositeUtil {

  private CompositeUtil() {
  }

  /** A model of the given interface over a copy of the JSON object. */
  public static <T> T getModel(Class<T> modelClass, JSONObject json) {
    try {
      JSONObject copy = json == null ? new JSONObject() : new JSONObject(json.toString());
      return modelClass.cast(Proxy.newProxyInstance(modelClass.getClassLoader(), new Class<?>[] {modelClass},
                                                    new Handler(copy)));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** A copy of the JSON object behind the model. */
  public static JSONObject getJson(Object model) throws JSONException {
    return new JSONObject(((Handler) Proxy.getInvocationHandler(model)).json.toString());
  }

  private static String propertyName(String methodName, int prefix) {
    String name = methodName.substring(prefix);
    return name.substring(0, 1).toLowerCase(Locale.ROOT) + name.substring(1);
  }

  private static Object toJson(Object value) throws JSONException {
    if (value == null) {
      return JSONObject.NULL;
    }
    if (Proxy.isProxyClass(value.getClass()) && Proxy.getInvocationHandler(value) instanceof Handler) {
      return getJson(value);
    }
    if (value instanceof Collection) {
      JSONArray array = new JSONArray();
      for (Object element : (Collection<?>) value) {
        array.put(toJson(element));
      }
      return array;
    }
    if (value instanceof Map) {
      return new JSONObject((Map<?, ?>) value);
    }
    return value;
  }

  private static Object fromJson(Object value, Type type) throws JSONException {
    Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                                                     : (Class<?>) type;
    if (value == null || JSONObject.NULL.equals(value)) {
      if (raw == boolean.class) {
        return false;
      }
      if (raw == int.class || raw == long.class) {
        return raw == int.class ? (Object) 0 : (Object) 0L;
      }
      return null;
    }
    if (raw == String.class) {
      return value.toString();
    }
    if (raw == boolean.class || raw == Boolean.class) {
      return Boolean.valueOf(value.toString());
    }
    if (raw == int.class || raw == Integer.class) {
      return Integer.valueOf(value.toString());
    }
    if (raw == long.class || raw == Long.class) {
      return Long.valueOf(value.toString());
    }
    if (raw.isInterface() && RestModel.class.isAssignableFrom(raw) && value instanceof JSONObject) {
      return getModel(raw, (JSONObject) value);
    }
    if (List.class.isAssignableFrom(raw) && value instanceof JSONArray) {
      Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0]
                                                       : Object.class;
      JSONArray array = (JSONArray) value;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(fromJson(array.get(i), element));
      }
      return list;
    }
    return value;
  }

  private static final class Handler implements InvocationHandler {

    private final JSONObject json;

    Handler(JSONObject json) {
      this.json = json;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      String name = method.getName();
      int count = args == null ? 0 : args.length;
      if (name.equals("isSet") && count == 1) {
        return json.has((String) args[0]);
      }
      if (name.equals("equals") && count == 1) {
        return proxy == args[0];
      }
      if (name.equals("hashCode") && count == 0) {
        return System.identityHashCode(proxy);
      }
      if (name.equals("toString") && count == 0) {
        return json.toString();
      }
      if (name.startsWith("get") && count == 0) {
        return fromJson(json.opt(propertyName(name, 3)), method.getGenericReturnType());
      }
      if (name.startsWith("is") && count == 0) {
        return fromJson(json.opt(propertyName(name, 2)), method.getGenericReturnType());
      }
      if (name.startsWith("set") && count == 1) {
        json.put(propertyName(name, 3), toJson(args[0]));
        return null;
      }
      throw new UnsupportedOperationException(method.toString());
    }
  }
}
