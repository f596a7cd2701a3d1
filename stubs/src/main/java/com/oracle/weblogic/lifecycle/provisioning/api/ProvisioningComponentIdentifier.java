/*
 * Stand-in for the provisioning engine's name and optional version of a component.
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

public class ProvisioningComponentIdentifier {

  private final String name;

  private final String version;

  public ProvisioningComponentIdentifier(String name) {
    this(name, null);
  }

  public ProvisioningComponentIdentifier(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }
}
