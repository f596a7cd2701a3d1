/*
 * Stand-in for the host's configuration audit: each creation and failed call is logged.
 */
package weblogic.management.rest.lib.bean.utils;

import java.beans.MethodDescriptor;
import java.util.Arrays;
import java.util.logging.Logger;

public final class ConfigAuditUtils {

  private static final Logger LOGGER = Logger.getLogger(ConfigAuditUtils.class.getName());

  private ConfigAuditUtils() {
  }

  public static void auditCreate(InvocationContext ic, Exception e) throws Exception {
    LOGGER.info("Created " + PathUtils.getPath(ic) + (e == null ? "" : ": " + e));
  }

  public static void auditInvoke(InvocationContext ic, MethodDescriptor md, Object[] args, Exception e) {
    LOGGER.info("Invoked " + md.getName() + Arrays.toString(args) + (e == null ? "" : ": " + e));
  }
}
