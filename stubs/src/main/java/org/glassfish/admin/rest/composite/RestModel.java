/*
 * Stand-in for the host's REST model: an interface of getters and setters over a JSON object.
 */
package org.glassfish.admin.rest.composite;

public interface RestModel<T> {

  /** Whether the request or the code gave the property a value. */
  boolean isSet(String fieldName);
}
