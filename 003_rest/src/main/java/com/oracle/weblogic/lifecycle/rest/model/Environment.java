/*
 * REST model for an environment, made of its name and its orchestration; both getters are flagged
 * @Immutable for the composite REST metadata.
 */
package com.oracle.weblogic.lifecycle.rest.model;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

public interface Environment extends RestModel<Object> {

    @Immutable
    public String getName();

    public void setName(String name);

    @Immutable
    public Orchestration getOrchestration();

    public void setOrchestration(Orchestration name);

}
