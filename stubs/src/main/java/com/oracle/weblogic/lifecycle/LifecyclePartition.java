/*
 * Stand-in for the lifecycle manager's partition of a runtime: its name, provider id, runtime and type (the
 * runtime's type), its properties and its state (RUNNING or SHUTDOWN), in memory.
 */
package com.oracle.weblogic.lifecycle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.oracle.weblogic.lifecycle.properties.PropertyValue;

public class LifecyclePartition {

  private final String name;

  private final String id;

  private final String runtimeName;

  private final String type;

  final Map<String, PropertyValue> properties = Collections.synchronizedMap(new LinkedHashMap<>());

  volatile String state = "RUNNING";

  LifecyclePartition(String name, String id, String runtimeName, String type) {
    this.name = name;
    this.id = id;
    this.runtimeName = runtimeName;
    this.type = type;
  }

  public String getPartitionName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public String getRuntimeName() {
    return runtimeName;
  }

  public String getPartitionType() {
    return type;
  }
}
