/*
 * REST model naming a partition within an environment and the runtime it sits on; both getters are
 * flagged @Immutable for the REST metadata.
 */
package com.oracle.weblogic.lifecycle.rest.model;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

public interface EnvironmentPartition extends RestModel<Object> {

    @Immutable
    public String getName();

    public void setName(String name);

    @Immutable
    public String getRuntimeName();

    public void setRuntimeName(String name);

}
