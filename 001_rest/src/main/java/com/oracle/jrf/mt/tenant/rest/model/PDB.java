/*
 * Typed PDB model that resources build from TenantUtils JSON with getTypedModel and turn back into
 * JSON with getJsonModel for POST. Name, id and status are marked @Immutable, and creationDate is
 * marked @ReadOnly.
 */
package com.oracle.jrf.mt.tenant.rest.model;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;
import org.glassfish.admin.rest.composite.metadata.LegalValues;
import org.glassfish.admin.rest.composite.metadata.ReadOnly;

public interface PDB extends RestModel<Object> {

    @Immutable
    public String getName();

    public void setName(String name);

    @Immutable
    public String getId();

    public void setId(String id);

    @Immutable
    @LegalValues(values={})
    public String getStatus();

    public void setStatus(String status);

    @ReadOnly
    public String getCreationDate();

    public void setCreationDate(String creationDate);
}
