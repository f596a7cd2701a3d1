/*
 * Stand-in for the host's principal authenticator of a realm: impersonates a user that one of the realm's user
 * readers knows.
 */
package weblogic.security.service;

import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.UserReaderMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;

public class PrincipalAuthenticator {

  private final RealmMBean realm;

  PrincipalAuthenticator(RealmMBean realm) {
    this.realm = realm;
  }

  public AuthenticatedSubject impersonateIdentity(String name) throws LoginException {
    for (AuthenticationProviderMBean provider : realm == null ? new AuthenticationProviderMBean[0]
                                                              : realm.getAuthenticationProviders()) {
      if (provider instanceof UserReaderMBean && ((UserReaderMBean) provider).userExists(name)) {
        // The subject returned here holds no principal for the named user, unlike WebLogic, whose
        // impersonated subject carries that user's principals.
        return new AuthenticatedSubject();
      }
    }
    throw new FailedLoginException("User " + name + " is not known to the realm");
  }
}
