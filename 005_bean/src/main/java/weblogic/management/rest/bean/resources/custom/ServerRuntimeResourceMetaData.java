/*
 * Gives this root its path, serverRuntime, and the ServerRuntimeMBean type name. Its summary and
 * description each come from the formatter returned by CustomBeanTextTextFormatter.getInstance:
 * the MT message when isPartitioned is true, the plain one otherwise.
 */
package weblogic.management.rest.bean.resources.custom;

import weblogic.management.rest.bean.utils.custom.CustomBeanTextTextFormatter;

/**
 * The root of the serverRuntime tree, over the ServerRuntimeMBean bean.
 */
public class ServerRuntimeResourceMetaData extends RootResourceMetaData {
  public String path() throws Exception {
    return "serverRuntime";
  }

  protected String beanTypeName() throws Exception {
    return "weblogic.management.runtime.ServerRuntimeMBean";
  }

  protected String defaultSummary() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgServerRuntimeMTApiTitle() : formatter.msgServerRuntimeApiTitle();
  }

  protected String defaultDesc() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgServerRuntimeMTApiDescription() : formatter.msgServerRuntimeApiDescription();
  }
}
