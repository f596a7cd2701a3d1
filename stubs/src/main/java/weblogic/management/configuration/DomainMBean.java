/*
 * Stand-in for the host's domain configuration bean: the members the lifecycle and management-bean REST parts call.
 */
package weblogic.management.configuration;

public interface DomainMBean {

  String getName();

  ServerMBean lookupServer(String name);

  PartitionMBean lookupPartition(String name);

  SystemResourceMBean lookupSystemResource(String name);

  SystemResourceMBean createSystemResource(String name);

  SystemResourceMBean createSystemResource(String name, String descriptorFileName);

  LifecycleManagerConfigMBean getLifecycleManagerConfig();

  SecurityConfigurationMBean getSecurityConfiguration();
}
