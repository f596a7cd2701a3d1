/*
 * Stand-in for the provisioning engine's ProvisioningException.
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

public class ProvisioningException extends Exception {

  private static final long serialVersionUID = 1L;

  public ProvisioningException(String message) {
    super(message);
  }

  public ProvisioningException(String message, Throwable cause) {
    super(message, cause);
  }
}
