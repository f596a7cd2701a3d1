/*
 * Stand-in for the host's REST debug logger, over java.util.logging at FINE.
 */
package org.glassfish.admin.rest.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DebugLogger {

  private final Logger logger;

  private DebugLogger(Logger logger) {
    this.logger = logger;
  }

  public static DebugLogger getDebugLogger(Class<?> c) {
    return new DebugLogger(Logger.getLogger(c.getName()));
  }

  public boolean isDebugEnabled() {
    return logger.isLoggable(Level.FINE);
  }

  public void debug(String message) {
    logger.fine(message);
  }

  public void debug(String message, Throwable t) {
    logger.log(Level.FINE, message, t);
  }
}
