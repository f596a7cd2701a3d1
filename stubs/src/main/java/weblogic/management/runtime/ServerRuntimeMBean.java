/*
 * Stand-in for the host's runtime bean of a server.
 */
package weblogic.management.runtime;

public interface ServerRuntimeMBean {

  String getName();

  boolean isAdminServer();

  boolean isRestartRequired();

  String[] getPendingRestartSystemResources();

  PartitionRuntimeMBean[] getPartitionRuntimes();

  JVMRuntimeMBean getJVMRuntime();

  WLDFRuntimeMBean getWLDFRuntime();
}
