/*
 * Stand-in for the host's security realm: its authentication providers.
 */
package weblogic.management.security;

import weblogic.management.security.authentication.AuthenticationProviderMBean;

public interface RealmMBean {

  AuthenticationProviderMBean[] getAuthenticationProviders();

  AuthenticationProviderMBean lookupAuthenticationProvider(String name);
}
