/*
 * Stand-in for the lifecycle configuration's plugin entry: a lifecycle provider library by name and path.
 */
package com.oracle.weblogic.lifecycle.config;

public class Plugin {

  private final String name;

  private final String path;

  public Plugin(String name, String path) {
    this.name = name;
    this.path = path;
  }

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }
}
