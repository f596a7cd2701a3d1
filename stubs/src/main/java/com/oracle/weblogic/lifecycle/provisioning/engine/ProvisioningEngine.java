/*
 * Stand-in for the host's provisioning engine, in memory: its components and their configurable attributes come
 * from the start's settings; provisioning a partition records it with its component, properties and attribute values,
 * deprovisioning removes it.
 *
 * Settings read (all optional):
 *   provisioning.components = names of the selectable components, comma separated
 *   provisioning.component.NAME.dependents = names of the components NAME depends on or is affiliated with
 *   provisioning.component.NAME.attributes = names of NAME's configurable attributes
 *   provisioning.attribute.NAME.ATTRIBUTE = type|default value|description (type: string, int, long or boolean)
 */
package com.oracle.weblogic.lifecycle.provisioning.engine;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import com.oracle.weblogic.lifecycle.provisioning.api.ConfigurableAttributeDataTypeConversionException;
import com.oracle.weblogic.lifecycle.provisioning.api.ConfigurableAttributeProvider;
import com.oracle.weblogic.lifecycle.provisioning.api.NoSuchPartitionException;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningComponentIdentifier;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningComponentRepository;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningException;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningOperation;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningOperationDescriptor;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningOperationExecutor;
import com.oracle.weblogic.lifecycle.provisioning.api.annotations.ConfigurableAttribute;

import org.glassfish.hk2.api.MultiException;

public class ProvisioningEngine
    implements ProvisioningComponentRepository, ConfigurableAttributeProvider, ProvisioningOperationExecutor {

  public final ProvisioningOperationDescriptor initialProvisioning = new ProvisioningOperationDescriptor() { };

  public final ProvisioningOperationDescriptor deprovisioning = new ProvisioningOperationDescriptor() { };

  private final Map<String, List<String>> dependents = new LinkedHashMap<>();

  private final Map<String, Collection<ConfigurableAttribute>> attributes = new LinkedHashMap<>();

  /** The provisioned partitions by name, each with its component, properties and attribute values. */
  private final Map<String, ProvisioningOperation> partitions = new ConcurrentHashMap<>();

  public ProvisioningEngine(Properties settings) {
    for (String component : list(settings.getProperty("provisioning.components"))) {
      dependents.put(component, list(settings.getProperty("provisioning.component." + component + ".dependents")));
      Collection<ConfigurableAttribute> componentAttributes = new ArrayList<>();
      for (String name : list(settings.getProperty("provisioning.component." + component + ".attributes"))) {
        String[] spec = settings.getProperty("provisioning.attribute." + component + "." + name, "string||").split("\\|", 3);
        componentAttributes.add(new Attribute(name, spec[0], spec.length > 1 ? spec[1] : "", spec.length > 2 ? spec[2] : ""));
      }
      attributes.put(component, componentAttributes);
    }
  }

  private static List<String> list(String value) {
    List<String> names = new ArrayList<>();
    if (value != null) {
      for (String name : value.split(",")) {
        if (!name.trim().isEmpty()) {
          names.add(name.trim());
        }
      }
    }
    return names;
  }

  public Map<String, ProvisioningOperation> getProvisionedPartitions() {
    return Collections.unmodifiableMap(partitions);
  }

  @Override
  public Collection<String> getSelectableProvisioningComponentNames() {
    return new ArrayList<>(dependents.keySet());
  }

  @Override
  public Iterable<String> getDependentAndAffiliatedProvisioningComponentNames(String componentName) {
    return dependents.get(componentName);
  }

  @Override
  public Map<String, Collection<ConfigurableAttribute>> getConfigurableAttributes(ProvisioningOperation operation) {
    Map<String, Collection<ConfigurableAttribute>> result = new LinkedHashMap<>();
    for (ProvisioningComponentIdentifier component : operation.getComponents()) {
      if (attributes.containsKey(component.getName())) {
        result.put(component.getName(), attributes.get(component.getName()));
        for (String dependent : dependents.get(component.getName())) {
          if (attributes.containsKey(dependent)) {
            result.put(dependent, attributes.get(dependent));
          }
        }
      }
    }
    return result;
  }

  @Override
  public void executeProvisioningOperation(ProvisioningOperation operation) throws ProvisioningException {
    String partition = operation.getProperties().get("wlsPartitionName");
    if (operation.getDescriptor() == deprovisioning) {
      if (partition == null || partitions.remove(partition) == null) {
        throw new ProvisioningException("Deprovisioning failed",
                                        new NoSuchPartitionException(String.valueOf(partition)));
      }
      return;
    }
    for (ProvisioningComponentIdentifier component : operation.getComponents()) {
      if (!dependents.containsKey(component.getName())) {
        throw new ProvisioningException("No provisioning component named " + component.getName());
      }
    }
    for (Map.Entry<String, Map<String, String>> group : operation.getConfigurableAttributes().entrySet()) {
      for (ConfigurableAttribute attribute : attributes.getOrDefault(group.getKey(), Collections.emptyList())) {
        String value = group.getValue().get(attribute.name());
        if (value != null) {
          convert(group.getKey(), attribute, value);
        }
      }
    }
    if (partition == null) {
      throw new ProvisioningException("No partition name given");
    }
    partitions.put(partition, operation);
  }

  private static void convert(String component, ConfigurableAttribute attribute, String value) {
    try {
      if (attribute.type() == Integer.class) {
        Integer.valueOf(value);
      } else if (attribute.type() == Long.class) {
        Long.valueOf(value);
      } else if (attribute.type() == Boolean.class && !value.equals("true") && !value.equals("false")) {
        throw new IllegalArgumentException(value);
      }
    } catch (IllegalArgumentException e) {
      throw new MultiException(new ConfigurableAttributeDataTypeConversionException(
          "The value " + value + " of attribute " + attribute.name() + " of component " + component
              + " cannot be converted to " + attribute.type().getSimpleName(), e));
    }
  }

  /** One configurable attribute read from the settings. */
  private static final class Attribute implements ConfigurableAttribute {

    private final String name;

    private final Class<?> type;

    private final String defaultValue;

    private final String description;

    Attribute(String name, String type, String defaultValue, String description) {
      this.name = name;
      this.type = type.equals("int") ? Integer.class : type.equals("long") ? Long.class
          : type.equals("boolean") ? Boolean.class : String.class;
      this.defaultValue = defaultValue;
      this.description = description;
    }

    @Override
    public String name() {
      return name;
    }

    @Override
    public String description() {
      return description;
    }

    @Override
    public String defaultValue() {
      return defaultValue;
    }

    @Override
    public Class<?> type() {
      return type;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
      return ConfigurableAttribute.class;
    }
  }
}
