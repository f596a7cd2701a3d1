/*
 * Stand-in for the host's message helpers: the locale of a request.
 */
package org.glassfish.admin.rest.utils;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class MessageUtil {

  protected static Locale getLocale(HttpServletRequest request) {
    return request == null ? null : request.getLocale();
  }
}
