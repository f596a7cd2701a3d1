/*
 * Stand-in for the lifecycle manager's task manager: the tasks of every operation, found by runtime, type and
 * properties; each completes the given number of milliseconds after it starts.
 */
package com.oracle.weblogic.lifecycle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class LifecycleTaskManager {

  private final List<LifecycleTask> tasks = new CopyOnWriteArrayList<>();

  private final AtomicInteger count = new AtomicInteger();

  private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(work -> {
    Thread thread = new Thread(work, "lifecycle tasks");
    thread.setDaemon(true);
    return thread;
  });

  private final long millis;

  public LifecycleTaskManager(long millis) {
    this.millis = millis;
  }

  /** Starts a task named by the given properties and a new task name; the work is done when it completes. */
  LifecycleTask start(String runtimeName, String type, Map<String, String> properties, Runnable work) {
    properties.put("taskname", "task" + count.incrementAndGet());
    LifecycleTask task = new LifecycleTask(runtimeName, type, properties);
    tasks.add(task);
    timer.schedule(() -> task.complete(work), millis, TimeUnit.MILLISECONDS);
    return task;
  }

  public LifecycleTask getLifecycleTask(String runtimeName, String type, Map<String, String> properties) {
    for (LifecycleTask task : tasks) {
      if (task.matches(runtimeName, type, properties)) {
        return task;
      }
    }
    return null;
  }

  public void cancelTask(String runtimeName, String type, Map<String, String> properties) {
    LifecycleTask task = getLifecycleTask(runtimeName, type, properties);
    if (task != null) {
      task.cancel();
    }
  }
}
