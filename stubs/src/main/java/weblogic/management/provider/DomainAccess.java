/*
 * Stand-in for the host's domain as this server sees it, in memory, seeded from the start's settings: the lifecycle
 * manager settings (deployment type, end points), the config dir, and the one security realm whose provider
 * "DefaultAuthenticator" reads and edits users and groups. The rest of the domain is its subclass
 * weblogic.management.rest.lib.bean.domain.Domain.
 *
 * Settings read:
 *   lifecycle.deploymentType = none, admin or cluster (default none)
 *   lifecycle.configDir = the domain's config dir
 *   lifecycle.endPoints = names of the end points, comma separated; for each NAME:
 *   lifecycle.endPoint.NAME.url, .runtimeName, .enabled (default true), .username, .password
 *   realm.name = the realm's name (default myrealm)
 *   realm.users, realm.groups = names, comma separated; realm.group.NAME.members = the group's users
 */
package weblogic.management.provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.LifecycleManagerConfigMBean;
import weblogic.management.configuration.LifecycleManagerEndPointMBean;
import weblogic.management.configuration.SecurityConfigurationMBean;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.GroupEditorMBean;
import weblogic.management.security.authentication.GroupReaderMBean;
import weblogic.management.security.authentication.UserEditorMBean;
import weblogic.management.security.authentication.UserReaderMBean;

public abstract class DomainAccess implements RuntimeAccess, DomainMBean, LifecycleManagerConfigMBean, SecurityConfigurationMBean {

  private volatile String deploymentType;

  private final String configDir;

  private final List<LifecycleManagerEndPointMBean> endPoints = new ArrayList<>();

  private final String realmName;

  private final Realm realm;

  public DomainAccess(Properties settings) {
    deploymentType = settings.getProperty("lifecycle.deploymentType", "none");
    configDir = settings.getProperty("lifecycle.configDir", "config");
    for (String name : list(settings.getProperty("lifecycle.endPoints"))) {
      String prefix = "lifecycle.endPoint." + name + ".";
      endPoints.add(new EndPoint(Boolean.parseBoolean(settings.getProperty(prefix + "enabled", "true")),
                                 settings.getProperty(prefix + "url"), settings.getProperty(prefix + "runtimeName"),
                                 settings.getProperty(prefix + "username"), settings.getProperty(prefix + "password")));
    }
    realmName = settings.getProperty("realm.name", "myrealm");
    DefaultAuthenticator authenticator = new DefaultAuthenticator();
    for (String user : list(settings.getProperty("realm.users"))) {
      authenticator.users.put(user, "");
    }
    for (String group : list(settings.getProperty("realm.groups"))) {
      Set<String> members = ConcurrentHashMap.newKeySet();
      members.addAll(list(settings.getProperty("realm.group." + group + ".members")));
      authenticator.groups.put(group, members);
    }
    realm = new Realm(authenticator);
  }

  private static List<String> list(String value) {
    return value == null || value.trim().isEmpty() ? new ArrayList<>() : Arrays.asList(value.trim().split("\\s*,\\s*"));
  }

  public String getConfigDir() {
    return configDir;
  }

  public String getRealmName() {
    return realmName;
  }

  @Override
  public DomainMBean getDomain() {
    return this;
  }

  @Override
  public LifecycleManagerConfigMBean getLifecycleManagerConfig() {
    return this;
  }

  @Override
  public SecurityConfigurationMBean getSecurityConfiguration() {
    return this;
  }

  @Override
  public String getDeploymentType() {
    return deploymentType;
  }

  @Override
  public void setDeploymentType(String deploymentType) {
    this.deploymentType = deploymentType;
  }

  @Override
  public LifecycleManagerEndPointMBean[] getEndPoints() {
    return endPoints.toArray(new LifecycleManagerEndPointMBean[0]);
  }

  @Override
  public RealmMBean lookupRealm(String name) {
    return realmName.equals(name) ? realm : null;
  }

  private static final class EndPoint implements LifecycleManagerEndPointMBean {

    private final boolean enabled;
    private final String url;
    private final String runtimeName;
    private final String username;
    private final String password;

    EndPoint(boolean enabled, String url, String runtimeName, String username, String password) {
      this.enabled = enabled;
      this.url = url;
      this.runtimeName = runtimeName;
      this.username = username;
      this.password = password;
    }

    @Override
    public boolean isEnabled() {
      return enabled;
    }

    @Override
    public String getURL() {
      return url;
    }

    @Override
    public String getRuntimeName() {
      return runtimeName;
    }

    @Override
    public String getUsername() {
      return username;
    }

    @Override
    public String getPassword() {
      return password;
    }
  }

  private static final class Realm implements RealmMBean {

    private final DefaultAuthenticator authenticator;

    Realm(DefaultAuthenticator authenticator) {
      this.authenticator = authenticator;
    }

    @Override
    public AuthenticationProviderMBean[] getAuthenticationProviders() {
      return new AuthenticationProviderMBean[] {authenticator};
    }

    @Override
    public AuthenticationProviderMBean lookupAuthenticationProvider(String name) {
      return "DefaultAuthenticator".equals(name) ? authenticator : null;
    }
  }

  /** The realm's users (with their passwords) and groups (with their members). */
  private static final class DefaultAuthenticator
      implements UserReaderMBean, UserEditorMBean, GroupReaderMBean, GroupEditorMBean {

    private final Map<String, String> users = new ConcurrentHashMap<>();

    private final Map<String, Set<String>> groups = new LinkedHashMap<>();

    @Override
    public boolean userExists(String name) {
      return users.containsKey(name);
    }

    @Override
    public void createUser(String name, String password, String description) {
      // In this stub a name that is already taken throws IllegalArgumentException and the
      // description argument is dropped, whereas WebLogic's createUser throws
      // AlreadyExistsException and keeps the description for getUserDescription.
      if (users.putIfAbsent(name, password) != null) {
        throw new IllegalArgumentException("User " + name + " already exists");
      }
    }

    @Override
    public boolean groupExists(String name) {
      return groups.containsKey(name);
    }

    @Override
    public void addMemberToGroup(String group, String member) {
      // In this stub a missing group or user throws IllegalArgumentException and only a user can
      // be a member, whereas WebLogic's addMemberToGroup throws NotFoundException and also accepts
      // a group as a member.
      if (!groups.containsKey(group) || !users.containsKey(member)) {
        throw new IllegalArgumentException("No group " + group + " or no user " + member);
      }
      groups.get(group).add(member);
    }
  }
}
