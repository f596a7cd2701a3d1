/*
 * Bundles the request's URI info, servlet request and lifecycle API provider into one object that
 * resources pass to EnvironmentUtils. All three are set once in the constructor and read back
 * through plain accessors, with no setters.
 */
package com.oracle.weblogic.lifecycle.rest.common;

import com.oracle.weblogic.lifecycle.rest.utils.LifecycleApiProvider;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.UriInfo;

public class InvocationContext {
    private UriInfo uriInfo;
    private HttpServletRequest request;
    private LifecycleApiProvider lcProvider;

    public InvocationContext(UriInfo uriInfo,
                             HttpServletRequest request,
                             LifecycleApiProvider lcProvider) {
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
