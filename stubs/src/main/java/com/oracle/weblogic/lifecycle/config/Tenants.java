/*
 * Stand-in for the lifecycle configuration's tenants.
 */
package com.oracle.weblogic.lifecycle.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tenants {

  private final List<Tenant> tenants = new CopyOnWriteArrayList<>();

  public List<Tenant> getTenants() {
    return tenants;
  }

  public Tenant getTenantByName(String name) {
    for (Tenant tenant : tenants) {
      if (tenant.getName().equals(name)) {
        return tenant;
      }
    }
    return null;
  }

  public void deleteTenant(Tenant tenant) {
    tenants.remove(tenant);
  }
}
