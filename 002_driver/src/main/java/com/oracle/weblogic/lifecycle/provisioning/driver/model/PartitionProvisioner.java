package com.oracle.weblogic.lifecycle.provisioning.driver.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.ReadOnly;

/**
 * An {@link RestModel} describing a JSON representation of a request to provision or deprovision a partition.
 *
 * @see Provisioner
 */
public interface PartitionProvisioner extends RestModel<Object> {

  /**
   * Returns the name of the partition that is the target of the operation represented by this {@link
   * PartitionProvisioner}.
   *
   * @return the name of a partition; may be {@code null}
   *
   * @see #setPartitionName(String)
   */
  @ReadOnly
  public String getPartitionName();

  /**
   * Sets the name of the partition that is the target of the operation represented by this {@link
   * PartitionProvisioner}.
   *
   * @param partitionName the name of a partition; may be {@code null}
   *
   * @see #getPartitionName()
   */
  public void setPartitionName(final String partitionName);

  /**
   * Returns the name of the component that is the target of the operation represented by this {@link
   * PartitionProvisioner}.
   *
   * @return the name of a component; may be {@code null}
   *
   * @see #setComponentName(String)
   */
  @ReadOnly
  public String getComponentName();

  /**
   * Sets the name of the component that is the target of the operation represented by this {@link
   * PartitionProvisioner}.
   *
   * @param componentName the name of a component; may be {@code null}
   *
   * @see #getComponentName()
   */
  public void setComponentName(final String componentName);

  /**
   * Returns a {@link List} of {@linkplain Property properties} associated with the component that is the target of
   * the operation.
   *
   * @return a {@link List} of {@linkplain Property properties}; may be {@code null}
   */
  @ReadOnly
  public List<Property> getProperties();

  /**
   * Sets the List of properties associated with the component that is the target of the operation.
   * It may be null, matching what getProperties() may return. As with the other setters here, the
   * ReadOnly marker sits on the getter only.
   */
  public void setProperties(final List<Property> properties);

  /**
   * Returns a {@link List} of {@link ConfigurableAttributes} associated with the component that is the target of the
   * operation.
   *
   * @return a {@link List} of {@link ConfigurableAttributes}; may be {@code null}
   *
   * @see #setConfigurableAttributes(List)
   */
  @ReadOnly
  public List<ConfigurableAttributes> getConfigurableAttributes();

  /**
   * Sets a {@link List} of {@link ConfigurableAttributes} associated with the component that is the target of the
   * operation.
   *
   * @param configurableAttributes a {@link List} of {@link ConfigurableAttributes}; may be {@code null}
   *
   * @see #getConfigurableAttributes()
   */
  public void setConfigurableAttributes(final List<ConfigurableAttributes> configurableAttributes);

}
