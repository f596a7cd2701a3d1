/*
 * Stand-in for the host's lifecycle manager end point: a runtime of the domain reachable at a URL.
 */
package weblogic.management.configuration;

public interface LifecycleManagerEndPointMBean {

  boolean isEnabled();

  String getURL();

  String getRuntimeName();

  String getUsername();

  String getPassword();
}
