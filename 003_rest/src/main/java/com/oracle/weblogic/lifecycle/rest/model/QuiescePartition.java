/*
 * Request body for quiescing a partition: an immutable phase string plus an open list of
 * name/value properties sent along with it.
 */
package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

public interface QuiescePartition extends RestModel<Object> {

    @Immutable
    public String getPhase();

    public void setPhase(String phase);


    public List<Property> getProperties();

    public void setProperties(List<Property> props);

}
