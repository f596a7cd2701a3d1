package com.oracle.weblogic.lifecycle.provisioning.driver.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.ReadOnly;

/**
 * An {@link RestModel} describing a JSON representation of a provisioner.
 *
 * @see Component
 */
public interface Provisioner extends RestModel<Object> {

  /**
   * Returns the name of the provisioner represented by this {@link Provisioner}.
   *
   * @return the name of the provisioner
   *
   * @see #setName(String)
   */
  @ReadOnly
  public String getName();

  /**
   * Sets the name of the provisioner represented by this {@link Provisioner} to the supplied {@code name}.
   *
   * @param name the name; may be {@code null}
   *
   * @see #getName()
   */
  public void setName(final String name);

  /**
   * Returns the name of the partition provisioned by means of the provisioner represented by this {@link Provisioner}.
   *
   * @return the partition name; may be {@code null}
   *
   * @see #setPartitionName(String)
   */
  @ReadOnly
  public String getPartitionName();

  /**
   * Sets the name of the partition provisioned by means of the provisioner represented by this {@link Provisioner} to
   * the supplied {@code partitionName}.
   *
   * @param partitionName the partition name; may be {@code null}
   *
   * @see #getPartitionName()
   */
  public void setPartitionName(final String partitionName);

  /**
   * Returns the name of the component that is the target of the provisioner represented by this {@link Provisioner}.
   *
   * @return the name of a component; may be {@code null}
   *
   * @see #setComponentName(String)
   */
  @ReadOnly
  public String getComponentName();

  /**
   * Sets the name of the component that is the target of the provisioner represented by this {@link Provisioner}.
   *
   * @param componentName the name of a component; may be {@code null}
   *
   * @see #getComponentName()
   */
  public void setComponentName(final String componentName);

  /**
   * Returns the name of the orchestration denoted by this {@link Provisioner}, if any.
   *
   * @return the orchestration name; may be {@code null}
   *
   * @see #setOrchestrationName(String)
   */
  @ReadOnly
  public String getOrchestrationName();

  /**
   * Sets the name of the orchestration denoted by this {@link Provisioner} to the supplied {@code orchestrationName}.
   *
   * @param orchestrationName the orchestration name; may be {@code null}
   *
   * @see #getOrchestrationName()
   */
  public void setOrchestrationName(final String orchestrationName);

  /**
   * Returns a {@link List} containing the {@link Component}s of this {@link Provisioner}.
   *
   * @return a {@link List} containing {@link Component}s; may be {@code null}
   *
   * @see #setComponents(List)
   */
  @ReadOnly
  public List<Component> getComponents();

  /**
   * Sets a {@link List} containing the {@link Component}s of this {@link Provisioner} to the supplied
   * {@code components}.
   *
   * @param components a {@link List} containing {@link Component}s; may be {@code null}
   *
   * @see #getComponents()
   */
  public void setComponents(final List<Component> components);

}
