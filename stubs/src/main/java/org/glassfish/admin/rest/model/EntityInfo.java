/*
 * Stand-in for the host's entity in the REST metadata: a class name and its properties, each added once.
 */
package org.glassfish.admin.rest.model;

public class EntityInfo extends ObjectTypeInfo {

  public EntityInfo(String className) {
    super("entity", className);
  }
}
