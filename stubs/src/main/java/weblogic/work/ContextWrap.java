/*
 * Stand-in for the host's context wrapper of scheduled work: this server has one (global) context, so the work
 * runs as it is.
 */
package weblogic.work;

public class ContextWrap implements Runnable {

  private final Runnable work;

  public ContextWrap(Runnable work) {
    this.work = work;
  }

  @Override
  public void run() {
    work.run();
  }
}
