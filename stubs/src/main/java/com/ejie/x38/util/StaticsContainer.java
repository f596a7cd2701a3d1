/*
 * Stand-in for the web framework's holder of the statics (styles, scripts, images) URL; the start sets it from its
 * settings file.
 */
package com.ejie.x38.util;

public final class StaticsContainer {

  public static String staticsUrl;

  private StaticsContainer() {
  }
}
