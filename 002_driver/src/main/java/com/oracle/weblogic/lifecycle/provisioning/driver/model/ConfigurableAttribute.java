package com.oracle.weblogic.lifecycle.provisioning.driver.model;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.ReadOnly;

/**
 * An {@link RestModel} describing a JSON representation of a configurable attribute.
 *
 * @see ConfigurableAttributes
 */
public interface ConfigurableAttribute extends RestModel<Object> {

  /**
   * Returns the name of this {@link ConfigurableAttribute}.
   *
   * @return the name of this {@link ConfigurableAttribute}
   *
   * @see #setName(String)
   */
  @ReadOnly
  public String getName();

  /**
   * Sets the name of this {@link ConfigurableAttribute}.
   *
   * @param name the name; may be {@code null}
   *
   * @see #getName()
   */
  public void setName(final String name);

  /**
   * Returns the value of this {@link ConfigurableAttribute}, or {@code null}.
   *
   * @return the value of this {@link ConfigurableAttribute}, or {@code null}
   *
   * @see #setValue(String)
   */
  public String getValue();

  /**
   * Sets the value of this {@link ConfigurableAttribute}.
   *
   * @param value the value; may be {@code null}
   *
   * @see #getValue()
   */
  public void setValue(final String value);

  /**
   * Returns the human-targeted description of this {@link ConfigurableAttribute}, or {@code null}.
   *
   * @return the description, or {@code null}
   *
   * @see #setDescription(String)
   */
  @ReadOnly
  public String getDescription();

  /**
   * Sets the human-targeted description of this {@link ConfigurableAttribute}.
   *
   * @param description the description; may be {@code null}
   *
   * @see #getDescription()
   */
  public void setDescription(final String description);

  /**
   * Returns the default value of this {@link ConfigurableAttribute}, or {@code null}.
   *
   * @return the default value of this {@link ConfigurableAttribute} represented as a {@link String}, or {@code null}
   *
   * @see #setDefaultValue(String)
   */
  @ReadOnly
  public String getDefaultValue();

  /**
   * Sets the default value of this {@link ConfigurableAttribute}.
   *
   * @param defaultValue the default value; may be {@code null}
   *
   * @see #getDefaultValue()
   */
  public void setDefaultValue(final String defaultValue);

  /**
   * Returns {@code true} if this {@link ConfigurableAttribute}'s value is sensitive in some way.
   *
   * @return {@code true} if this {@link ConfigurableAttribute}'s value is sensitive in some way; {@code false}
   * otherwise
   *
   * @see #setSensitive(boolean)
   */
  @ReadOnly
  public boolean getSensitive();

  /**
   * Sets this {@link ConfigurableAttribute}'s value sensitive flag.
   *
   * @param sensitive whether value is sensitive or not
   *
   * @see #getSensitive()
   */
  public void setSensitive(final boolean sensitive);

}
