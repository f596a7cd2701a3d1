/*
 * REST model for a partition on a runtime. The name is immutable, the id and type are read-only,
 * and the properties list carries no such marker, so clients can change it.
 */
package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;
import org.glassfish.admin.rest.composite.metadata.LegalValues;
import org.glassfish.admin.rest.composite.metadata.ReadOnly;

public interface RuntimePartition extends RestModel<Object> {

    /**
     * The user assigned partition name
     */
    @Immutable
    public String getName();

    public void setName(String name);


    /**
     * The provider created id for this partition
     */
    @ReadOnly
    public String getId();

    public void setId(String id);


    /**
     * The type of partition
     */
    @ReadOnly
    @LegalValues(values={})
    public String getType();

    public void setType(String type);


    /**
     * These properties carry no metadata marker, unlike the other three fields, so they are
     * neither immutable nor read-only.
     */
    public List<Property> getProperties();

    public void setProperties(List<Property> props);

}
