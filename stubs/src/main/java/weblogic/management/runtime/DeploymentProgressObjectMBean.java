/*
 * Stand-in for the host's runtime bean of a deployment job: its state, failed targets and each target's exceptions.
 */
package weblogic.management.runtime;

public interface DeploymentProgressObjectMBean {

  String getName();

  String getState();

  String[] getFailedTargets();

  Exception[] getExceptions(String target);
}
