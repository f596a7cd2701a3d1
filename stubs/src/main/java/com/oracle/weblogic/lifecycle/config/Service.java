/*
 * Stand-in for the lifecycle configuration's tenant service: name, type, environment, uuid as its id, identity
 * domain, top-level directory, two-task and its PDB.
 */
package com.oracle.weblogic.lifecycle.config;

public class Service {

  private final String name;

  private final String serviceType;

  private final String environmentRef;

  private final String id;

  private final String identityDomain;

  private volatile String topLevelDir;

  private volatile String twoTask;

  private volatile PDB pdb;

  public Service(String name, String serviceType, String environmentRef, String id, String identityDomain) {
    this.name = name;
    this.serviceType = serviceType;
    this.environmentRef = environmentRef;
    this.id = id;
    this.identityDomain = identityDomain;
  }

  public String getName() {
    return name;
  }

  public String getServiceType() {
    return serviceType;
  }

  public String getEnvironmentRef() {
    return environmentRef;
  }

  public String getId() {
    return id;
  }

  public String getIdentityDomain() {
    return identityDomain;
  }

  public String getTopLevelDir() {
    return topLevelDir;
  }

  public void setTopLevelDir(String topLevelDir) {
    this.topLevelDir = topLevelDir;
  }

  public String getTwoTask() {
    return twoTask;
  }

  public void setTwoTask(String twoTask) {
    this.twoTask = twoTask;
  }

  public PDB getPdb() {
    return pdb;
  }

  public void setPdb(PDB pdb) {
    this.pdb = pdb;
  }
}
