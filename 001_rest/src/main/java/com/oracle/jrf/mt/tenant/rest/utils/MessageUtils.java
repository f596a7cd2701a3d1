/*
 * Picks a lifecycle message formatter for a request's locale, and uses the JVM default locale when
 * no locale is known.
 */
package com.oracle.jrf.mt.tenant.rest.utils;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.glassfish.admin.rest.utils.MessageUtil;

public class MessageUtils
        extends MessageUtil
{
    public static LifecycleTextTextFormatter lifecycleFormatter(HttpServletRequest request)
    {
        // The locale comes from the inherited getLocale; a null result selects the default-locale
        // formatter below.
        return lifecycleFormatter(getLocale(request));
    }

    public static LifecycleTextTextFormatter lifecycleFormatter(Locale locale)
    {
        return locale != null ? LifecycleTextTextFormatter.getInstance(locale) : LifecycleTextTextFormatter.getInstance();
    }
}
