/*
 * Stand-in for the host's lifecycle manager settings of the domain: deployment type (none, admin or cluster) and
 * end points.
 */
package weblogic.management.configuration;

public interface LifecycleManagerConfigMBean {

  String getDeploymentType();

  void setDeploymentType(String deploymentType);

  LifecycleManagerEndPointMBean[] getEndPoints();
}
