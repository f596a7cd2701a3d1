/*
 * Stand-in for the host's work manager factory: one system work manager.
 */
package weblogic.work;

public final class WorkManagerFactory {

  private static final WorkManagerFactory INSTANCE = new WorkManagerFactory();

  private final WorkManager system = new WorkManager();

  private WorkManagerFactory() {
  }

  public static WorkManagerFactory getInstance() {
    return INSTANCE;
  }

  public WorkManager getSystem() {
    return system;
  }
}
