package com.oracle.weblogic.lifecycle.provisioning.driver.utils;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18n.logging.BaseTextFormatter;
import weblogic.i18ntools.L10nLookup;

/**
 * The LifecycleTextTextFormatter extends BaseTextFormatter
 * and provides methods to format
 * exception messages, log messages, and message catalog messages.
 *
 * To use:
 *
 *    Instantiate an LifecycleTextTextFormatter object
 *    Call the appropriate method for the message of interest
 *
 */

public class LifecycleTextTextFormatter extends BaseTextFormatter {

  /**
   * Resolved once per instance, so the locale cannot change later; another locale needs a new
   * formatter.
   */
  private Localizer l10n;

  public LifecycleTextTextFormatter() {
      // Reads the JVM default locale once, at construction, and loads the catalog through this
      // class's own loader.
      l10n = L10nLookup.getLocalizer(Locale.getDefault(),
      "com.oracle.weblogic.lifecycle.provisioning.driver.utils.LifecycleTextTextLocalizer",
      LifecycleTextTextFormatter.class.getClassLoader());
  }

  public LifecycleTextTextFormatter(Locale locale) {
      l10n = L10nLookup.getLocalizer(locale,
      "com.oracle.weblogic.lifecycle.provisioning.driver.utils.LifecycleTextTextLocalizer",
      LifecycleTextTextFormatter.class.getClassLoader());
  }

  /**
   * Builds a new formatter on every call; nothing is cached or shared.
   */
  public static LifecycleTextTextFormatter getInstance() {
      return new LifecycleTextTextFormatter();
  }

  public static LifecycleTextTextFormatter getInstance(Locale locale) {
      return new LifecycleTextTextFormatter(locale);
  }


  /**
   *
   * {@code msgRuntimeNotFound(s);}
   *
   * @param s - the String parameter we want to expand in the message.
   * @return the localized RUNTIME_NOT_FOUND message
   */
  public String msgRuntimeNotFound(String s) {
    String id = "RUNTIME_NOT_FOUND";
    String subsystem = "lifecycle-webapp";
    Object[] args = new Object[] { s };
    // MessageFormat puts s in place of {0} in the catalog text.
    String output = MessageFormat.format(l10n.get(id), args);
    return output;
  }
}
