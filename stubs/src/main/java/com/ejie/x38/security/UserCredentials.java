/*
 * Stand-in for the web framework's credentials of a signed-in user; the server's user name stands for the full name.
 */
package com.ejie.x38.security;

public class UserCredentials {

  private final String fullName;

  public UserCredentials(String fullName) {
    this.fullName = fullName;
  }

  public String getFullName() {
    return fullName;
  }
}
