/*
 * Gives this root its path, domainConfig, and the DomainMBean type name. Its summary and
 * description each come from the formatter returned by CustomBeanTextTextFormatter.getInstance:
 * the MT message when isPartitioned is true, the plain one otherwise.
 */
package weblogic.management.rest.bean.resources.custom;

import weblogic.management.rest.bean.utils.custom.CustomBeanTextTextFormatter;

/**
 * The root of the domainConfig tree, over the DomainMBean bean.
 */
public class DomainConfigResourceMetaData extends RootResourceMetaData {
  public String path() throws Exception {
    return "domainConfig";
  }

  protected String beanTypeName() throws Exception {
    return "weblogic.management.configuration.DomainMBean";
  }

  protected String defaultSummary() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgDomainConfigMTApiTitle() : formatter.msgDomainConfigApiTitle();
  }

  protected String defaultDesc() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgDomainConfigMTApiDescription() : formatter.msgDomainConfigApiDescription();
  }
}
