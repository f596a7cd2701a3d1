/*
 * Stand-in for the host's security bean: a provider that edits groups.
 */
package weblogic.management.security.authentication;

public interface GroupEditorMBean extends AuthenticationProviderMBean {

  void addMemberToGroup(String group, String member);
}
