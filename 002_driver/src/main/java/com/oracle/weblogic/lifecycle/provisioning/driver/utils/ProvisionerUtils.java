/*
 * Turns JSON request bodies into provisioning operations and builds the JSON form describing what
 * can be provisioned. The constructor pulls the component repository, attribute provider, executor
 * and two operation descriptors from the service locator once. It leaves them all null when no
 * locator is given, and later methods check the pieces they need before using them.
 * provisionPartition and deprovisionPartition read the body through the same parsing helpers, so
 * both take component name, version, partition name, properties and configurable attributes the
 * same way. They differ only in which descriptor they hand to the executor.
 */
package com.oracle.weblogic.lifecycle.provisioning.driver.utils;

import com.oracle.weblogic.lifecycle.provisioning.api.ConfigurableAttributeProvider;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningComponentIdentifier;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningComponentRepository;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningException;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningOperation;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningOperationDescriptor;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningOperationExecutor;
import com.oracle.weblogic.lifecycle.provisioning.api.annotations.ConfigurableAttribute;
import com.oracle.weblogic.lifecycle.provisioning.api.annotations.DeprovisioningOperation;
import com.oracle.weblogic.lifecycle.provisioning.api.annotations.InitialProvisioningOperation;
import com.oracle.weblogic.lifecycle.provisioning.driver.Global;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonFilter;
import org.glassfish.admin.rest.utils.JsonUtil;
import org.glassfish.hk2.api.AnnotationLiteral;
import org.glassfish.hk2.api.ServiceLocator;
import org.jvnet.hk2.annotations.Service;

@Service
@Singleton
public class ProvisionerUtils {

  /**
   * Qualifier instance that asks the service locator for the descriptor bound to the
   * deprovisioning annotation rather than any ProvisioningOperationDescriptor.
   */
  private static final Annotation DEPROVISIONING_OPERATION_LITERAL = new DeprovisioningLiteral();

  /**
   * Qualifier instance selecting the descriptor bound to the initial provisioning annotation.
   */
  private static final Annotation INITIAL_PROVISIONING_OPERATION_LITERAL = new InitialProvisioningLiteral();

  private static final String PROP_NAME = "name";

  private static final String PROP_ORCHESTRATION = "orchestrationName";

  private final ConfigurableAttributeProvider configurableAttributeProvider;

  private final ProvisioningOperationDescriptor deprovisioningOperationDescriptor;

  private final ProvisioningOperationExecutor executor;

  private final ProvisioningOperationDescriptor initialProvisioningOperationDescriptor;

  private final ProvisioningComponentRepository provisioningComponentRepository;


  /**
   * With a null locator every collaborator stays null. getProvisionerCreateForm then returns only
   * the filtered top-level fields, and the provision methods still parse the body but execute
   * nothing.
   */
  @Inject
  public ProvisionerUtils(@Global final ServiceLocator serviceLocator) {
    super();
    if (serviceLocator == null) {
      this.configurableAttributeProvider = null;
      this.deprovisioningOperationDescriptor = null;
      this.executor = null;
      this.initialProvisioningOperationDescriptor = null;
      this.provisioningComponentRepository = null;
    } else {
      this.configurableAttributeProvider =
          serviceLocator.getService(ConfigurableAttributeProvider.class);
      // Both descriptor fields share one type, so each is looked up with its own qualifier literal
      // to get the matching binding.
      this.deprovisioningOperationDescriptor =
          serviceLocator.getService(ProvisioningOperationDescriptor.class,
              ProvisionerUtils.DEPROVISIONING_OPERATION_LITERAL);
      this.executor = serviceLocator.getService(ProvisioningOperationExecutor.class);
      this.initialProvisioningOperationDescriptor =
          serviceLocator.getService(ProvisioningOperationDescriptor.class,
              ProvisionerUtils.INITIAL_PROVISIONING_OPERATION_LITERAL);
      this.provisioningComponentRepository =
          serviceLocator.getService(ProvisioningComponentRepository.class);
    }
  }


