/*
 * Stand-in for the host's privileged actions: the kernel identity of the server.
 */
package weblogic.security.service;

import java.security.PrivilegedAction;

import weblogic.security.acl.internal.AuthenticatedSubject;

public final class PrivilegedActions {

  private static final AuthenticatedSubject KERNEL = new AuthenticatedSubject();

  private PrivilegedActions() {
  }

  public static PrivilegedAction<AuthenticatedSubject> getKernelIdentityAction() {
    return () -> KERNEL;
  }
}
