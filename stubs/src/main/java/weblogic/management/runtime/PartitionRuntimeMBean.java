/*
 * Stand-in for the host's runtime bean of a partition on a server.
 */
package weblogic.management.runtime;

public interface PartitionRuntimeMBean {

  String getName();

  boolean isRestartRequired();
}
