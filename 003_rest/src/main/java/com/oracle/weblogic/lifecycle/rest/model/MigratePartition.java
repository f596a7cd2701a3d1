package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

/**
 * Information required to migrate a partition
 */
public interface MigratePartition extends RestModel<Object> {

    /**
     * The name of the runtime which will be the target of the migration
     */
    @Immutable
    public String getRuntimeName();

    /**
     * Reached through the migrate sub-resource of EnvironmentPartitionResource.
     */
    public void setRuntimeName(String name);


    /**
     * The Phase of the migration
     */
    @Immutable
    public String getPhase();

    /**
     * Phase is free text; no LegalValues annotation restricts it.
     */
    public void setPhase(String name);

    /**
     * Additional properties which the provider might use
     */
    @Immutable
    public List<Property> getProperties();

    public void setProperties(List<Property> props);

}
