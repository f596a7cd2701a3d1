/*
 * Stand-in for the host's security bean: a provider that reads users.
 */
package weblogic.management.security.authentication;

public interface UserReaderMBean extends AuthenticationProviderMBean {

  boolean userExists(String name);
}
