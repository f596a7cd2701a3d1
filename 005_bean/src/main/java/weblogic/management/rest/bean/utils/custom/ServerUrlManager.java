package weblogic.management.rest.bean.utils.custom;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.server.GlobalServiceLocator;

/**
 * The URLs of the domain's servers, from their listen address and port.
 */
public class ServerUrlManager {
  /**
   * Example: a server listening on host h, port 7003 gives "http://h:7003". Null when the domain has no such server.
   */
  public static String getServerUrl(String serverName) throws Exception {
    DomainMBean domain = GlobalServiceLocator.getServiceLocator().getService(DomainMBean.class);
    ServerMBean server = domain.lookupServer(serverName);
    if (server == null) {
      return null;
    }
    return "http://" + server.getListenAddress() + ":" + server.getListenPort();
  }
}
