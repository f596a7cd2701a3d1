/*
 * Stand-in for the lifecycle manager's configuration (lifecycle-config.xml in the host), kept in memory: the
 * registered runtimes, the environments, the plugins and the tenants.
 */
package com.oracle.weblogic.lifecycle.config;

public class LifecycleConfig {

  private final Runtimes runtimes = new Runtimes();

  private final Environments environments = new Environments();

  private final Plugins plugins = new Plugins();

  private final Tenants tenants = new Tenants();

  public Runtimes getRuntimes() {
    return runtimes;
  }

  public Environments getEnvironments() {
    return environments;
  }

  public Plugins getPlugins() {
    return plugins;
  }

  public Tenants getTenants() {
    return tenants;
  }
}
