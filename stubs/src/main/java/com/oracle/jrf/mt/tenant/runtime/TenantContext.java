/*
 * Stand-in for the host's tenant context: the uuid of the global tenant.
 */
package com.oracle.jrf.mt.tenant.runtime;

import java.util.UUID;

public final class TenantContext {

  public static final UUID GLOBAL_UUID = new UUID(0L, 0L);

  private TenantContext() {
  }
}
