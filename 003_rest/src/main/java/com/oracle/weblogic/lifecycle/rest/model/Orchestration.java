package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

/**
 * Represents an orchestration
 */
public interface Orchestration extends RestModel<Object> {

    /**
     * The name of the orchestration
     */
    @Immutable
    public String getName();

    public void setName(String name);

    /**
     * A name/value map of arguments to be passed to the orchestration
     */
    public List<Property> getArgs();

    /**
     * Args are an ordered list of Property entries, so duplicate names are not rejected by this
     * model.
     */
    public void setArgs(List<Property> args);

}
