/*
 * Stand-in for the host's runtime bean of the domain: its servers' runtimes and deployment jobs.
 */
package weblogic.management.runtime;

public interface DomainRuntimeMBean {

  ServerRuntimeMBean[] getServerRuntimes();

  DeploymentProgressObjectMBean[] getDeploymentProgressObjects();
}
