/*
 * Stand-in for the host's configuration bean of an application deployment.
 */
package weblogic.management.configuration;

public interface AppDeploymentMBean {

  String getName();

  String getSourcePath();
}
