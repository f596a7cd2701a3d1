/*
 * Stand-in for the host's domain configuration bean, with only the members the management-bean REST part calls (the creators by name).
 */
package weblogic.management.configuration;

public interface DomainMBean {

  String getName();

  ServerMBean lookupServer(String name);

  PartitionMBean lookupPartition(String name);

  SystemResourceMBean lookupSystemResource(String name);

  SystemResourceMBean createSystemResource(String name);

  SystemResourceMBean createSystemResource(String name, String descriptorFileName);
}
