/*
 * Stand-in for the host's message catalog lookup: reads the named bundle with java.util.ResourceBundle.
 */
package weblogic.i18ntools;

import java.util.Locale;
import java.util.ResourceBundle;

import weblogic.i18n.Localizer;

public final class L10nLookup {

  private L10nLookup() {
  }

  public static Localizer getLocalizer(Locale locale, String bundleName, ClassLoader loader) {
    return new Localizer(ResourceBundle.getBundle(bundleName, locale == null ? Locale.getDefault() : locale, loader));
  }
}
