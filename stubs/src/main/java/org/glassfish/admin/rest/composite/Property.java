/*
 * Stand-in for the host's name and value property model.
 */
package org.glassfish.admin.rest.composite;

public interface Property extends RestModel<Object> {

  String getName();

  void setName(String name);

  String getValue();

  void setValue(String value);
}
