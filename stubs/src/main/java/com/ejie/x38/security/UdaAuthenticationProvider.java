/*
 * Stand-in for the web framework's authentication provider: the credentials of the user signed in to the server
 * for the current request (none when the request is anonymous).
 */
package com.ejie.x38.security;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class UdaAuthenticationProvider {

  public UserCredentials getUserCredentials() {
    String user = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest()
        .getRemoteUser();
    return user == null ? null : new UserCredentials(user);
  }
}
