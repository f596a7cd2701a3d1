/*
 * Stand-in for the host's string helpers.
 */
package org.glassfish.admin.rest.utils;

public final class StringUtil {

  private StringUtil() {
  }

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static boolean notEmpty(String s) {
    return !isEmpty(s);
  }
}
