/*
 * Stand-in for the provisioning engine's repository of components.
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

import java.util.Collection;

public interface ProvisioningComponentRepository {

  Collection<String> getSelectableProvisioningComponentNames();

  Iterable<String> getDependentAndAffiliatedProvisioningComponentNames(String componentName);
}
