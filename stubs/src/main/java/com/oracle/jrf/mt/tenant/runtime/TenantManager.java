/*
 * Stand-in for the host's tenant runtime manager; the tenant REST part only looks it up.
 */
package com.oracle.jrf.mt.tenant.runtime;

public interface TenantManager {
}
