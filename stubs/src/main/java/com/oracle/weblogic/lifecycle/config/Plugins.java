/*
 * Stand-in for the lifecycle configuration's plugins.
 */
package com.oracle.weblogic.lifecycle.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Plugins {

  private final List<Plugin> plugins = new CopyOnWriteArrayList<>();

  public List<Plugin> getPlugins() {
    return plugins;
  }

  public Plugin getPluginByName(String name) {
    for (Plugin plugin : plugins) {
      if (plugin.getName().equals(name)) {
        return plugin;
      }
    }
    return null;
  }
}
