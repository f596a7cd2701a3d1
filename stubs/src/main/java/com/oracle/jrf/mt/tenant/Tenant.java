/*
 * Stand-in for the host's tenant: the tenant administration finds it by its name.
 */
package com.oracle.jrf.mt.tenant;

public class Tenant {

  private final String name;

  public Tenant(String name, String id) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
