/*
 * Stand-in for the lifecycle manager's runtime manager, in memory: the registered runtimes, kept in step with the
 * lifecycle configuration's runtimes, and their operations. An operation names its server (property serverName) or
 * cluster (clusterName), the runtime's name by default; one that would not change its server's state starts no task.
 */
package com.oracle.weblogic.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import com.oracle.weblogic.lifecycle.config.LifecycleConfig;
import com.oracle.weblogic.lifecycle.config.Runtime;
import com.oracle.weblogic.lifecycle.properties.PropertyValue;

public class RuntimeManager {

  private final LifecycleConfig config;

  private final LifecycleTaskManager tasks;

  private final Map<String, LifecycleRuntime> runtimes = new ConcurrentHashMap<>();

  /** Set by the lifecycle manager of these runtimes. */
  LifecycleManager lifecycleManager;

  public RuntimeManager(LifecycleConfig config, LifecycleTaskManager tasks) {
    this.config = config;
    this.tasks = tasks;
  }

  public LifecycleRuntime getRuntime(String name) {
    return name == null ? null : runtimes.get(name);
  }

  public synchronized LifecycleRuntime registerRuntime(String type, String name, Map<String, PropertyValue> properties)
      throws LifecycleException {
    if (type == null || name == null || runtimes.containsKey(name)) {
      throw new LifecycleException("A runtime needs a type and a name not taken: " + type + ", " + name);
    }
    Runtime runtimeCfg = new Runtime(type, name);
    runtimeCfg.update(properties);
    LifecycleRuntime runtime = new LifecycleRuntime(this, type, name);
    config.getRuntimes().getRuntimes().add(runtimeCfg);
    runtimes.put(name, runtime);
    return runtime;
  }

  public synchronized LifecycleRuntime updateRuntime(String type, String name, Map<String, PropertyValue> properties) {
    LifecycleRuntime runtime = getRuntime(name);
    if (runtime != null) {
      config.getRuntimes().getRuntimeByName(name).update(properties);
    }
    return runtime;
  }

  public synchronized void deleteRuntime(String type, String name) throws LifecycleException {
    if (runtimes.remove(name) == null) {
      throw new LifecycleException("Runtime " + name + " could not be found");
    }
    config.getRuntimes().getRuntimes().remove(config.getRuntimes().getRuntimeByName(name));
  }

  public LifecycleTask quiesceRuntime(String type, String name, String phase, String source, Properties properties)
      throws LifecycleException {
    return serverTask("quiesce_runtime", "SHUTDOWN", name, phase, source, properties);
  }

  public LifecycleTask startRuntime(String type, String name, String phase, String source, Properties properties)
      throws LifecycleException {
    return serverTask("start_runtime", "RUNNING", name, phase, source, properties);
  }

  public LifecycleTask scaleUp(String type, String name, int scaleFactor, Properties properties)
      throws LifecycleException {
    return clusterTask("scaleUp", scaleFactor, name, properties);
  }

  public LifecycleTask scaleDown(String type, String name, int scaleFactor, Properties properties)
      throws LifecycleException {
    return clusterTask("scaleDown", -scaleFactor, name, properties);
  }

  private LifecycleTask serverTask(String operation, String state, String name, String phase, String source,
                                   Properties properties) throws LifecycleException {
    LifecycleRuntime runtime = existing(name);
    String server = properties.getProperty("serverName", name);
    if (state.equals(runtime.serverStates.getOrDefault(server, "RUNNING"))) {
      return null;
    }
    Map<String, String> taskProperties = new HashMap<>();
    taskProperties.put("operation", operation);
    taskProperties.put("servername", server);
    taskProperties.put("phase", phase);
    taskProperties.put("source", source);
    return tasks.start(name, runtime.getRuntimeType(), taskProperties, () -> runtime.serverStates.put(server, state));
  }

  private LifecycleTask clusterTask(String operation, int change, String name, Properties properties)
      throws LifecycleException {
    LifecycleRuntime runtime = existing(name);
    String cluster = properties.getProperty("clusterName", name);
    Map<String, String> taskProperties = new HashMap<>();
    taskProperties.put("operation", operation);
    taskProperties.put("clusterName", cluster);
    return tasks.start(name, runtime.getRuntimeType(), taskProperties,
                       () -> runtime.clusterSizes.merge(cluster, change, Integer::sum));
  }

  private LifecycleRuntime existing(String name) throws LifecycleException {
    LifecycleRuntime runtime = getRuntime(name);
    if (runtime == null) {
      throw new LifecycleException("Runtime " + name + " could not be found");
    }
    return runtime;
  }
}
