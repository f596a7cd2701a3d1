package com.oracle.weblogic.lifecycle.provisioning.driver.model;

import java.util.List;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.ReadOnly;

/**
 * An {@link RestModel} describing a JSON representation of a named group of {@link ConfigurableAttribute}s.
 *
 * @see ConfigurableAttribute
 */
public interface ConfigurableAttributes extends RestModel<Object> {

  /**
   * Returns the name of the group represented by this {@link ConfigurableAttributes}.
   *
   * @return the name, or {@code null}
   *
   * @see #setName(String)
   */
  @ReadOnly
  public String getName();

  /**
   * Sets the name of the group represented by this {@link ConfigurableAttributes}.
   *
   * @param name the name; may be {@code null}
   *
   * @see #getName()
   */
  public void setName(final String name);

  /**
   * Returns a {@link List} of {@link ConfigurableAttribute}s which the configurable entity represented by this {@link
   * ConfigurableAttributes} possesses.
   *
   * @return a {@link List} of {@link ConfigurableAttribute}s; may be {@code null}
   *
   * @see #setConfigurableAttributes(List)
   */
  @ReadOnly
  public List<ConfigurableAttribute> getConfigurableAttributes();

  /**
   * Sets a {@link List} of {@link ConfigurableAttribute}s which the configurable entity represented by this {@link
   * ConfigurableAttributes} possesses.
   *
   * @param attributes the {@link ConfigurableAttribute}s; may be {@code null}
   *
   * @see #getConfigurableAttributes()
   */
  public void setConfigurableAttributes(final List<ConfigurableAttribute> attributes);

}
