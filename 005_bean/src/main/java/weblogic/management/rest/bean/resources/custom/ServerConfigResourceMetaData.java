/*
 * Gives this root its path, serverConfig, and the ServerMBean type name. Its summary and
 * description each come from the formatter returned by CustomBeanTextTextFormatter.getInstance:
 * the MT message when isPartitioned is true, the plain one otherwise.
 */
package weblogic.management.rest.bean.resources.custom;

import weblogic.management.rest.bean.utils.custom.CustomBeanTextTextFormatter;

/**
 * The root of the serverConfig tree, over the ServerMBean bean.
 */
public class ServerConfigResourceMetaData extends RootResourceMetaData {
  public String path() throws Exception {
    return "serverConfig";
  }

  protected String beanTypeName() throws Exception {
    return "weblogic.management.configuration.ServerMBean";
  }

  protected String defaultSummary() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgServerConfigMTApiTitle() : formatter.msgServerConfigApiTitle();
  }

  protected String defaultDesc() throws Exception {
    CustomBeanTextTextFormatter formatter = CustomBeanTextTextFormatter.getInstance();
    return isPartitioned() ? formatter.msgServerConfigMTApiDescription() : formatter.msgServerConfigApiDescription();
  }
}
