/*
 * Stand-in for the older Jersey helper that hands out the HK2 service locator of a configuration; Jersey 2.41 keeps
 * it behind its injection manager.
 */
package org.glassfish.jersey;

import javax.ws.rs.core.FeatureContext;

import org.glassfish.hk2.api.ServiceLocator;

public final class ServiceLocatorProvider {

  private ServiceLocatorProvider() {
  }

  public static ServiceLocator getServiceLocator(FeatureContext featureContext) {
    return InjectionManagerProvider.getInjectionManager(featureContext).getInstance(ServiceLocator.class);
  }
}
