/*
 * Stand-in for the lifecycle manager's watcher of lifecycle-config.xml on managed servers. This server is the admin
 * server and keeps the configuration in memory, so there is nothing to watch.
 */
package com.oracle.weblogic.lifecycle.core;

public class LifecycleConfigFileWatcher {
}
