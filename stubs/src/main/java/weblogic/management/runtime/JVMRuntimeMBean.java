/*
 * Stand-in for the host's runtime bean of a server's JVM.
 */
package weblogic.management.runtime;

public interface JVMRuntimeMBean {

  String getName();

  String getJavaVersion();

  long getHeapSizeCurrent();

  long getHeapFreeCurrent();

  long getUptime();
}
