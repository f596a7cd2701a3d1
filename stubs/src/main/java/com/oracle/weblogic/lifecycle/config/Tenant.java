/*
 * Stand-in for the lifecycle configuration's tenant entry: its name, id, top-level directory and services.
 */
package com.oracle.weblogic.lifecycle.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tenant {

  private final String name;

  private final String id;

  private volatile String topLevelDir;

  private final List<Service> services = new CopyOnWriteArrayList<>();

  public Tenant(String name, String id) {
    this.name = name;
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public String getTopLevelDir() {
    return topLevelDir;
  }

  public void addTopLevelDir(String topLevelDir) {
    this.topLevelDir = topLevelDir;
  }

  public List<Service> getServices() {
    return services;
  }

  public void deleteService(String serviceName) {
    services.removeIf(service -> service.getName().equals(serviceName));
  }
}
