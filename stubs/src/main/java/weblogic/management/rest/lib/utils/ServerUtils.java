/*
 * Stand-in for the host's server facts: this server is the admin server.
 */
package weblogic.management.rest.lib.utils;

public final class ServerUtils {

  private ServerUtils() {
  }

  public static boolean isAdminServer() {
    return true;
  }
}
