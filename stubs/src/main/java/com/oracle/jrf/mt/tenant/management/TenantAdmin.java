/*
 * Stand-in for the host's tenant administration: tenants, their services and PDBs kept in the lifecycle
 * configuration.
 */
package com.oracle.jrf.mt.tenant.management;

import java.util.UUID;

import com.oracle.jrf.mt.tenant.PDBStatus;
import com.oracle.jrf.mt.tenant.Tenant;
import com.oracle.weblogic.lifecycle.Environment;

public interface TenantAdmin {

  void registerTenant(String id, String name) throws Exception;

  void registerTenant(UUID uuid, String name) throws Exception;

  void onBoard(Tenant tenant, String serviceType, String serviceName, Environment environment) throws Exception;

  void onBoard(Tenant tenant, String serviceType, String serviceName, UUID uuid, String identityDomain,
               Environment environment) throws Exception;

  void registerTopLevelDir(UUID uuid, String topLevelDir) throws Exception;

  void setTwoTask(UUID uuid, String twoTask) throws Exception;

  void registerPDB(Tenant tenant, String serviceName, String pdbName, String pdbId, PDBStatus status)
      throws Exception;

  void unregisterPDB(Tenant tenant, String pdbName) throws Exception;
}
