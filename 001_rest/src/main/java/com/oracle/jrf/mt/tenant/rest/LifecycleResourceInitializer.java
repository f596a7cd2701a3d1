/*
 * Adds the tenant lifecycle REST endpoints to a Jersey application, but only on the admin server
 * and only when initialization runs in the global runtime context. It registers the two root
 * resources, whose sub-resource locators reach every other tenant, service and PDB resource. It
 * also binds the LifecycleApiProvider that BaseResource receives through @Inject.
 */
package com.oracle.jrf.mt.tenant.rest;

import com.oracle.jrf.mt.tenant.rest.resources.TenantCreateFormResource;
import com.oracle.jrf.mt.tenant.rest.resources.TenantsResource;
import com.oracle.jrf.mt.tenant.rest.utils.LifecycleApiProvider;

import javax.inject.Singleton;

import org.glassfish.hk2.utilities.binding.AbstractBinder;
import org.glassfish.jersey.server.ResourceConfig;

import weblogic.invocation.ComponentInvocationContext;
import weblogic.invocation.ComponentInvocationContextManager;
import weblogic.management.rest.lib.utils.ResourceInitializer;
import weblogic.management.rest.lib.utils.ServerUtils;

public class LifecycleResourceInitializer implements ResourceInitializer {

    public LifecycleResourceInitializer() {
    }

    @Override
    public void initialize(ResourceConfig resourceConfig) {
        if (!ServerUtils.isAdminServer())
            return;
        
        ComponentInvocationContext cic = ComponentInvocationContextManager.getInstance().getCurrentComponentInvocationContext();
        // Both checks return before any registration, so on any other server or outside the global
        // runtime none of the /lifecycle paths exist.
        if (!cic.isGlobalRuntime())
            return;

        resourceConfig.registerClasses(TenantsResource.class);
        resourceConfig.registerClasses(TenantCreateFormResource.class);

        //register the LifecycleApiProvider class as injectable so that resources can use it
        resourceConfig.register(new AbstractBinder() {
            @Override
            protected void configure() {
                // Singleton scope means every resource instance is injected with the same provider
                // object.
                bind(LifecycleApiProvider.class).to(LifecycleApiProvider.class).in(Singleton.class);
            }
        });
    }

}
