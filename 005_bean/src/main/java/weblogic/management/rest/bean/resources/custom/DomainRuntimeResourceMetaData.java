/*
 * Gives this root its path, domainRuntime, and the DomainRuntimeMBean type name. Its summary and
 * description each come from the formatter returned by CustomBeanTextTextFormatter.getInstance:
 * the MT message when isPartitioned is true, the plain one otherwise.
 */
package weblogic.management.rest.bean.resources.custom;

import weblogic.management.rest.bean.utils.custom.CustomBeanTextTextFormatter;

/**
 * The root of the domainRuntime tree, over the DomainRuntimeMBean bean.
 */
public class DomainRuntimeResourceMetaData extends RootResourceMetaData {
  public String path() throws Exception {
    return "domainRuntime";
  }

  protected String beanTypeName() throws Exception {
    return "weblogic.management.runtime.DomainRuntimeMBean";
  }

  protected String defaultSummary() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgDomainRuntimeMTApiTitle() : formatter.msgDomainRuntimeApiTitle();
  }

  protected String defaultDesc() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgDomainRuntimeMTApiDescription() : formatter.msgDomainRuntimeApiDescription();
  }
}
