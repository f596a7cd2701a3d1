/*
 * Stand-in for the lifecycle manager's factory of property values.
 */
package com.oracle.weblogic.lifecycle.properties;

import java.util.List;
import java.util.Map;

public final class PropertyValueFactory {

  private PropertyValueFactory() {
  }

  public static PropertyValue getStringPropertyValue(String value) {
    return new PropertyValue(value, false);
  }

  public static PropertyValue getConfidentialPropertyValue(String value) {
    return new PropertyValue(value, true);
  }

  public static PropertyValue getPropertiesPropertyValue(Map<String, PropertyValue> properties) {
    return new PropertyValue(properties, false);
  }

  public static PropertyValue getListPropertyValue(List<PropertyValue> values) {
    return new PropertyValue(values, false);
  }
}
