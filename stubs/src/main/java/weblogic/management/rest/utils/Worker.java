/*
 * Stand-in for the host's unit of work run by the work manager for one identity, keeping its result or failure.
 */
package weblogic.management.rest.utils;

import javax.servlet.http.HttpServletRequest;

public abstract class Worker<I, R> implements Runnable {

  private final WorkResult<I, R> result;

  protected Worker(HttpServletRequest request, I identity) {
    this.result = new WorkResult<>(identity);
  }

  public abstract R doWork(I identity) throws Exception;

  public void run() {
    try {
      result.succeeded(doWork(result.getIdentity()));
    } catch (Throwable t) {
      result.failed(t);
    }
  }

  public WorkResult<I, R> getResult() {
    return result;
  }
}
