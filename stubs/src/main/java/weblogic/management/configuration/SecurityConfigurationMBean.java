/*
 * Stand-in for the host's security configuration of the domain: its realms by name.
 */
package weblogic.management.configuration;

import weblogic.management.security.RealmMBean;

public interface SecurityConfigurationMBean {

  RealmMBean lookupRealm(String name);
}
