/*
 * Gives the lifecycle resources the filter query-parameter names, the injected provider and a
 * lazily built InvocationContext.
 */
package com.oracle.jrf.mt.tenant.rest.resources;

import com.oracle.jrf.mt.tenant.rest.common.InvocationContext;
import com.oracle.jrf.mt.tenant.rest.utils.LifecycleApiProvider;

import javax.inject.Inject;

import org.glassfish.admin.rest.composite.CompositeResource;

/**
 * A base class for the resources in the public lifecycle REST interface. 
 */
public class BaseResource extends CompositeResource {
    /**
     * Each GET pairs an include and an exclude parameter through getFilter, once for fields and
     * once for links.
     */
    public static final String INCLUDE_FIELDS = "fields";
    public static final String INCLUDE_LINKS = "links";
    public static final String EXCLUDE_FIELDS = "excludeFields";
    public static final String EXCLUDE_LINKS = "excludeLinks";

    @Inject
    protected LifecycleApiProvider lifecycleApiProvider;

    private InvocationContext ic;

    protected InvocationContext invocationContext() {
        // Built on first use from uriInfo, the request and the provider as they are at that
        // moment, then reused for the life of this instance.
        if (ic == null)
            ic = new InvocationContext(this.uriInfo, this.getRequest(), lifecycleApiProvider);
        return ic;
    }

    @Override
    protected void copyContext(CompositeResource other) {
        super.copyContext(other);
        // The other resource must be a BaseResource or the cast throws; the injected provider is
        // carried over along with the inherited context.
        lifecycleApiProvider = ((BaseResource)other).lifecycleApiProvider;
    }
}
