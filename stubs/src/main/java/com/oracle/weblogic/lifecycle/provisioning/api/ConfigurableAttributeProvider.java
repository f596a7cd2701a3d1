/*
 * Stand-in for the provisioning engine's source of configurable attributes, grouped by component name.
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

import java.util.Collection;
import java.util.Map;

import com.oracle.weblogic.lifecycle.provisioning.api.annotations.ConfigurableAttribute;

public interface ConfigurableAttributeProvider {

  Map<String, Collection<ConfigurableAttribute>> getConfigurableAttributes(ProvisioningOperation operation);
}
