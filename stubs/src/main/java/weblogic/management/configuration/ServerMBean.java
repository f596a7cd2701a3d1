/*
 * Stand-in for the host's configuration bean of a server: a target with its listen address and port.
 */
package weblogic.management.configuration;

public interface ServerMBean extends TargetMBean {

  String getName();

  String getListenAddress();

  int getListenPort();
}
