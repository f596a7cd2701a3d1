/*
 * Stand-in for the host's domain-wide HK2 service locator; the start fills it with the stand-in services.
 */
package weblogic.server;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;

public final class GlobalServiceLocator {

  private static final ServiceLocator LOCATOR = ServiceLocatorUtilities.createAndPopulateServiceLocator("global");

  private GlobalServiceLocator() {
  }

  public static ServiceLocator getServiceLocator() {
    return LOCATOR;
  }
}
