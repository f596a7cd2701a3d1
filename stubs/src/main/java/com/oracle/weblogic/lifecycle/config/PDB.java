/*
 * Stand-in for the lifecycle configuration's PDB of a tenant service: name, id, status and creation date.
 */
package com.oracle.weblogic.lifecycle.config;

import java.util.Date;

public class PDB {

  private final String name;

  private final String id;

  private final String pdbStatus;

  private final Date createdOnDate = new Date();

  public PDB(String name, String id, String pdbStatus) {
    this.name = name;
    this.id = id;
    this.pdbStatus = pdbStatus;
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public String getPdbStatus() {
    return pdbStatus;
  }

  public Date getCreatedOnDate() {
    return createdOnDate;
  }
}
