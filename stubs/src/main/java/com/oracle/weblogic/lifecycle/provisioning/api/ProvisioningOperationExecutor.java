/*
 * Stand-in for the provisioning engine's executor of operations.
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

public interface ProvisioningOperationExecutor {

  void executeProvisioningOperation(ProvisioningOperation operation) throws ProvisioningException;
}
