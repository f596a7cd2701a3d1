/*
 * Stand-in for the lifecycle manager's configuration factory: the one in-memory configuration of the domain.
 */
package com.oracle.weblogic.lifecycle.core;

import com.oracle.weblogic.lifecycle.config.LifecycleConfig;

public class LifecycleConfigFactory {

  private final LifecycleConfig config;

  public LifecycleConfigFactory(LifecycleConfig config) {
    this.config = config;
  }

  public LifecycleConfig getLifecycleConfig() {
    return config;
  }
}
