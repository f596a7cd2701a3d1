/*
 * Stand-in for the lifecycle manager's environment, in memory: partitions of registered runtimes, the associations
 * between them, and the operations on them. An operation that would not change its partition's state starts no task.
 */
package com.oracle.weblogic.lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Environment {

  private final String name;

  private final RuntimeManager runtimes;

  private final LifecycleTaskManager tasks;

  private final List<LifecyclePartition> partitions = new ArrayList<>();

  private final Set<List<String>> associations = ConcurrentHashMap.newKeySet();

  /** The name of the orchestration that built this environment, if one did. */
  volatile String orchestration;

  Environment(String name, RuntimeManager runtimes, LifecycleTaskManager tasks) {
    this.name = name;
    this.runtimes = runtimes;
    this.tasks = tasks;
  }

  public String getName() {
    return name;
  }

  public synchronized List<LifecyclePartition> getPartitions() {
    return new ArrayList<>(partitions);
  }

  /** Adds the partition, in place of one of the same name on the same runtime. */
  public synchronized void addPartition(LifecyclePartition partition) {
    partitions.removeIf(p -> same(p, partition));
    partitions.add(partition);
  }

  public synchronized void removePartition(String partitionType, String partitionName) throws LifecycleException {
    if (!partitions.removeIf(p -> p.getPartitionType().equals(partitionType)
                                  && p.getPartitionName().equals(partitionName))) {
      throw new LifecycleException("Partition " + partitionName + " is not in environment " + name);
    }
  }

  public void associate(LifecyclePartition partition1, LifecyclePartition partition2, Map<String, Object> properties)
      throws LifecycleException {
    // The properties are ignored here, and the pair of partitions is only recorded in memory. The
    // library's environment instead passes both partitions and the properties on to their
    // runtimes' plugins.
    if (!associations.add(association(partition1, partition2))) {
      throw new LifecycleException("The partitions are already associated in environment " + name);
    }
  }

  public void dissociate(LifecyclePartition partition1, LifecyclePartition partition2, Map<String, Object> properties)
      throws LifecycleException {
    if (!associations.remove(association(partition1, partition2))) {
      throw new LifecycleException("The partitions are not associated in environment " + name);
    }
  }

  /** Moves the partition, with its id and properties, to the given runtime. */
  public synchronized void migratePartition(LifecyclePartition partition, LifecycleRuntime runtime, String phase,
                                            Map<String, Object> properties) throws LifecycleException {
    LifecyclePartition moved = runtime.registerPartition(partition.getPartitionName(), partition.getId());
    moved.properties.putAll(partition.properties);
    LifecycleRuntime source = runtimes.getRuntime(partition.getRuntimeName());
    if (source != null) {
      source.unregisterPartition(partition.getPartitionName());
    }
    partitions.replaceAll(p -> same(p, partition) ? moved : p);
  }

  public Map<String, List<LifecycleTask>> quiesce(LifecyclePartition partition, String phase,
                                                  Map<String, Object> properties) throws LifecycleException {
    return partitionTask("quiescePartition", "SHUTDOWN", partition, phase, properties);
  }

  public Map<String, List<LifecycleTask>> start(LifecyclePartition partition, String phase,
                                                Map<String, Object> properties) throws LifecycleException {
    return partitionTask("startPartition", "RUNNING", partition, phase, properties);
  }

  public Map<String, List<LifecycleTask>> restart(LifecyclePartition partition, String phase,
                                                  Map<String, Object> properties) throws LifecycleException {
    return partitionTask("restartPartition", null, partition, phase, properties);
  }

  private Map<String, List<LifecycleTask>> partitionTask(String operation, String state, LifecyclePartition partition,
                                                         String phase, Map<String, Object> properties) {
    Map<String, List<LifecycleTask>> result = new HashMap<>();
    if (state != null && state.equals(partition.state)) {
      return result;
    }
    Map<String, String> taskProperties = new HashMap<>();
    taskProperties.put("operation", operation);
    taskProperties.put("partitionName", partition.getPartitionName());
    taskProperties.put("phase", phase);
    taskProperties.put("source", String.valueOf(properties.get("source")));
    LifecycleTask task = tasks.start(partition.getRuntimeName(), partition.getPartitionType(), taskProperties,
                                     () -> partition.state = state == null ? "RUNNING" : state);
    result.put(partition.getId(), new ArrayList<>(Arrays.asList(task)));
    return result;
  }

  /** Drops the partitions (of the named runtime, or of all) that their runtime no longer holds. */
  synchronized void sync(String runtimeName) {
    for (ListIterator<LifecyclePartition> i = partitions.listIterator(); i.hasNext();) {
      LifecyclePartition partition = i.next();
      if (runtimeName == null || runtimeName.equals(partition.getRuntimeName())) {
        LifecycleRuntime runtime = runtimes.getRuntime(partition.getRuntimeName());
        LifecyclePartition current = runtime == null ? null : runtime.getPartition(partition.getPartitionName());
        if (current == null) {
          i.remove();
        } else {
          i.set(current);
        }
      }
    }
  }

  private static boolean same(LifecyclePartition p1, LifecyclePartition p2) {
    return p1.getRuntimeName().equals(p2.getRuntimeName()) && p1.getPartitionName().equals(p2.getPartitionName());
  }

  private static List<String> association(LifecyclePartition partition1, LifecyclePartition partition2) {
    return Arrays.asList(partition1.getRuntimeName(), partition1.getPartitionName(),
                         partition2.getRuntimeName(), partition2.getPartitionName());
  }
}
