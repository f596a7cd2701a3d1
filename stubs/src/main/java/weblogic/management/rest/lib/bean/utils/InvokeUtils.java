/*
 * Stand-in for the host's bean invoker: calls a method on the context's bean and throws what it threw.
 */
package weblogic.management.rest.lib.bean.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InvokeUtils {

  private InvokeUtils() {
  }

  public static Object invoke(InvocationContext ic, Method method, Object[] args) throws Exception {
    try {
      return method.invoke(ic.bean(), args);
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
  }
}
