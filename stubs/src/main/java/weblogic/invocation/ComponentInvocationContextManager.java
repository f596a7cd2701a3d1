/*
 * Stand-in for the host's invocation context manager: this server always runs in the global runtime.
 */
package weblogic.invocation;

public class ComponentInvocationContextManager {

  private static final ComponentInvocationContextManager INSTANCE = new ComponentInvocationContextManager();

  private static final ComponentInvocationContext GLOBAL = new ComponentInvocationContext() {
    @Override
    public boolean isGlobalRuntime() {
      return true;
    }
  };

  public static ComponentInvocationContextManager getInstance() {
    return INSTANCE;
  }

  public ComponentInvocationContext getCurrentComponentInvocationContext() {
    return GLOBAL;
  }
}
