/*
 * Stand-in for the provisioning engine's operation: the components it applies to, its kind, the values of their
 * configurable attributes by component, and its properties.
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProvisioningOperation {

  private final Set<ProvisioningComponentIdentifier> components;

  private final ProvisioningOperationDescriptor descriptor;

  private final Map<String, Map<String, String>> configurableAttributes;

  private final Map<String, String> properties;

  public ProvisioningOperation(Set<ProvisioningComponentIdentifier> components,
                               ProvisioningOperationDescriptor descriptor,
                               Map<String, Map<String, String>> configurableAttributes,
                               Map<String, String> properties) {
    this.components = components;
    this.descriptor = descriptor;
    this.configurableAttributes = configurableAttributes == null ? Collections.emptyMap() : configurableAttributes;
    this.properties = properties == null ? Collections.emptyMap() : properties;
  }

  public Set<ProvisioningComponentIdentifier> getComponents() {
    return components;
  }

  public ProvisioningOperationDescriptor getDescriptor() {
    return descriptor;
  }

  public Map<String, Map<String, String>> getConfigurableAttributes() {
    return configurableAttributes;
  }

  public Map<String, String> getProperties() {
    return properties;
  }
}
