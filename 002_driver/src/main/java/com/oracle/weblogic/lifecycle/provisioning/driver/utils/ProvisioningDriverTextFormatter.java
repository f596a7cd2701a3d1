package com.oracle.weblogic.lifecycle.provisioning.driver.utils;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18n.logging.BaseTextFormatter;
import weblogic.i18ntools.L10nLookup;

/**
 * The ProvisioningDriverTextFormatter extends BaseTextFormatter
 * and provides methods to format
 * exception messages, log messages, and message catalog messages.
 *
 * To use:
 *
 *    Instantiate an ProvisioningDriverTextFormatter object
 *    Call the appropriate method for the message of interest
 *
 */

public class ProvisioningDriverTextFormatter extends BaseTextFormatter {

  /**
   * Bound to one locale for the life of the instance.
   */
  private Localizer l10n;

  public ProvisioningDriverTextFormatter() {
    // The default locale is read once, when the formatter is built, so later changes to it do not
    // affect this instance.
    l10n = L10nLookup.getLocalizer(Locale.getDefault(), "com.oracle.weblogic.lifecycle.provisioning.driver.utils.ProvisioningDriverTextLocalizer", ProvisioningDriverTextFormatter.class.getClassLoader());
  }

  public ProvisioningDriverTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, "com.oracle.weblogic.lifecycle.provisioning.driver.utils.ProvisioningDriverTextLocalizer", ProvisioningDriverTextFormatter.class.getClassLoader());
  }

  /**
   * Each call builds a new formatter and looks up the catalog again.
   */
  public static ProvisioningDriverTextFormatter getInstance() {
    return new ProvisioningDriverTextFormatter();
  }

  public static ProvisioningDriverTextFormatter getInstance(Locale locale) {
    return new ProvisioningDriverTextFormatter(locale);
  }


  /**
   *
   * {@code msgNoSuchPartition(s);}
   *
   * @param s - the String parameter we want to expand in the message.
   * @return the localized msgNoSuchPartition message
   */
  public String msgNoSuchPartition(String s) {
    String id = "msgNoSuchPartition";
    String subsystem = "LCM";
    Object[] args = new Object[] { s };
    // s fills placeholder {0} of the catalog text.
    String output = MessageFormat.format(l10n.get(id), args);
    return output;
  }

  /**
   *
   * {@code msgBadRequest(detail, version);}
   *
   * @param detail - the first String parameter we want to expand in the message.
   * @param version - the second String parameter we want to expand in the message.
   * @return the localized msgBadRequest message
   */
  public String msgBadRequest(String detail, String version) {
    String id = "msgBadRequest";
    String subsystem = "LCM";
    Object[] args = new Object[] { detail, version };
    // detail fills {0} and version fills {1}, so the argument order must match the catalog entry.
    String output = MessageFormat.format(l10n.get(id), args);
    return output;
  }


}
