/*
 * Builds localized lifecycle REST error messages. Each msg method looks up a fixed message id in
 * the localizer for the chosen locale and fills its placeholders with the arguments through
 * MessageFormat. The localizer is resolved once per instance in the constructor, and getInstance
 * returns a new instance on every call.
 */
package com.oracle.weblogic.lifecycle.rest.utils;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18n.logging.BaseTextFormatter;
import weblogic.i18ntools.L10nLookup;

public class LifecycleTextTextFormatter extends BaseTextFormatter {

    /**
     * Resolved once per instance; every msg method reads its pattern from it.
     */
    private Localizer l10n;
    public LifecycleTextTextFormatter() {
        // Uses the JVM default locale at construction time, so later changes to the default do not
        // affect this instance.
        l10n = L10nLookup.getLocalizer(Locale.getDefault(),
                "com.oracle.weblogic.lifecycle.rest.utils.LifecycleTextTextLocalizer",
                LifecycleTextTextFormatter.class.getClassLoader());
    }

    /**
     * Selects the localizer for the given locale instead of the default.
     */
    public LifecycleTextTextFormatter(Locale l) {
        l10n = L10nLookup.getLocalizer(l,
                "com.oracle.weblogic.lifecycle.rest.utils.LifecycleTextTextLocalizer",
                LifecycleTextTextFormatter.class.getClassLoader());
    }

    /**
     * Creates a new formatter, and performs a new localizer lookup, on every call; this class
     * caches nothing.
     */
    public static LifecycleTextTextFormatter getInstance() {
        return new LifecycleTextTextFormatter();
    }

    public static LifecycleTextTextFormatter getInstance(Locale l) {
        return new LifecycleTextTextFormatter(l);
    }

    public String msgRuntimeNotFound(String runtimeName) {
        String id = "RUNTIME_NOT_FOUND";
        String subsystem = "lifecycle-webapp";
        Object[] args = {runtimeName};

        // Argument order fixes the placeholder numbers, so runtimeName fills {0}. MessageFormat
        // prints a null argument as the text null.
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgRuntimePartitionNotFound(String runtimeName, String partitionName) {
        String id = "RUNTIME_PARTITION_NOT_FOUND";
        String subsystem = "lifecycle-webapp";
        Object[] args = {runtimeName,partitionName};

        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgEnvironmentNotFound(String environmentName) {
        String id = "ENVIRONMENT_NOT_FOUND";
        String subsystem = "lifecycle-webapp";
        Object[] args = {environmentName};

        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgEnvironmentPartitionNotFound(String environmentName,String runtimeName,String partitionName) {
        String id = "ENVIRONMENT_PARTITION_NOT_FOUND";
        String subsystem = "lifecycle-webapp";
        Object[] args = {environmentName,runtimeName,partitionName};

        // environmentName, runtimeName and partitionName fill {0}, {1} and {2}, in that order.
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgPartitionNotFound(String runtimeName, String partitionName) {
        String id = "PARTITION_NOT_FOUND";
        String subsystem = "lifecycle-webapp";
        Object[] args = {runtimeName,partitionName};

        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgPartitionNotUnique(String runtimeName, String partitionName) {
        String id = "PARTITION_NOT_UNIQUE";
        String subsystem = "lifecycle-webapp";
        Object[] args = {runtimeName,partitionName};

        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgEntityRequired(String entityName) {
        // The id must match the localizer's key exactly as written.
        String id = "ENTITY_REUQIRED";
        String subsystem = "lifecycle-webapp";
        Object[] args = {entityName};

        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    
}
