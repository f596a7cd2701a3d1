/*
 * Request body for deprovisioning an environment, holding only the orchestration to run, whose
 * getter is marked @Immutable.
 */
package com.oracle.weblogic.lifecycle.rest.model;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Immutable;

public interface Deprovision extends RestModel<Object> {

    /**
     * Information about the orchestration deprovision request 
     */
    @Immutable
    public Orchestration getOrchestration();

    public void setOrchestration(Orchestration name);

}
