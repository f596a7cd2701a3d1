package com.oracle.weblogic.lifecycle.provisioning.driver;

import com.oracle.weblogic.lifecycle.provisioning.driver.utils.ProvisionerUtils;

import javax.ws.rs.core.Feature;
import javax.ws.rs.core.FeatureContext;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.extras.ExtrasUtilities;
import org.glassfish.hk2.utilities.binding.AbstractBinder;
import org.glassfish.jersey.ServiceLocatorProvider;

import weblogic.server.GlobalServiceLocator;

/**
 * A {@link Feature} that allows (through injection) JAX-RS resources recognized in this driver's artifact to have
 * the Oracle WebLogic Server domain-wide {@link ServiceLocator} and {@link ProvisionerUtils} injected into them.
 *
 * @see Feature
 *
 * @see FeatureContext
 */
public final class GlobalServiceLocatorFeature implements Feature {

  /**
   * Creates a new {@link GlobalServiceLocatorFeature}.
   */
  public GlobalServiceLocatorFeature() {
    super();
  }

  /**
   * Registers an {@link AbstractBinder} with the supplied {@link FeatureContext} that makes a {@link Global}-qualified
   * {@link ServiceLocator} and {@link ProvisionerUtils} available for injection into this driver's resources.
   *
   * @param featureContext the {@link FeatureContext} to use; may be {@code null} in which case {@code false} will be
   * returned
   *
   * @return {@code true} if {@code featureContext} was non-{@code null}; {@code false} otherwise
   */
  @Override // Feature
  public final boolean configure(final FeatureContext featureContext) {
    final boolean returnValue;
    // Returning false tells JAX-RS the feature was not enabled, and nothing is registered.
    if (featureContext == null) {
      returnValue = false;
    } else {
      /*
       * Register an AbstractBinder containing our injectables: a factory that provides a Global-qualified
       * ServiceLocator, and ProvisionerUtils.
       */
      featureContext.register(new AbstractBinder() {
          // The Global qualifier comes from the annotation on
          // GlobalServiceLocatorFactory.provide(). Without it, injection points asking for a
          // Global ServiceLocator would not match this factory. ProvisionerUtils is bound only
          // here, so resources that inject it depend on this binder.
          @Override
          protected final void configure() {
            // Whenever something asks for the Global ServiceLocator, the Factory's provide() method is invoked on
            // demand.
            this.addActiveFactoryDescriptor(GlobalServiceLocatorFactory.class);
            // Make ProvisionerUtils available for injection.
            this.addActiveDescriptor(ProvisionerUtils.class);
          }
        });
      // Signals to JAX-RS that the feature is enabled for this configuration.
      returnValue = true;
    }
    return returnValue;
  }

  /**
   * Imports the Oracle WebLogic Server domain-wide {@link ServiceLocator} into the Jersey-level {@link
   * ServiceLocator} residing inside the supplied {@link FeatureContext}.
   *
   * @param featureContext the {@link FeatureContext} to use; may be {@code null} in which case no work will be done
   *
   * @see ExtrasUtilities#bridgeServiceLocator(ServiceLocator, ServiceLocator)
   */
  private final void bridgeServiceLocators(final FeatureContext featureContext) {
    if (featureContext != null) {
      final ServiceLocator globalServiceLocator = GlobalServiceLocator.getServiceLocator();
      if (globalServiceLocator != null) {
        final ServiceLocator jerseyServiceLocator = ServiceLocatorProvider.getServiceLocator(featureContext);
        if (jerseyServiceLocator != null) {
          // Bridge the two ServiceLocators together.
          ExtrasUtilities.bridgeServiceLocator(jerseyServiceLocator, globalServiceLocator);
        }
      }
    }
  }
}
