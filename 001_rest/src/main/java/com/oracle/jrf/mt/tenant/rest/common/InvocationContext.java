/*
 * Bundles the per-request URI info, servlet request and injected LifecycleApiProvider into one
 * object that resources pass to each TenantUtils call. Values are stored as given, nulls included,
 * and there are no setters.
 */
package com.oracle.jrf.mt.tenant.rest.common;

import com.oracle.jrf.mt.tenant.rest.utils.LifecycleApiProvider;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.UriInfo;

public class InvocationContext {

    private UriInfo uriInfo;
    private HttpServletRequest request;
    private LifecycleApiProvider lcProvider;

    public InvocationContext(UriInfo uriInfo, HttpServletRequest request, LifecycleApiProvider lcProvider) {
        this.uriInfo = uriInfo;
        this.request = request;
        this.lcProvider = lcProvider;
    }

    public UriInfo uriInfo() {
        return uriInfo;
    }

    public HttpServletRequest request() {
        return request;
    }

    public LifecycleApiProvider lcProvider() {
        return lcProvider;
    }
}
