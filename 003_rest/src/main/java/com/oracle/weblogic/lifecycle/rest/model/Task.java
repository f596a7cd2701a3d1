package com.oracle.weblogic.lifecycle.rest.model;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.LegalValues;
import org.glassfish.admin.rest.composite.metadata.ReadOnly;

public interface Task extends RestModel<Object> {

    /**
     * Status of the job
     */
    @ReadOnly
    @LegalValues(values={"TASK IN PROGRESS", "TASK COMPLETED", "FAILED", "Started", "Running", "Success"})
    public String getStatus();

    /**
     * Legal statuses mix upper-case phrases with capitalised words, so anything matching on status
     * must handle both sets.
     */
    public void setStatus(String value);


    /**
     * Current progress
     */
    @ReadOnly
    @LegalValues(values={"processing", "success", "failure"})
    public String getProgress();

    /**
     * Progress is limited to the three listed lower-case values.
     */
    public void setProgress(String value);


    /**
     * If in a failed state, an error message will be provided.  Otherwise, it will be
     * an empty string
     */
    @ReadOnly
    public String getError();

    public void setError(String value);

}
