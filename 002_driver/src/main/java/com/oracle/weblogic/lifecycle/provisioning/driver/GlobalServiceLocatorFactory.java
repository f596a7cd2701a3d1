package com.oracle.weblogic.lifecycle.provisioning.driver;

import javax.inject.Singleton;

import org.glassfish.hk2.api.Factory;
import org.glassfish.hk2.api.ServiceLocator;
import org.jvnet.hk2.annotations.Service;

import weblogic.server.GlobalServiceLocator;

/**
 * A {@link Factory} whose {@link #provide()} method returns {@link
 * weblogic.server.GlobalServiceLocator#getServiceLocator()} as its value.
 *
 * @see weblogic.server.GlobalServiceLocator#getServiceLocator()
 *
 * @see #provide()
 *
 * @see Global
 */
@Service // annotation indicates this bean should be placed in the HK2 registry as an @Service
@Singleton // so we create only one instance
public final class GlobalServiceLocatorFactory implements Factory<ServiceLocator> {

  /**
   * Creates a new {@link GlobalServiceLocatorFactory}.
   */
  public GlobalServiceLocatorFactory() {
    super();
  }

  /**
   * Returns the {@link ServiceLocator} that pertains to the entire Oracle WebLogic Server domain.
   *
   * @return the domain-wide {@link ServiceLocator}
   *
   * @see ServiceLocator
   *
   * @see #dispose(ServiceLocator)
   *
   * @see weblogic.server.GlobalServiceLocator#getServiceLocator()
   */
  @Global // qualifies the provided ServiceLocator as the domain-wide one
  @Singleton // so we create only one instance
  @Override
  public final ServiceLocator provide() {
    // Returns the server's existing domain-wide locator instead of building one. Since this
    // factory never creates it, dispose(ServiceLocator) leaves it alone. The value is passed
    // through without a null check.
    return GlobalServiceLocator.getServiceLocator();
  }

  /**
   * Does nothing, so the domain-wide {@link ServiceLocator} is never shut down by this factory.
   *
   * @param serviceLocator ignored.
   *
   * @see #provide()
   *
   * @see ServiceLocator
   *
   * @see weblogic.server.GlobalServiceLocator#getServiceLocator()
   */
  @Override
  public final void dispose(final ServiceLocator serviceLocator) {}

}
