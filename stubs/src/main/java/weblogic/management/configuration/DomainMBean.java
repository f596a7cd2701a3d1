/*
 * Stand-in for the host's domain configuration bean: the members the lifecycle REST part calls.
 */
package weblogic.management.configuration;

public interface DomainMBean {

  LifecycleManagerConfigMBean getLifecycleManagerConfig();

  SecurityConfigurationMBean getSecurityConfiguration();
}
