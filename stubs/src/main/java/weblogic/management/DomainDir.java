/*
 * Stand-in for the host's domain directory facts: the domain's config dir, from the start's settings.
 */
package weblogic.management;

import weblogic.management.provider.DomainAccess;
import weblogic.server.GlobalServiceLocator;

public final class DomainDir {

  private DomainDir() {
  }

  public static String getConfigDir() {
    return GlobalServiceLocator.getServiceLocator().getService(DomainAccess.class).getConfigDir();
  }
}
