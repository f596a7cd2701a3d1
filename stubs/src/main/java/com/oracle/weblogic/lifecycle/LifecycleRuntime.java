/*
 * Stand-in for the lifecycle manager's runtime: its partitions, and the states of its servers and the sizes of its
 * clusters as its operations leave them, in memory.
 */
package com.oracle.weblogic.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.oracle.weblogic.lifecycle.properties.PropertyValue;

public class LifecycleRuntime {

  private final RuntimeManager manager;

  private final String type;

  private final String name;

  private final Map<String, LifecyclePartition> partitions = Collections.synchronizedMap(new LinkedHashMap<>());

  final Map<String, String> serverStates = new ConcurrentHashMap<>();

  final Map<String, Integer> clusterSizes = new ConcurrentHashMap<>();

  LifecycleRuntime(RuntimeManager manager, String type, String name) {
    this.manager = manager;
    this.type = type;
    this.name = name;
  }

  public String getRuntimeType() {
    return type;
  }

  public String getRuntimeName() {
    return name;
  }

  public List<LifecyclePartition> getPartitions() {
    synchronized (partitions) {
      return new ArrayList<>(partitions.values());
    }
  }

  public LifecyclePartition getPartition(String partitionName) {
    return partitions.get(partitionName);
  }

  public LifecyclePartition createPartition(String partitionName, Map<String, PropertyValue> properties)
      throws LifecycleException {
    LifecyclePartition partition = registerPartition(partitionName, UUID.randomUUID().toString());
    partition.properties.putAll(properties);
    return partition;
  }

  public LifecyclePartition registerPartition(String partitionName, String id) throws LifecycleException {
    if (partitionName == null) {
      throw new LifecycleException("A partition needs a name");
    }
    LifecyclePartition partition = new LifecyclePartition(partitionName, id, name, type);
    if (partitions.putIfAbsent(partitionName, partition) != null) {
      throw new LifecycleException("Partition " + partitionName + " already exists on runtime " + name);
    }
    return partition;
  }

  public LifecyclePartition updatePartition(String partitionName, Map<String, PropertyValue> properties)
      throws LifecycleException {
    LifecyclePartition partition = existing(partitionName);
    partition.properties.putAll(properties);
    return partition;
  }

  public void deletePartition(String partitionName, Map<String, PropertyValue> properties) throws LifecycleException {
    partitions.remove(existing(partitionName).getPartitionName());
  }

  public void unregisterPartition(String partitionName) throws LifecycleException {
    partitions.remove(existing(partitionName).getPartitionName());
  }

  /** Brings the environments' partitions of this runtime in line with the partitions it holds now. */
  public void syncPartitions() {
    manager.lifecycleManager.sync(name);
  }

  private LifecyclePartition existing(String partitionName) throws LifecycleException {
    LifecyclePartition partition = partitionName == null ? null : partitions.get(partitionName);
    if (partition == null) {
      throw new LifecycleException("Partition " + partitionName + " on runtime " + name + " could not be found");
    }
    return partition;
  }
}
