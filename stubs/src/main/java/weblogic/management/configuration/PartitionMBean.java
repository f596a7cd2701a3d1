/*
 * Stand-in for the host's configuration bean of a partition.
 */
package weblogic.management.configuration;

public interface PartitionMBean {

  String getName();
}