  /**
   * Builds the create form from the top-level name and orchestration fields, each only if the
   * filter scope includes it, then a components array. Each selectable component carries its name,
   * its dependent and affiliated component names, and its configurable attributes grouped by map
   * key. For example, a component db whose provider map is {db=[port]} yields
   * {"name":"db","dependentComponentNames":[...],"configurableAttributes":[{"name":"db","configurableAttributes":[{"name":"port","description":...,"defaultValue":...}]}]}.
   */
  public JSONObject getProvisionerCreateForm(final JsonFilter propertiesFilter, final JsonFilter linksFilter)
      throws Exception {
    // A null properties filter throws NullPointerException here, before any JSON is built.
    Objects.requireNonNull(propertiesFilter);
    final JSONObject returnValue = new JSONObject();

    if (propertiesFilter != null) {
      final JsonFilter.Scope filter = propertiesFilter.newScope();
      if (filter != null) {
        if (filter.include(ProvisionerUtils.PROP_NAME)) {
          JsonUtil.put(returnValue, ProvisionerUtils.PROP_NAME, null);
        }
        if (filter.include(ProvisionerUtils.PROP_ORCHESTRATION)) {
          JsonUtil.put(returnValue, ProvisionerUtils.PROP_ORCHESTRATION, "provisionJrfEnvironment");
        }
      }
    }

    // Components need both the repository and the attribute provider; if either is missing the
    // form has no components key at all.
    if (this.provisioningComponentRepository != null && this.configurableAttributeProvider != null) {
      final Collection<String> availableComponentNames =
          this.provisioningComponentRepository.getSelectableProvisioningComponentNames();
      final Collection<JSONObject> components = new ArrayList<JSONObject>();

      if (availableComponentNames != null) {
        for (final String componentName : availableComponentNames) {
          // Null names from the repository are skipped and produce no entry.
          if (componentName != null) {
            final JSONObject component = new JSONObject();

            JsonUtil.put(component, ProvisionerUtils.PROP_NAME, componentName);
            components.add(component);

            final Iterable<String> dependentComponentNames =
                provisioningComponentRepository.getDependentAndAffiliatedProvisioningComponentNames(componentName);
            if (dependentComponentNames != null) {
              final JSONArray dependentComponentNameList = new JSONArray();
              for (final String dependentComponentName : dependentComponentNames) {
                dependentComponentNameList.put(dependentComponentName);
              }
              JsonUtil.put(component, "dependentComponentNames", dependentComponentNameList);
            }

            // This operation carries no attribute values or properties. It exists only so the
            // provider can report which attributes the initial provisioning of this single
            // component would accept.
            final ProvisioningOperation provisioningOperation =
                new ProvisioningOperation(Collections.singleton(new ProvisioningComponentIdentifier(componentName)),
                    this.initialProvisioningOperationDescriptor, null, null);
            final Map<String, Collection<ConfigurableAttribute>> attributeMap =
                this.configurableAttributeProvider.getConfigurableAttributes(provisioningOperation);

            if (attributeMap != null) {
              final JSONArray configurableAttributesList = new JSONArray();

              // Each key becomes one entry with its own nested list. Keys mapped to null are
              // dropped, but an empty collection still yields an entry with an empty list.
              for (final String key : attributeMap.keySet()) {
                final Collection<? extends ConfigurableAttribute> attributes = attributeMap.get(key);
                if (attributes != null) {
                  final JSONObject configurableAttributes = new JSONObject();
                  JsonUtil.put(configurableAttributes, PROP_NAME, key);

                  final JSONArray configurableAttributeList = new JSONArray();
                  for (final ConfigurableAttribute attribute : attributes) {
                    final JSONObject configurableAttribute = new JSONObject();
                    JsonUtil.put(configurableAttribute, PROP_NAME, attribute.name());
                    JsonUtil.put(configurableAttribute, "description", attribute.description());
                    JsonUtil.put(configurableAttribute, "defaultValue", attribute.defaultValue());
                    configurableAttributeList.put(configurableAttribute);
                  }
                  JsonUtil.put(configurableAttributes, "configurableAttributes", configurableAttributeList);

                  configurableAttributesList.put(configurableAttributes);
                }
              }
              JsonUtil.put(component, "configurableAttributes", configurableAttributesList);
            }
          }
        }
      }
      // An empty component list is left out rather than written as an empty array.
      if (!components.isEmpty()) {
        JsonUtil.put(returnValue, "components", components);
      }
    }
    return returnValue;
  }


