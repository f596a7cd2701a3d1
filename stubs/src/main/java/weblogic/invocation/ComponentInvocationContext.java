/*
 * Stand-in for the host's component invocation context.
 */
package weblogic.invocation;

public interface ComponentInvocationContext {

  boolean isGlobalRuntime();
}
