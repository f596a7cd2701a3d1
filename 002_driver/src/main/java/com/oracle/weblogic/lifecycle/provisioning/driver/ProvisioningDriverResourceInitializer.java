package com.oracle.weblogic.lifecycle.provisioning.driver;

import com.oracle.weblogic.lifecycle.provisioning.driver.resources.DeprovisionerResource;
import com.oracle.weblogic.lifecycle.provisioning.driver.resources.ProvisionerCreateFormResource;
import com.oracle.weblogic.lifecycle.provisioning.driver.resources.ProvisionerResource;

import org.glassfish.admin.rest.debug.DebugLogger;
import org.glassfish.jersey.server.ResourceConfig;

import weblogic.invocation.ComponentInvocationContextManager;
import weblogic.management.rest.lib.utils.ResourceInitializer;
import weblogic.management.rest.lib.utils.ServerUtils;

/**
 * A {@link ResourceInitializer} dedicated to registering a custom set of JAX-RS resources into a {@link
 * ResourceConfig}, but only on an Oracle WebLogic Server administration server running in the global runtime.
 *
 * @see ResourceInitializer
 */
public class ProvisioningDriverResourceInitializer implements ResourceInitializer {

  /*
   * Static fields.
   */


  private static final DebugLogger DEBUG = DebugLogger.getDebugLogger(ProvisioningDriverResourceInitializer.class);


  /*
   * Constructors.
   */


  /**
   * Creates a new {@link ProvisioningDriverResourceInitializer}.
   */
  public ProvisioningDriverResourceInitializer() {
    super();
  }


  /*
   * Instance methods.
   */


  /**
   * Registers JAX-RS resources acting as support services for this provisioning driver using the supplied {@link
   * ResourceConfig}.
   *
   * <p>This method calls {@link #shouldDeploy()} and, if it returns {@code true}, registers the resources and the
   * {@link GlobalServiceLocatorFeature}.</p>
   *
   * @param resourceConfig a {@link ResourceConfig} to which Jersey resources and features may be registered
   *
   * @see DeprovisionerResource
   *
   * @see ProvisionerCreateFormResource
   *
   * @see ProvisionerResource
   *
   * @see GlobalServiceLocatorFeature
   */
  @Override // ResourceInitializer
  public void initialize(final ResourceConfig resourceConfig) {
    // When shouldDeploy() is false, neither the resources nor the feature are registered. The
    // feature must stay registered alongside the resources, because each resource injects
    // ProvisionerUtils, which only GlobalServiceLocatorFeature's binder makes available.
    // resourceConfig is used without a null check.
    if (this.shouldDeploy()) {
      /*
       * Register this provisioning driver's custom REST resources.
       */

      resourceConfig.registerClasses(ProvisionerCreateFormResource.class);
      resourceConfig.registerClasses(ProvisionerResource.class);
      resourceConfig.registerClasses(DeprovisionerResource.class);
      /*
       * Register a Feature that makes the Oracle WebLogic Server domain-wide ServiceLocator injectable into the
       * resources.
       */

      resourceConfig.registerClasses(GlobalServiceLocatorFeature.class);
      if (DEBUG.isDebugEnabled()) {
        DEBUG.debug("Resources registered");
      }
    }
  }

  /**
   * Returns {@code true} if and only if the JAX-RS resources maintained by this {@link
   * ProvisioningDriverResourceInitializer} should be registered.
   *
   * <p>This method returns {@code true} if and only if the current Oracle WebLogic Server instance is an
   * administration server and the current component invocation context is the global runtime.</p>
   *
   * @return {@code true} if and only if the JAX-RS resources maintained by this {@link
   * ProvisioningDriverResourceInitializer} should be registered
   */
  private boolean shouldDeploy() {
    // The invocation context is consulted only on an administration server, because of the
    // short-circuit. The answer is taken once per initialize call, so it is fixed for that
    // ResourceConfig.
    return ServerUtils.isAdminServer()
            && ComponentInvocationContextManager.getInstance().getCurrentComponentInvocationContext().isGlobalRuntime();
  }

}