  /**
   * Parsing runs before the executor check, so a body without componentName throws JSONException
   * even when nothing would be executed. The partition name is added to the properties under
   * wlsPartitionName before the root component's initial provisioning operation is built.
   */
  public void provisionPartition(final JSONObject requestBody) throws JSONException, ProvisioningException {
    Objects.requireNonNull(requestBody);

    final String rootComponentName = this.getComponentNameFromRequest(requestBody);
    final String rootComponentVersion = this.getComponentVersionFromRequest(requestBody);
    final String partitionName = this.getPartitionNameFromRequest(requestBody);
    final Map<String, String> properties = this.getPropertiesFromRequest(requestBody);
    final Map<String, Map<String, String>> configurableAttributes = this.getConfigurableAttributesFromRequest(requestBody);

    if (this.executor != null) {
      // The map is freshly built by getPropertiesFromRequest, so this write touches no shared
      // state. It overwrites any wlsPartitionName entry with the resolved partition name, which is
      // null when the body gives neither form.
      properties.put("wlsPartitionName", partitionName);
      final ProvisioningOperation initialProvisioningOperation =
          new ProvisioningOperation(
              Collections.singleton(new ProvisioningComponentIdentifier(rootComponentName, rootComponentVersion)),
              this.initialProvisioningOperationDescriptor, configurableAttributes, properties);
      this.executor.executeProvisioningOperation(initialProvisioningOperation);
    }
  }


  /**
   * Same parsing and property handling as provisionPartition, but the executor receives the
   * deprovisioning descriptor.
   */
  public void deprovisionPartition(final JSONObject requestBody) throws Exception {
    Objects.requireNonNull(requestBody);

    final String rootComponentName = this.getComponentNameFromRequest(requestBody);
    final String rootComponentVersion = this.getComponentVersionFromRequest(requestBody);
    final String partitionName = this.getPartitionNameFromRequest(requestBody);
    final Map<String, String> properties = this.getPropertiesFromRequest(requestBody);
    final Map<String, Map<String, String>> configurableAttributes = this.getConfigurableAttributesFromRequest(requestBody);

    if (this.executor != null) {
      properties.put("wlsPartitionName", partitionName);
      final ProvisioningOperation deprovisioningOperation =
          new ProvisioningOperation(
              Collections.singleton(new ProvisioningComponentIdentifier(rootComponentName, rootComponentVersion)),
              this.deprovisioningOperationDescriptor, configurableAttributes, properties);
      this.executor.executeProvisioningOperation(deprovisioningOperation);
    }
  }

  /**
   * Prefers a wlsPartitionName entry in the properties array over a top-level partitionName field,
   * and returns null when neither is present. For example,
   * {"partitionName":"p1","properties":[{"name":"wlsPartitionName","value":"p2"}]} gives p2.
   */
  public String getPartitionNameFromRequest(final JSONObject requestBody) throws JSONException {
    Objects.requireNonNull(requestBody);
    String partitionName = this.getPropertyFromRequest(requestBody, "wlsPartitionName");
    if (partitionName == null) {
      partitionName = requestBody.optString("partitionName", null);
    }
    return partitionName;
  }

  /**
   * getString throws JSONException when componentName is absent, so every provision and
   * deprovision body must include it.
   */
  public String getComponentNameFromRequest(final JSONObject requestBody) throws JSONException {
    Objects.requireNonNull(requestBody);
    return requestBody.getString("componentName");
  }


  /**
   * The version is optional; optString with a null default returns null when the field is absent.
   */
  private String getComponentVersionFromRequest(final JSONObject requestBody) {
    Objects.requireNonNull(requestBody);
    return requestBody.optString("componentVersion", null);
  }


