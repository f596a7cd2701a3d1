/*
 * Stand-in for the provisioning engine's identifier of a component: its name and optional version. The stand-in's
 * components have one version each, so the version is not kept.
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

public class ProvisioningComponentIdentifier {

  private final String name;

  public ProvisioningComponentIdentifier(String name) {
    this.name = name;
  }

  public ProvisioningComponentIdentifier(String name, String version) {
    this(name);
  }

  public String getName() {
    return name;
  }
}
