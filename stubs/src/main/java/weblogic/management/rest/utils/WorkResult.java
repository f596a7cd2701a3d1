/*
 * Stand-in for the host's result of a unit of work: its identity, and its result or failure.
 */
package weblogic.management.rest.utils;

public class WorkResult<I, R> {

  private final I identity;

  private R result;

  private Throwable failure;

  WorkResult(I identity) {
    this.identity = identity;
  }

  void succeeded(R result) {
    this.result = result;
  }

  void failed(Throwable failure) {
    this.failure = failure;
  }

  public I getIdentity() {
    return identity;
  }

  public boolean succeeded() {
    return failure == null;
  }

  public R getResult() {
    return result;
  }
}
