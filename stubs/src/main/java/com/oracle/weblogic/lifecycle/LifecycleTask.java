/*
 * Stand-in for the lifecycle manager's task: an operation on a runtime or partition that runs for a moment, then
 * completes (its work done) unless it was cancelled. Its properties name it (operation, taskname, server, cluster,
 * partition or resource group, phase, source) and report it (status, progress, error).
 */
package com.oracle.weblogic.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LifecycleTask {

  static final String IN_PROGRESS = "TASK IN PROGRESS";

  private final String runtimeName;

  private final String type;

  private final Map<String, String> properties;

  LifecycleTask(String runtimeName, String type, Map<String, String> properties) {
    this.runtimeName = runtimeName;
    this.type = type;
    this.properties = new HashMap<>(properties);
    report(IN_PROGRESS, "processing", "");
  }

  public synchronized Map<String, String> getProperties() {
    return new HashMap<>(properties);
  }

  /** Whether this is a task of the runtime and type with every non-null property given. */
  synchronized boolean matches(String runtime, String runtimeType, Map<String, String> query) {
    if (!runtimeName.equals(runtime) || !Objects.equals(type, runtimeType)) {
      return false;
    }
    for (Map.Entry<String, String> entry : query.entrySet()) {
      if (entry.getValue() != null && !entry.getValue().equals(properties.get(entry.getKey()))) {
        return false;
      }
    }
    return true;
  }

  synchronized void complete(Runnable work) {
    if (IN_PROGRESS.equals(properties.get("status"))) {
      try {
        work.run();
        report("TASK COMPLETED", "success", "");
      } catch (RuntimeException e) {
        report("FAILED", "failure", String.valueOf(e.getMessage()));
      }
    }
  }

  synchronized void cancel() {
    if (IN_PROGRESS.equals(properties.get("status"))) {
      report("FAILED", "failure", "Cancelled");
    }
  }

  private void report(String status, String progress, String error) {
    properties.put("status", status);
    properties.put("progress", progress);
    properties.put("error", error);
  }
}
