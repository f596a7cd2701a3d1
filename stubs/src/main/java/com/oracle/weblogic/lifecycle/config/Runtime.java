/*
 * Stand-in for the lifecycle configuration's runtime entry: its type, name, protocol, host name and port, and its
 * other properties as a flat list of named values, a nested value named by its dotted path ("db.url"), a list
 * element by its index ("hosts.0"), a secret as a ConfidentialProperty.
 */
package com.oracle.weblogic.lifecycle.config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.oracle.weblogic.lifecycle.properties.PropertyValue;

import org.jvnet.hk2.config.ConfigBeanProxy;
import org.jvnet.hk2.config.types.Property;

public class Runtime {

  private final String type;

  private final String name;

  private volatile String protocol;

  private volatile String hostname;

  private volatile String port;

  private final List<Property> property = new CopyOnWriteArrayList<>();

  public Runtime(String type, String name) {
    this.type = type;
    this.name = name;
  }

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public String getProtocol() {
    return protocol;
  }

  public String getHostname() {
    return hostname;
  }

  public String getPort() {
    return port;
  }

  public List<Property> getProperty() {
    return property;
  }

  /** Sets the given properties: protocol, hostName and port by name, the others by their flat names. */
  public synchronized void update(Map<String, PropertyValue> properties) {
    for (Map.Entry<String, PropertyValue> entry : properties.entrySet()) {
      Object value = entry.getValue() == null ? null : entry.getValue().getValue();
      switch (entry.getKey()) {
        case "protocol":
          protocol = (String) value;
          break;
        case "hostName":
          hostname = (String) value;
          break;
        case "port":
          port = (String) value;
          break;
        default:
          put(entry.getKey(), entry.getValue());
      }
    }
  }

  @SuppressWarnings("unchecked")
  private void put(String name, PropertyValue value) {
    Object v = value == null ? null : value.getValue();
    if (v instanceof Map) {
      for (Map.Entry<String, PropertyValue> entry : ((Map<String, PropertyValue>) v).entrySet()) {
        put(name + "." + entry.getKey(), entry.getValue());
      }
    } else if (v instanceof List) {
      List<PropertyValue> values = (List<PropertyValue>) v;
      for (int i = 0; i < values.size(); i++) {
        put(name + "." + i, values.get(i));
      }
    } else {
      property.removeIf(p -> p.getName().equals(name));
      property.add(value != null && value.isConfidential() ? new Secret(name, (String) v) : new Value(name, (String) v));
    }
  }

  /** A named value of the runtime. */
  private static class Value implements Property {

    private String name;

    private String value;

    private String description;

    Value(String name, String value) {
      this.name = name;
      this.value = value;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public void setName(String name) {
      this.name = name;
    }

    @Override
    public String getValue() {
      return value;
    }

    @Override
    public void setValue(String value) {
      this.value = value;
    }

    @Override
    public String getDescription() {
      return description;
    }

    @Override
    public void setDescription(String description) {
      this.description = description;
    }

    /**
     * This stub always gives null, while an HK2 config bean proxy returns the element that holds
     * this one, when it has one.
     */
    @Override
    public ConfigBeanProxy getParent() {
      return null;
    }

    /**
     * This stub always gives null, while HK2 returns the holding element as the given type.
     */
    @Override
    public <T extends ConfigBeanProxy> T getParent(Class<T> type) {
      return null;
    }

    /**
     * This stub always throws, while HK2's createChild makes a new child element of the given
     * type.
     */
    @Override
    public <T extends ConfigBeanProxy> T createChild(Class<T> type) {
      throw new UnsupportedOperationException("A property has no children");
    }

    /**
     * This stub always throws, while HK2's deepCopy returns a deep copy of the element under the
     * given parent.
     */
    @Override
    public ConfigBeanProxy deepCopy(ConfigBeanProxy parent) {
      throw new UnsupportedOperationException("A property is not copied");
    }
  }

  /** A named secret of the runtime. */
  private static final class Secret extends Value implements ConfidentialProperty {

    Secret(String name, String value) {
      super(name, value);
    }
  }
}
