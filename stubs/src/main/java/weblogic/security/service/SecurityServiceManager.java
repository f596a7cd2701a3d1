/*
 * Stand-in for the host's security service: the domain's one realm, its authenticator, and running an action as a
 * subject (this server checks no permissions, so the action simply runs).
 */
package weblogic.security.service;

import java.security.PrivilegedAction;

import weblogic.management.provider.DomainAccess;
import weblogic.management.provider.ManagementService;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.server.GlobalServiceLocator;

public final class SecurityServiceManager {

  private SecurityServiceManager() {
  }

  public static String getAdministrativeRealmName() {
    return GlobalServiceLocator.getServiceLocator().getService(DomainAccess.class).getRealmName();
  }

  public static String getContextSensitiveRealmName() {
    return getAdministrativeRealmName();
  }

  public static PrincipalAuthenticator getPrincipalAuthenticator(AuthenticatedSubject kernelId, String realmName) {
    return new PrincipalAuthenticator(
        ManagementService.getRuntimeAccess(kernelId).getDomain().getSecurityConfiguration().lookupRealm(realmName));
  }

  public static Object runAs(AuthenticatedSubject kernelId, AuthenticatedSubject subject, PrivilegedAction<?> action) {
    return action.run();
  }
}
