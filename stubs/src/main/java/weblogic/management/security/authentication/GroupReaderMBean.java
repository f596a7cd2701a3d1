/*
 * Stand-in for the host's security bean: a provider that reads groups.
 */
package weblogic.management.security.authentication;

public interface GroupReaderMBean extends AuthenticationProviderMBean {

  boolean groupExists(String name);
}
