/*
 * Stand-in for the lifecycle configuration's environment entry.
 */
package com.oracle.weblogic.lifecycle.config;

public class Environment {

  private final String name;

  public Environment(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
