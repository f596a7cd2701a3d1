/*
 * Stand-in for the lifecycle manager's orchestrator, in memory. An orchestration is a JSON object: its name under
 * "orchestrationName", and one argument per registered runtime, named after it, holding the properties of the
 * partition to create there: "partition" names it (the environment's name by default), a string is a plain value,
 * an array holds nested properties ({"name", "value" | "confidentialValue" | "properties"}). Orchestrating builds an
 * environment of these partitions; deleting the orchestration deletes them and the environment.
 */
package com.oracle.weblogic.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonString;
import javax.json.JsonValue;

import com.oracle.weblogic.lifecycle.properties.PropertyValue;
import com.oracle.weblogic.lifecycle.properties.PropertyValueFactory;

public class Orchestrator {

  private static final String NAME = "orchestrationName";

  private final LifecycleManager lifecycleManager;

  private final RuntimeManager runtimes;

  public Orchestrator(LifecycleManager lifecycleManager, RuntimeManager runtimes) {
    this.lifecycleManager = lifecycleManager;
    this.runtimes = runtimes;
  }

  public synchronized Environment orchestrate(String name, JsonObject orchestration) throws LifecycleException {
    for (String runtimeName : orchestration.keySet()) {
      if (!NAME.equals(runtimeName) && runtimes.getRuntime(runtimeName) == null) {
        throw new LifecycleException("Runtime " + runtimeName + " could not be found");
      }
    }
    Environment environment = lifecycleManager.createEnvironment(name);
    environment.orchestration = orchestration.getString(NAME);
    for (Map.Entry<String, JsonValue> argument : orchestration.entrySet()) {
      if (!NAME.equals(argument.getKey())) {
        Map<String, PropertyValue> properties = properties(argument.getValue().asJsonObject());
        PropertyValue partition = properties.remove("partition");
        environment.addPartition(runtimes.getRuntime(argument.getKey())
            .createPartition(partition == null ? name : (String) partition.getValue(), properties));
      }
    }
    return environment;
  }

  public boolean deleteOrchestration(String name, JsonObject orchestration) throws LifecycleException {
    return deleteOrchestration(name, orchestration.getString(NAME));
  }

  public synchronized boolean deleteOrchestration(String name, String orchestration) throws LifecycleException {
    Environment environment = orchestrated(name, orchestration);
    if (environment == null) {
      return false;
    }
    for (LifecyclePartition partition : environment.getPartitions()) {
      delete(environment, partition);
    }
    return lifecycleManager.deleteEnvironment(name);
  }

  public synchronized boolean deleteOrchestration(String name, String partitionName, String partitionType,
                                                  String orchestration) throws LifecycleException {
    Environment environment = orchestrated(name, orchestration);
    if (environment == null) {
      return false;
    }
    for (LifecyclePartition partition : environment.getPartitions()) {
      if (partition.getPartitionName().equals(partitionName) && partition.getPartitionType().equals(partitionType)) {
        delete(environment, partition);
        return true;
      }
    }
    return false;
  }

  private Environment orchestrated(String name, String orchestration) {
    Environment environment = lifecycleManager.getEnvironment(name);
    return environment != null && orchestration.equals(environment.orchestration) ? environment : null;
  }

  private void delete(Environment environment, LifecyclePartition partition) throws LifecycleException {
    LifecycleRuntime runtime = runtimes.getRuntime(partition.getRuntimeName());
    if (runtime != null && runtime.getPartition(partition.getPartitionName()) != null) {
      runtime.deletePartition(partition.getPartitionName(), new LinkedHashMap<>());
    }
    environment.removePartition(partition.getPartitionType(), partition.getPartitionName());
  }

  private static Map<String, PropertyValue> properties(JsonObject argument) {
    Map<String, PropertyValue> properties = new LinkedHashMap<>();
    for (Map.Entry<String, JsonValue> property : argument.entrySet()) {
      properties.put(property.getKey(), property.getValue() instanceof JsonArray
          ? PropertyValueFactory.getPropertiesPropertyValue(nested(property.getValue().asJsonArray()))
          : PropertyValueFactory.getStringPropertyValue(((JsonString) property.getValue()).getString()));
    }
    return properties;
  }

  private static Map<String, PropertyValue> nested(JsonArray array) {
    Map<String, PropertyValue> properties = new LinkedHashMap<>();
    for (JsonObject property : array.getValuesAs(JsonObject.class)) {
      String name = property.getString("name");
      if (property.containsKey("properties")) {
        properties.put(name, PropertyValueFactory.getPropertiesPropertyValue(nested(property.getJsonArray("properties"))));
      } else if (property.containsKey("confidentialValue")) {
        properties.put(name, PropertyValueFactory.getConfidentialPropertyValue(property.getString("confidentialValue")));
      } else {
        properties.put(name, PropertyValueFactory.getStringPropertyValue(property.getString("value", null)));
      }
    }
    return properties;
  }
}
