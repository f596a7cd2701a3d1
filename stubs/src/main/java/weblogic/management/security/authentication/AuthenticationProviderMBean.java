/*
 * Stand-in for the host's security bean: an authentication provider of a realm.
 */
package weblogic.management.security.authentication;

public interface AuthenticationProviderMBean {
}
