package com.oracle.weblogic.lifecycle.rest.model;

import java.util.List;

import org.glassfish.admin.rest.composite.metadata.Confidential;
import org.glassfish.admin.rest.composite.metadata.Immutable;

/**
 * A property has a name/value pair
 */
public interface Property extends org.glassfish.admin.rest.composite.Property {

    /**
     * Value of a property.  If this is set, then the actual property is a confidential
     * property with this as the confidential value.
     */
    @Confidential
    public String getConfidentialValue();

    /**
     * Setting this turns the property into a confidential one; the Confidential annotation sits on
     * the getter.
     */
    public void setConfidentialValue(String value);

    /**
     * Multi part of a property.  If this is set, then the actual property is a confidential
     * property that has multiple parts
     */
    @Confidential
    public List<Property> getValues();

    /**
     * Each part is itself a Property, so parts may nest further values or properties.
     */
    public void setValues(List<Property> props);

    /**
     * Nested properties of a property.
     */
    @Immutable
    public List<Property> getProperties();

    /**
     * Nested properties are Immutable, unlike the confidential values list above.
     */
    public void setProperties(List<Property> props);

   
}
