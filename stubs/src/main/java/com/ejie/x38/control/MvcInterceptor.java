/*
 * Stand-in for the web framework's MVC interceptor: changes the locale by its request parameter, and holds the
 * language and layout settings that the layout's scripts read.
 */
package com.ejie.x38.control;

import org.springframework.web.servlet.i18n.LocaleChangeInterceptor;

public class MvcInterceptor extends LocaleChangeInterceptor {

  private String defaultLanguage;
  private String availableLangs;
  private String defaultLayout;

  public String getDefaultLanguage() {
    return defaultLanguage;
  }

  public void setDefaultLanguage(String defaultLanguage) {
    this.defaultLanguage = defaultLanguage;
  }

  public String getAvailableLangs() {
    return availableLangs;
  }

  public void setAvailableLangs(String availableLangs) {
    this.availableLangs = availableLangs;
  }

  public String getDefaultLayout() {
    return defaultLayout;
  }

  public void setDefaultLayout(String defaultLayout) {
    this.defaultLayout = defaultLayout;
  }
}
