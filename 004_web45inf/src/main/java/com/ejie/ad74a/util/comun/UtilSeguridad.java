package com.ejie.ad74a.util.comun;

import javax.servlet.http.HttpServletRequest;

/**
 * Security helpers of the application's pages.
 */
public final class UtilSeguridad {

  /** The profile of the SSB users, a role of the signed-in user. */
  public static final String PERFIL_SSB = "SSB";

  private UtilSeguridad() {
  }

  /** Whether the user signed in for the request has the SSB profile; false for an anonymous request. */
  public static boolean isSSB(HttpServletRequest request) {
    return request.isUserInRole(PERFIL_SSB);
  }
}
