/*
 * Stand-in for the host's kinds of property constraints in the REST metadata.
 */
package org.glassfish.admin.rest.model;

public enum ConstraintType {
  READ_ONLY, LEGAL_VALUES
}
