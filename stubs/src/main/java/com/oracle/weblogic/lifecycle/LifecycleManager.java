/*
 * Stand-in for the lifecycle manager, in memory: the environments, kept in step with the lifecycle configuration's
 * environments, over the runtimes of the runtime manager. Syncing an environment drops the partitions whose runtime
 * no longer holds them.
 */
package com.oracle.weblogic.lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.oracle.weblogic.lifecycle.config.LifecycleConfig;

public class LifecycleManager {

  private final LifecycleConfig config;

  private final RuntimeManager runtimes;

  private final LifecycleTaskManager tasks;

  private final Map<String, Environment> environments = new ConcurrentHashMap<>();

  public LifecycleManager(LifecycleConfig config, RuntimeManager runtimes, LifecycleTaskManager tasks) {
    this.config = config;
    this.runtimes = runtimes;
    this.tasks = tasks;
    runtimes.lifecycleManager = this;
  }

  public synchronized Environment createEnvironment(String name) throws LifecycleException {
    if (name == null || environments.containsKey(name)) {
      throw new LifecycleException("An environment needs a name not taken: " + name);
    }
    Environment environment = new Environment(name, runtimes, tasks);
    environments.put(name, environment);
    config.getEnvironments().getEnvironments().add(new com.oracle.weblogic.lifecycle.config.Environment(name));
    return environment;
  }

  public Environment getEnvironment(String name) {
    return name == null ? null : environments.get(name);
  }

  /** The environment holding the partition of that id on that runtime. */
  public Environment getEnvironment(String partitionId, String runtimeName) {
    for (Environment environment : environments.values()) {
      for (LifecyclePartition partition : environment.getPartitions()) {
        if (partition.getId().equals(partitionId) && partition.getRuntimeName().equals(runtimeName)) {
          return environment;
        }
      }
    }
    return null;
  }

  public synchronized boolean deleteEnvironment(String name) {
    if (name == null || environments.remove(name) == null) {
      return false;
    }
    config.getEnvironments().getEnvironments().remove(config.getEnvironments().getEnvironmentByName(name));
    return true;
  }

  public void syncEnvironment(String name) throws LifecycleException {
    Environment environment = getEnvironment(name);
    if (environment == null) {
      throw new LifecycleException("Environment " + name + " could not be found");
    }
    environment.sync(null);
  }

  public void syncEnvironments() {
    sync(null);
  }

  void sync(String runtimeName) {
    for (Environment environment : environments.values()) {
      environment.sync(runtimeName);
    }
  }
}
