package com.oracle.weblogic.lifecycle.provisioning.driver.model;

import java.util.List;

import org.glassfish.admin.rest.composite.metadata.Confidential;
import org.glassfish.admin.rest.composite.metadata.Immutable;

/**
 * An extension of {@link org.glassfish.admin.rest.composite.Property} that allows {@linkplain Property properties} to
 * have {@linkplain Property child properties}.
 *
 * @see org.glassfish.admin.rest.composite.Property
 */
public interface Property extends org.glassfish.admin.rest.composite.Property {

  /**
   * Returns the confidential value of this {@link Property}, or {@code null}.
   *
   * @return the confidential value of this {@link Property}, or {@code null}
   *
   * @see #setConfidentialValue(String)
   */
  @Confidential
  public String getConfidentialValue();

  /**
   * Sets the confidential value of this {@link Property} to the supplied {@code confidentialValue}.
   *
   * @param confidentialValue the confidential value; may be {@code null}
   *
   * @see #getConfidentialValue()
   */
  public void setConfidentialValue(final String confidentialValue);

  /**
   * Returns a {@link List} containing confidential {@link Property} values.
   *
   * @return a {@link List} containing {@link Property} objects; may be {@code null}
   *
   * @see #setValues(List)
   */
  @Confidential
  public List<Property> getValues();

  /**
   * Sets a {@link List} containing confidential {@link Property} values.
   *
   * @param values a {@link List} containing {@link Property} objects; may be {@code null}
   *
   * @see #getValues()
   */
  public void setValues(final List<Property> values);
  
  /**
   * Returns a {@link List} of {@linkplain Property child properties} associated with this {@link Property}, if any.
   *
   * @return a {@link List} of {@linkplain Property child properties}; may be {@code null}
   *
   * @see #setProperties(List)
   */
  @Immutable
  public List<Property> getProperties();

  /**
   * Sets the {@linkplain #getProperties() child properties} associated with this {@link Property}.
   *
   * @param properties the child properties; may be {@code null}
   *
   * @see #getProperties()
   */
  public void setProperties(final List<Property> properties);

}
