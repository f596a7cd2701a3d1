/*
 * REST model describing a runtime by type, name, protocol, host name, port and extra properties,
 * with every getter flagged @Immutable.
 */
package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;
import org.glassfish.admin.rest.composite.metadata.LegalValues;

public interface Runtime extends RestModel<Object> {

    /**
     * The metadata limits the type to one of three values: wls, otd or database.
     */
    @Immutable
    @LegalValues(values = {"wls", "otd", "database"})
    public String getType();

    public void setType(String type);

    @Immutable
    public String getName();

    public void setName(String name);

    @Immutable
    public List<Property> getProperties();

    public void setProperties(List<Property> props);

    @Immutable
    public String getProtocol();

    public void setProtocol(String protocol);

    @Immutable
    public String getHostName();

    public void setHostName(String name);

    /**
     * The port is kept as a string, not a number, so no numeric range is enforced here.
     */
    @Immutable
    public String getPort();

    public void setPort(String name);

}
