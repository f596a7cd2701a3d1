/*
 * Stand-in for the lifecycle manager's configuration helpers: debug logging (java.util.logging "LifecycleConfig" at
 * FINE) and a summary of the configuration.
 */
package com.oracle.weblogic.lifecycle.config;

import java.util.logging.Level;
import java.util.logging.Logger;

import com.oracle.weblogic.lifecycle.core.LifecycleConfigFactory;

import weblogic.server.GlobalServiceLocator;

public final class LifecycleConfigUtil {

  private static final Logger LOGGER = Logger.getLogger("LifecycleConfig");

  private LifecycleConfigUtil() {
  }

  public static boolean isDebugEnabled() {
    return LOGGER.isLoggable(Level.FINE);
  }

  public static void debug(String message) {
    LOGGER.fine(message);
  }

  public static String getLifecycleConfigAsString() {
    LifecycleConfig config = GlobalServiceLocator.getServiceLocator().getService(LifecycleConfigFactory.class)
        .getLifecycleConfig();
    StringBuilder text = new StringBuilder("runtimes:");
    for (Runtime runtime : config.getRuntimes().getRuntimes()) {
      text.append(' ').append(runtime.getName()).append('(').append(runtime.getType()).append(')');
    }
    text.append("; environments:");
    for (Environment environment : config.getEnvironments().getEnvironments()) {
      text.append(' ').append(environment.getName());
    }
    text.append("; plugins:");
    for (Plugin plugin : config.getPlugins().getPlugins()) {
      text.append(' ').append(plugin.getName());
    }
    return text.toString();
  }
}
