/*
 * Stand-in for the host's work manager: scheduled work runs on a pool of daemon threads.
 */
package weblogic.work;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManager {

  private final ExecutorService executor = Executors.newCachedThreadPool(work -> {
    Thread thread = new Thread(work, "system work");
    thread.setDaemon(true);
    return thread;
  });

  WorkManager() {
  }

  public void schedule(Runnable work) {
    executor.execute(work);
  }
}
