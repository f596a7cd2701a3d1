package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;

/**
 * Model which represents associating two environment pertitions to each other
 */
public interface AssociatePartitions extends RestModel<Object> {

    /**
     * The name of the first partition to associate
     */
    public String getPartition1Name();

    /**
     * Bound from the JSON body of AssociatePartitionsResource.post, which passes it with the
     * servlet request to EnvironmentUtils.associatePartitions.
     */
    public void setPartition1Name(String name);

    /**
     * The name of the first runtime to associate.  If not provided it will
     * be assumed the this is a single runtime environment
     */
    public String getPartition1RuntimeName();

    public void setPartition1RuntimeName(String name);

    /**
     * The name of the second partition to associate
     */
    public String getPartition2Name();

    public void setPartition2Name(String name);

    /**
     * The name of the second runtime 
     */
    public String getPartition2RuntimeName();

    public void setPartition2RuntimeName(String name);

    /**
     * Additional properties which the provider might use
     */
    public List<Property> getProperties();

    /**
     * No getter in this model carries Immutable, so every field here is settable.
     */
    public void setProperties(List<Property> props);

}
