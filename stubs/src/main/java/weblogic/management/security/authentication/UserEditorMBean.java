/*
 * Stand-in for the host's security bean: a provider that creates users.
 */
package weblogic.management.security.authentication;

public interface UserEditorMBean extends AuthenticationProviderMBean {

  void createUser(String name, String password, String description);
}
