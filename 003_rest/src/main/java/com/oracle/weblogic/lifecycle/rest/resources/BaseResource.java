/*
 * Base class for the lifecycle REST resources. It holds the injected lifecycle API provider and
 * builds one InvocationContext per resource instance from the URI info, request and provider. It
 * also defines the query parameter names that subclasses use to filter fields and links.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.common.InvocationContext;
import com.oracle.weblogic.lifecycle.rest.utils.LifecycleApiProvider;

import javax.inject.Inject;

import org.glassfish.admin.rest.composite.CompositeResource;

/**
 * Common base class for all resources.  Capture the state in an InvocationContext
 */
public class BaseResource extends CompositeResource {

    public static final String INCLUDE_FIELDS = "fields";
    public static final String INCLUDE_LINKS = "links";
    public static final String EXCLUDE_FIELDS = "excludeFields";
    public static final String EXCLUDE_LINKS = "excludeLinks";


    @Inject
    protected LifecycleApiProvider lifecycleApiProvider;

    /**
     * The context is cached after first use, so later changes to uriInfo or the provider are not
     * reflected in it. copyContext must therefore run before invocationContext() is first called.
     */
    private InvocationContext ic;

    protected InvocationContext invocationContext() {
        // Lazy init.  Make sure we have access to these fields first
        if (ic == null) {
            ic = new InvocationContext(uriInfo, getRequest(), lifecycleApiProvider);
        }
        return ic;
    }

    @Override
    protected void copyContext(CompositeResource other) {
        super.copyContext(other);
        // The cast throws ClassCastException if the other resource is not a BaseResource. The
        // cached context is not copied, so this resource builds its own from the copied provider.
        BaseResource otherResource = (BaseResource)other;
        this.lifecycleApiProvider = otherResource.lifecycleApiProvider;
    }
}
