/*
 * Stand-in for the host's management service: the runtime access bound in the global service locator by the start.
 */
package weblogic.management.provider;

import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.server.GlobalServiceLocator;

public final class ManagementService {

  private ManagementService() {
  }

  public static RuntimeAccess getRuntimeAccess(AuthenticatedSubject subject) {
    return GlobalServiceLocator.getServiceLocator().getService(RuntimeAccess.class);
  }

  public static boolean isRuntimeAccessInitialized() {
    return getRuntimeAccess(null) != null;
  }
}
