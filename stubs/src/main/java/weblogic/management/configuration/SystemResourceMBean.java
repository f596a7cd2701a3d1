/*
 * Stand-in for the host's configuration bean of a system resource, with its type and targets.
 */
package weblogic.management.configuration;

public interface SystemResourceMBean {

  String getName();

  String getType();

  TargetMBean[] getTargets();
}
