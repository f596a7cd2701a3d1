package com.oracle.weblogic.lifecycle.rest.model;

import static com.oracle.weblogic.lifecycle.rest.common.VersionLifecycle.ACTIVE;
import static com.oracle.weblogic.lifecycle.rest.common.VersionLifecycle.DEPRECATED;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.LegalValues;
import org.glassfish.admin.rest.composite.metadata.ReadOnly;

/**
 * A resource to provide version and lifecycle information 
 * about the API
 */
public interface Version extends RestModel {
    /**
     * The version String
     */
    @ReadOnly
    public String getVersion();

    public void setVersion(String value);


    /**
     * True if the version is the latest version
     */
    @ReadOnly
    public boolean getIsLatest();

    /**
     * Because the getter is named getIsLatest, the bean property is isLatest rather than latest.
     */
    public void setIsLatest(boolean onOff);

    
    /**
     * The lifecycle phase that this API version is in
     */
    @ReadOnly
    @LegalValues(values={ACTIVE, DEPRECATED})
    public String getLifecycle();

    /**
     * Legal values come from the VersionLifecycle constants, so renaming those changes what is
     * accepted here.
     */
    public void setLifecycle(String value);


}
