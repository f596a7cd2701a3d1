package com.oracle.weblogic.lifecycle.provisioning.driver.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.ReadOnly;

/**
 * An {@link RestModel} describing a JSON representation of a configurable component.
 *
 * @see RestModel
 *
 * @see ConfigurableAttributes
 */
public interface Component extends RestModel<Object> {

  /**
   * Returns the name of the component represented by this {@link Component}.
   *
   * @return the name of the component, or {@code null}
   *
   * @see #setName(String)
   */
  @ReadOnly
  public String getName();

  /**
   * Sets the name of the component represented by this {@link Component}.
   *
   * @param name the name; may be {@code null}
   *
   * @see #getName()
   */
  public void setName(final String name);

  /**
   * Returns a {@link List} containing the names of other components upon which the component represented by this
   * {@link Component} depends.
   *
   * @return a {@link List} of names of other components; may be {@code null}
   *
   * @see #setDependentComponentNames(List)
   */
  @ReadOnly
  public List<String> getDependentComponentNames();

  /**
   * Sets a {@link List} containing the names of other components upon which the component represented by this
   * {@link Component} depends.
   *
   * @param dependentComponentNames the names of components upon which this {@link Component} depends; may be
   * {@code null}
   *
   * @see #getDependentComponentNames()
   */
  public void setDependentComponentNames(final List<String> dependentComponentNames);

  /**
   * Returns a {@link List} of {@link ConfigurableAttributes} associated with this {@link Component}.
   *
   * @return a {@link List} of {@link ConfigurableAttributes}; may be {@code null}
   *
   * @see #setConfigurableAttributes(List)
   */
  @ReadOnly
  public List<ConfigurableAttributes> getConfigurableAttributes();

  /**
   * Sets a {@link List} of {@link ConfigurableAttributes} associated with this {@link Component}.
   *
   * @param configurableAttributes a {@link List} of {@link ConfigurableAttributes}; may be {@code null}
   *
   * @see #getConfigurableAttributes()
   */
  public void setConfigurableAttributes(final List<ConfigurableAttributes> configurableAttributes);

}
