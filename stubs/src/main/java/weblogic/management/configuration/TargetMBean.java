/*
 * Stand-in for the host's configuration bean of a deployment target.
 */
package weblogic.management.configuration;

public interface TargetMBean {

  String getName();
}
