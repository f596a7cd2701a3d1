package com.oracle.weblogic.lifecycle.rest.utils;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.glassfish.admin.rest.utils.MessageUtil;

public class MessageUtils extends MessageUtil {

    /**
     * The locale comes from the inherited getLocale. A null locale falls back to the JVM default
     * through the other overload.
     */
    public static LifecycleTextTextFormatter lifecycleFormatter(HttpServletRequest request) {
        return lifecycleFormatter(getLocale(request));
    }

    /**
     * Returns a formatter for the given locale, or for the default locale if none is given.
     *
     * @param locale Locale
     * @return LifecycleTextTextFormatter new formatter instance
     */
    public static LifecycleTextTextFormatter lifecycleFormatter(final Locale locale) {
        return locale != null ? LifecycleTextTextFormatter.getInstance(locale) :
                LifecycleTextTextFormatter.getInstance();
    }
}
