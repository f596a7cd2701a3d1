/*
 * Stand-in for the provisioning engine's ConfigurableAttributeDataTypeConversionException.
 */
package com.oracle.weblogic.lifecycle.provisioning.api;

public class ConfigurableAttributeDataTypeConversionException extends ProvisioningException {

  private static final long serialVersionUID = 1L;

  public ConfigurableAttributeDataTypeConversionException(String message) {
    super(message);
  }

  public ConfigurableAttributeDataTypeConversionException(String message, Throwable cause) {
    super(message, cause);
  }
}