  /**
   * Builds a map from component name to a map of attribute name to value. For example,
   * [{"name":"db","configurableAttributes":[{"name":"port","value":"1521"}]}] gives
   * {db={port=1521}}. Components with no attribute array or no entries are left out, and a
   * repeated component name replaces the earlier map.
   */
  Map<String, Map<String, String>> getConfigurableAttributesFromRequest(final JSONObject requestBody)
      throws JSONException {
    Objects.requireNonNull(requestBody);

    final Map<String, Map<String, String>> configurableAttributes =
        new HashMap<String, Map<String, String>>();

    final JSONArray components = requestBody.optJSONArray("configurableAttributes");
    if (components != null) {
      final int componentsLength = components.length();
      if (componentsLength > 0) {

        for (int i = 0; i < componentsLength; i++) {
          final JSONObject component = components.getJSONObject(i);
          if (component != null) {
            // Each component object must have a name; getString throws JSONException when it is
            // missing, which aborts the whole parse.
            final String componentName = component.getString("name");

            final JSONArray configurableAttributeEntries = component.optJSONArray("configurableAttributes");
            if (configurableAttributeEntries != null) {
              final Map<String, String> configurableAttributeMap =
                  new HashMap<String, String>();

              final int configurableAttributeEntriesLength = configurableAttributeEntries.length();
              for (int j = 0; j < configurableAttributeEntriesLength; j++) {
                final JSONObject entry = configurableAttributeEntries.getJSONObject(j);
                if (entry != null) {
                  final String name = entry.getString("name");
                  if (name != null) {
                    // A missing value likewise throws rather than skipping the entry.
                    final String value = entry.getString("value");
                    if (value != null) {
                      configurableAttributeMap.put(name, value);
                    }
                  }
                }
              }

              if (!configurableAttributeMap.isEmpty()) {
                configurableAttributes.put(componentName, configurableAttributeMap);
              }
            }
          }
        }
      }
    }
    return configurableAttributes;
  }

  /**
   * Flattens the name/value objects of the properties array into an insertion-ordered map, or an
   * empty map when the array is absent. A later duplicate name overwrites the earlier value but
   * keeps the first position. Any entry missing name or value throws JSONException.
   */
  Map<String, String> getPropertiesFromRequest(final JSONObject requestBody)
      throws JSONException {
    Objects.requireNonNull(requestBody);
    final Map<String, String> returnValue = new LinkedHashMap<String, String>();    
    final JSONArray properties = requestBody.optJSONArray("properties");
    if (properties != null) {
      final int propertiesLength = properties.length();
      if (propertiesLength > 0) {
        for (int i = 0; i < propertiesLength; i++) {
          final JSONObject property = properties.getJSONObject(i);
          if (property != null) {
            final String name = property.getString("name");
            if (name != null) {
              final String value = property.getString("value");
              if (value != null) {
                returnValue.put(name, value);
              }
            }
          }
        }
      }
    }
    return returnValue;
  }

  /**
   * Scans the properties in order and returns the value of the first entry whose name matches. It
   * returns null when name is null or nothing matches. With duplicate names it therefore returns
   * the first value, whereas getPropertiesFromRequest keeps the last.
   */
  String getPropertyFromRequest(final JSONObject requestBody, final String name) throws JSONException {
    Objects.requireNonNull(requestBody);
    String returnValue = null;
    if (name != null) {
      final JSONArray properties = requestBody.optJSONArray("properties");
      if (properties != null) {
        final int propertiesLength = properties.length();
        if (propertiesLength > 0) {
          for (int i = 0; i < propertiesLength; i++) {
            final JSONObject property = properties.getJSONObject(i);
            if (property != null) {
              // An entry without a name throws JSONException here even if a later entry would have
              // matched.
              if (name.equals(property.getString("name"))) {
                returnValue = property.getString("value");
                break;
              }
            }
          }
        }
      }
    }
    return returnValue;
  }


  /**
   * Runtime instance of the InitialProvisioningOperation qualifier, since an annotation cannot be
   * created with new; AnnotationLiteral supplies the annotation's equality and type.
   */
  private static final class InitialProvisioningLiteral extends AnnotationLiteral<InitialProvisioningOperation>
      implements InitialProvisioningOperation {

    private static final long serialVersionUID = 1L;

    private InitialProvisioningLiteral() {
      super();
    }

  }

  /**
   * Runtime instance of the DeprovisioningOperation qualifier, used the same way for the
   * deprovisioning descriptor lookup.
   */
  private static final class DeprovisioningLiteral extends AnnotationLiteral<DeprovisioningOperation>
      implements DeprovisioningOperation {

    private static final long serialVersionUID = 1L;

    private DeprovisioningLiteral() {
      super();
    }

  }

}
