/*
 * Stand-in for the host's settings of the management REST services: the limits of requests delegated to other servers.
 */
package weblogic.management.configuration;

public interface RestfulManagementServicesMBean {

  int getDelegatedRequestMaxWaitMillis();

  int getDelegatedRequestConnectTimeoutMillis();

  int getDelegatedRequestReadTimeoutMillis();
}
