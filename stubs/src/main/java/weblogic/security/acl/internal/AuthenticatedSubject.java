/*
 * Stand-in for the host's authenticated subject: the name of the identity it stands for.
 */
package weblogic.security.acl.internal;

public class AuthenticatedSubject {

  private final String name;

  public AuthenticatedSubject(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
