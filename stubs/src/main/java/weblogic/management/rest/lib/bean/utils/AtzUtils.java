/*
 * Stand-in for the host's authorization checks. There is no security realm here: every caller may create.
 */
package weblogic.management.rest.lib.bean.utils;

public final class AtzUtils {

  private AtzUtils() {
  }

  public static void checkCreateAccess(InvocationContext ic, ContainedBeansType type, String beanType, Object[] args) {
  }
}
