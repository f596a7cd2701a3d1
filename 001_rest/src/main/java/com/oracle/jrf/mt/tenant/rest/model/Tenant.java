/*
 * Typed tenant model in which id, uuid and name are marked @Immutable and topLevelDir is not; name
 * keys tenant collection items and the location of a newly created tenant.
 */
package com.oracle.jrf.mt.tenant.rest.model;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

public interface Tenant extends RestModel<Object> {

    public String getTopLevelDir();

    public void setTopLevelDir(String topLevelDir);

    @Immutable
    public String getId();

    public void setId(String id);

    @Immutable
    public String getUuid();

    public void setUuid(String uuid);

    @Immutable
    public String getName();
    
    public void setName(String name);
}
