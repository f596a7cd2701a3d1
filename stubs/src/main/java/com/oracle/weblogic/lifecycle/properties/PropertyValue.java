/*
 * Stand-in for the lifecycle manager's property value: a string (plain or confidential), a map of named values or a
 * list of values.
 */
package com.oracle.weblogic.lifecycle.properties;

public class PropertyValue {

  private final Object value;

  private final boolean confidential;

  PropertyValue(Object value, boolean confidential) {
    this.value = value;
    this.confidential = confidential;
  }

  /** A String, a Map of String to PropertyValue, or a List of PropertyValue. */
  public Object getValue() {
    return value;
  }

  public boolean isConfidential() {
    return confidential;
  }
}
