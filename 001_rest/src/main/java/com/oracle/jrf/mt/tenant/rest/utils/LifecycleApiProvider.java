/*
 * Fetches the lifecycle config factory, lifecycle manager, tenant admin and tenant manager once,
 * when constructed, from the server's global HK2 service locator, and hands them out to the REST
 * code, which reaches them through the invocation context.
 */
package com.oracle.jrf.mt.tenant.rest.utils;

import com.oracle.jrf.mt.tenant.management.TenantAdmin;
import com.oracle.jrf.mt.tenant.runtime.TenantManager;
import com.oracle.weblogic.lifecycle.LifecycleManager;
import com.oracle.weblogic.lifecycle.config.LifecycleConfig;
import com.oracle.weblogic.lifecycle.core.LifecycleConfigFactory;

import org.glassfish.hk2.api.ServiceLocator;

import weblogic.server.GlobalServiceLocator;

public class LifecycleApiProvider
{
    private LifecycleConfigFactory lifecycleConfigFactory;
    private LifecycleManager lifecycleManager;
    private TenantAdmin tenantAdmin;
    private TenantManager tenantManager;

    public LifecycleApiProvider()
    {
        // HK2's getService returns null when no matching service is registered, so any of these
        // fields can be null, and a getter would then hand null to its caller.
        ServiceLocator locator = GlobalServiceLocator.getServiceLocator();
        lifecycleConfigFactory = locator.getService(LifecycleConfigFactory.class);
        lifecycleManager = locator.getService(LifecycleManager.class);
        tenantAdmin = locator.getService(TenantAdmin.class);
        tenantManager = locator.getService(TenantManager.class);
    }

    public LifecycleConfig getLifecycleConfig()
    {
        // Unlike the other getters, this one asks the factory for the configuration on each call
        // instead of holding it.
        return lifecycleConfigFactory.getLifecycleConfig();
    }

    public LifecycleManager getLifecycleManager()
    {
        return lifecycleManager;
    }

    public TenantAdmin getTenantAdmin()
    {
        return tenantAdmin;
    }

    public TenantManager getTenantManager()
    {
        return tenantManager;
    }
}
