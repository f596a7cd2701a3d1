/*
 * Stand-in for the lifecycle configuration's runtimes.
 */
package com.oracle.weblogic.lifecycle.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Runtimes {

  private final List<Runtime> runtimes = new CopyOnWriteArrayList<>();

  public List<Runtime> getRuntimes() {
    return runtimes;
  }

  public Runtime getRuntimeByName(String name) {
    for (Runtime runtime : runtimes) {
      if (runtime.getName().equals(name)) {
        return runtime;
      }
    }
    return null;
  }
}
