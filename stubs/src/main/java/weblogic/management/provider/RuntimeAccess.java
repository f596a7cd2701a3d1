/*
 * Stand-in for the host's runtime access: the domain of this server.
 */
package weblogic.management.provider;

import weblogic.management.configuration.DomainMBean;

public interface RuntimeAccess {

  DomainMBean getDomain();
}
