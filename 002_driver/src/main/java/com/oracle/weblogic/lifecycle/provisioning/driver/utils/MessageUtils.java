/*
 * Picks a provisioning driver text formatter for a caller, taking the locale from a request
 * through the inherited getLocale.
 */
package com.oracle.weblogic.lifecycle.provisioning.driver.utils;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.glassfish.admin.rest.utils.MessageUtil;

/**
 * Message utilities that also provide the provisioning driver text formatter.
 *
 */
public class MessageUtils extends MessageUtil {

  public static ProvisioningDriverTextFormatter provisioningDriverFormatter(final HttpServletRequest request) {
      return provisioningDriverFormatter(getLocale(request));
  }

  /**
   * A null locale falls back to the formatter built for the JVM default locale.
   */
  public static ProvisioningDriverTextFormatter provisioningDriverFormatter(final Locale locale) {
      return locale != null ? ProvisioningDriverTextFormatter.getInstance(locale) : ProvisioningDriverTextFormatter.getInstance();
  }

}
