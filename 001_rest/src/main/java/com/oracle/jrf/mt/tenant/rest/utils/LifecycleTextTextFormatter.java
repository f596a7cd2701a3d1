/*
 * Turns lifecycle message ids into localized text. Each instance binds a Localizer for one locale.
 * Each msg method looks up the pattern stored under its id and fills the pattern's placeholders
 * with its arguments through MessageFormat.
 */
package com.oracle.jrf.mt.tenant.rest.utils;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18n.logging.BaseTextFormatter;
import weblogic.i18ntools.L10nLookup;

public class LifecycleTextTextFormatter
        extends BaseTextFormatter
{
    private Localizer l10n;

    public LifecycleTextTextFormatter()
    {
        // With no locale given, the JVM default locale is used, and the localizer bundle is loaded
        // through this class's own class loader.
        l10n = L10nLookup.getLocalizer(Locale.getDefault(), "com.oracle.jrf.mt.tenant.rest.utils.LifecycleTextTextLocalizer", LifecycleTextTextFormatter.class.getClassLoader());
    }

    public LifecycleTextTextFormatter(Locale l)
    {
        l10n = L10nLookup.getLocalizer(l, "com.oracle.jrf.mt.tenant.rest.utils.LifecycleTextTextLocalizer", LifecycleTextTextFormatter.class.getClassLoader());
    }

    /**
     * Each call builds a new formatter, so no localizer is shared between callers or locales.
     */
    public static LifecycleTextTextFormatter getInstance()
    {
        return new LifecycleTextTextFormatter();
    }

    public static LifecycleTextTextFormatter getInstance(Locale l)
    {
        return new LifecycleTextTextFormatter(l);
    }

    public String msgTenantNotFound(String arg0)
    {
        String id = "TENANT_NOT_FOUND";
        String subsystem = "lifecycle-webapp";
        Object[] args = { arg0 };
        // The localized pattern's {0} receives arg0; for example, msgTenantNotFound("acme") puts
        // "acme" wherever the pattern says {0}.
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgEnvironmentNotFound(String arg0)
    {
        String id = "ENVIRONMENT_NOT_FOUND";
        String subsystem = "lifecycle-webapp";
        Object[] args = { arg0 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgTenantServiceNotFound(String arg0, String arg1)
    {
        String id = "TENANT_SERVICE_NOT_FOUND";
        String subsystem = "lifecycle-webapp";
        // Two arguments fill {0} and {1}; TenantUtils passes the tenant name first and the service
        // name second.
        Object[] args = { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }

    public String msgServicePdbAlreadyExists(String arg0, String arg1)
    {
        String id = "SERVICE_PDB_ALREADY_EXISTS";
        String subsystem = "lifecycle-webapp";
        Object[] args = { arg0, arg1 };
        String output = MessageFormat.format(l10n.get(id), args);
        return output;
    }
}
