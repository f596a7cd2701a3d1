/*
 * Stand-in for the lifecycle configuration's environments.
 */
package com.oracle.weblogic.lifecycle.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Environments {

  private final List<Environment> environments = new CopyOnWriteArrayList<>();

  public List<Environment> getEnvironments() {
    return environments;
  }

  public Environment getEnvironmentByName(String name) {
    for (Environment environment : environments) {
      if (environment.getName().equals(name)) {
        return environment;
      }
    }
    return null;
  }
}
