package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;

/**
 * Model which represents dissociating two environment pertitions from each other
 */
public interface DissociatePartitions extends RestModel<Object> {

    /**
     * The name of the first partition to dissociate
     */
    public String getPartition1Name();

    /**
     * Bound from the JSON body of DissociatePartitionsResource.post; unlike associate, that call
     * passes no servlet request along.
     */
    public void setPartition1Name(String name);

    /**
     * The name of the first runtime to dissociate.  If not provided it will
     * be assumed the this is a single runtime environment
     */
    public String getPartition1RuntimeName();

    public void setPartition1RuntimeName(String name);

    /**
     * The name of the second partition to dissociate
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
