package com.oracle.weblogic.lifecycle.rest.model;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

/**
 * Register a LifecycleProvider plugin
 */
public interface RegisterPlugin extends RestModel<Object> {

    /**
     * Name of the plugin library
     */
    @Immutable
    public String getName();

    public void setName(String name);


    /**
     * Path of the plugin library
     */
    public String getPath();

    /**
     * Path carries no Immutable annotation, unlike the name, so it stays settable.
     */
    public void setPath(String path);

}
