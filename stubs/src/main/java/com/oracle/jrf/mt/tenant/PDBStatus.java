/*
 * Stand-in for the host's statuses of a tenant service's pluggable database.
 */
package com.oracle.jrf.mt.tenant;

public enum PDBStatus {
  ACTIVE, INACTIVE
}
