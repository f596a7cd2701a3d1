/*
 * Stand-in for the provisioning engine's NoSuchPartitionException.
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

public class NoSuchPartitionException extends ProvisioningException {

  private static final long serialVersionUID = 1L;

  public NoSuchPartitionException(String message) {
    super(message);
  }

  public NoSuchPartitionException(String message, Throwable cause) {
    super(message, cause);
  }
}
