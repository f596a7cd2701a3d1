/*
 * Stand-in for the lifecycle configuration's confidential property: a property whose value is a secret.
 */
package com.oracle.weblogic.lifecycle.config;

import org.jvnet.hk2.config.types.Property;

public interface ConfidentialProperty extends Property {
}
