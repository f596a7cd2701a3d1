/*
 * Stand-in for the host's message localizer: the texts of one resource bundle.
 */
package weblogic.i18n;

import java.util.ResourceBundle;

public class Localizer {

  private final ResourceBundle bundle;

  public Localizer(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  /** The text for the message id; the id itself when the bundle has none. */
  public String get(String id) {
    return bundle.containsKey(id) ? bundle.getString(id) : id;
  }
}
