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

  /** "domainRuntime" gives "Domain Runtime". */
  public static String camelCaseToUpperCaseWords(String s) {
    StringBuilder words = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (i > 0 && Character.isUpperCase(c) && Character.isLowerCase(s.charAt(i - 1))) {
        words.append(' ');
      }
      words.append(i == 0 ? Character.toUpperCase(c) : c);
    }
    return words.toString();
  }
}
