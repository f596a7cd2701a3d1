/*
 * Stand-in for the host's tenant administration, in memory on the lifecycle configuration: tenants, their services
 * (onboarded into an environment) and each service's PDB. A service is found by its uuid, which is its id; the
 * global tenant's uuid only holds the global top-level directory.
 */
package com.oracle.jrf.mt.tenant.management;

import java.util.List;
import java.util.UUID;

import com.oracle.jrf.mt.tenant.PDBStatus;
import com.oracle.jrf.mt.tenant.Tenant;
import com.oracle.jrf.mt.tenant.runtime.TenantContext;
import com.oracle.weblogic.lifecycle.Environment;
import com.oracle.weblogic.lifecycle.config.LifecycleConfig;
import com.oracle.weblogic.lifecycle.config.PDB;
import com.oracle.weblogic.lifecycle.config.Service;

public class TenantAdmin {

  private final LifecycleConfig config;

  private volatile String globalTopLevelDir;

  public TenantAdmin(LifecycleConfig config) {
    this.config = config;
  }

  public String getGlobalTopLevelDir() {
    return globalTopLevelDir;
  }

  public synchronized void registerTenant(String id, String name) throws Exception {
    if (name == null || config.getTenants().getTenantByName(name) != null) {
      throw new Exception("The tenant " + name + " cannot be registered: it has no name or is registered already.");
    }
    config.getTenants().getTenants().add(new com.oracle.weblogic.lifecycle.config.Tenant(name, id));
  }

  public void registerTenant(UUID uuid, String name) throws Exception {
    registerTenant(uuid.toString(), name);
  }

  public void onBoard(Tenant tenant, String serviceType, String serviceName, Environment environment)
      throws Exception {
    onBoard(tenant, serviceType, serviceName, null, null, environment);
  }

  public synchronized void onBoard(Tenant tenant, String serviceType, String serviceName, UUID uuid,
                                   String identityDomain, Environment environment) throws Exception {
    com.oracle.weblogic.lifecycle.config.Tenant tenantCfg = config.getTenants().getTenantByName(tenant.getName());
    if (tenantCfg == null) {
      throw new Exception("The tenant " + tenant.getName() + " is not registered.");
    }
    if (serviceName == null) {
      throw new Exception("The tenant " + tenant.getName() + " cannot onboard a service: it has no name.");
    }
    for (Service service : tenantCfg.getServices()) {
      if (service.getName().equals(serviceName)) {
        throw new Exception("The tenant " + tenant.getName() + " has a service " + serviceName + " already.");
      }
    }
    tenantCfg.getServices().add(new Service(serviceName, serviceType, environment.getName(),
                                            uuid == null ? null : uuid.toString(), identityDomain));
  }

  public void registerTopLevelDir(UUID uuid, String topLevelDir) throws Exception {
    if (TenantContext.GLOBAL_UUID.equals(uuid)) {
      globalTopLevelDir = topLevelDir;
    } else {
      service(uuid).setTopLevelDir(topLevelDir);
    }
  }

  public void setTwoTask(UUID uuid, String twoTask) throws Exception {
    service(uuid).setTwoTask(twoTask);
  }

  public void registerPDB(Tenant tenant, String serviceName, String pdbName, String pdbId, PDBStatus status)
      throws Exception {
    if (pdbName == null) {
      throw new Exception("The PDB of the service " + serviceName + " cannot be registered: it has no name.");
    }
    com.oracle.weblogic.lifecycle.config.Tenant tenantCfg = config.getTenants().getTenantByName(tenant.getName());
    for (Service service : tenantCfg == null ? List.<Service>of() : tenantCfg.getServices()) {
      if (service.getName().equals(serviceName)) {
        service.setPdb(new PDB(pdbName, pdbId, status.toString()));
        return;
      }
    }
    throw new Exception("The tenant " + tenant.getName() + " has no service " + serviceName + ".");
  }

  public void unregisterPDB(Tenant tenant, String pdbName) throws Exception {
    com.oracle.weblogic.lifecycle.config.Tenant tenantCfg = config.getTenants().getTenantByName(tenant.getName());
    for (Service service : tenantCfg == null ? List.<Service>of() : tenantCfg.getServices()) {
      if (service.getPdb() != null && service.getPdb().getName().equals(pdbName)) {
        service.setPdb(null);
        return;
      }
    }
    throw new Exception("The tenant " + tenant.getName() + " has no PDB " + pdbName + ".");
  }

  private Service service(UUID uuid) throws Exception {
    for (com.oracle.weblogic.lifecycle.config.Tenant tenantCfg : config.getTenants().getTenants()) {
      for (Service service : tenantCfg.getServices()) {
        if (uuid.toString().equals(service.getId())) {
          return service;
        }
      }
    }
    throw new Exception("No service has the uuid " + uuid + ".");
  }
}
