/*
 * Stand-in for the host's tenant: a name and an id.
 */
package com.oracle.jrf.mt.tenant;

public class Tenant {

  private final String name;

  private final String id;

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
}
