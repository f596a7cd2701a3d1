package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

public interface ScaleRuntime extends RestModel<Object> {
    /**
     * A textual description of what the scale level will be
     */
    @Immutable
    public String getScaleFactor();
    /**
     * Scale factor is free text; this model enforces no numeric format on it.
     */
    public void setScaleFactor(String value);


    public List<Property> getProperties();
    public void setProperties(List<Property> props);

}
