/*
 * Gives this root its path, edit, and the same DomainMBean type name that domainConfig uses. Its
 * summary and description come from the formatter returned by getInstance: the MT message when
 * isPartitioned is true, the plain one otherwise.
 */
package weblogic.management.rest.bean.resources.custom;

import weblogic.management.rest.bean.utils.custom.CustomBeanTextTextFormatter;

/**
 * The root of the edit tree, over the DomainMBean bean.
 */
public class EditResourceMetaData extends RootResourceMetaData {
  public String path() throws Exception {
    return "edit";
  }

  protected String beanTypeName() throws Exception {
    return "weblogic.management.configuration.DomainMBean";
  }

  protected String defaultSummary() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgEditMTApiTitle() : formatter.msgEditApiTitle();
  }

  protected String defaultDesc() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgEditMTApiDescription() : formatter.msgEditApiDescription();
  }
}
