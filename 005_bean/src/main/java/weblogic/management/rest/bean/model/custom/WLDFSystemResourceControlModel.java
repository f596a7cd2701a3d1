package weblogic.management.rest.bean.model.custom;

import org.glassfish.admin.rest.composite.RestModel;

/**
 * The model part of a diagnostics system resource control upload: the control's name and whether it is enabled.
 */
public interface WLDFSystemResourceControlModel extends RestModel {
  String getName();

  void setName(String name);

  boolean isEnabled();

  void setEnabled(boolean enabled);
}
