/*
 * Request body for quiescing a runtime, carrying the requested phase, marked @Immutable, and an
 * open list of name/value properties for the operation.
 */
package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

public interface QuiesceRuntime extends RestModel<Object> {

    /**
     * The phase which this operation is being requested for
     */
    @Immutable
    public String getPhase();

    public void setPhase(String phase);

    public List<Property> getProperties();

    public void setProperties(List<Property> props);

}
