/*
 * Stand-in for the provisioning engine's description of a kind of operation (initial provisioning, deprovisioning).
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

public interface ProvisioningOperationDescriptor {
}
