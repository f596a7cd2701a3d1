/*
 * Typed service model exchanged between the service resources and TenantUtils JSON. Five
 * properties (name, type, environmentRef, uuid, identityDomain) are marked @Immutable, while
 * topLevelDir and twoTask carry no metadata annotation. Name is the key ServicesResource uses for
 * collection items and new-resource locations.
 */
package com.oracle.jrf.mt.tenant.rest.model;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

public interface Service extends RestModel<Object> {

    @Immutable
    public String getName();

    public void setName(String name);

    @Immutable
    public String getType();

    public void setType(String type);

    @Immutable
    public String getEnvironmentRef();

    public void setEnvironmentRef(String environmentRef);

    @Immutable
    public String getUuid();

    public void setUuid(String uuid);

    @Immutable
    public String getIdentityDomain();

    public void setIdentityDomain(String identityDomain);

    public String getTopLevelDir();
    
    public void setTopLevelDir(String topLevelDir);

    public String getTwoTask();

    public void setTwoTask(String twoTask);

}
