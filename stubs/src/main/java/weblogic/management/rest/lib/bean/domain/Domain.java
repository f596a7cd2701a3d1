/*
 * Stand-in for the host's domain, in memory, seeded once from the start's settings (keys domain.*): the servers
 * (the admin server at the start's port, a managed one at the port the start records for it), their restart flags,
 * partitions, system resources with their targets, deployments with their targets, and the runtime beans of all of
 * them. Every server's runtime tree is served by this one process, each at its server's port. Deploying to a target
 * that is not a server fails there; to a server not running, is deferred.
 */
package weblogic.management.rest.lib.bean.domain;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.IntSupplier;

import weblogic.management.configuration.AppDeploymentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.PartitionMBean;
import weblogic.management.configuration.RestfulManagementServicesMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.SystemResourceMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.provider.DomainAccess;
import weblogic.management.runtime.DeploymentProgressObjectMBean;
import weblogic.management.runtime.DomainRuntimeMBean;
import weblogic.management.runtime.JVMRuntimeMBean;
import weblogic.management.runtime.PartitionRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.WLDFRuntimeMBean;
import weblogic.management.runtime.WLDFSystemResourceControlRuntimeMBean;

public class Domain extends DomainAccess implements DomainMBean, DomainRuntimeMBean, RestfulManagementServicesMBean {

  private final Properties settings;

  private final IntSupplier localPort;

  private final Map<String, Server> servers = new LinkedHashMap<>();

  private final Map<String, Named> partitions = new LinkedHashMap<>();

  private final Map<String, SystemResource> systemResources = new LinkedHashMap<>();

  private final Map<String, AppDeployment> appDeployments = new LinkedHashMap<>();

  private final Map<String, DeploymentProgressObject> jobs = new LinkedHashMap<>();

  public Domain(Properties settings, IntSupplier localPort) {
    super(settings);
    this.settings = settings;
    this.localPort = localPort;
    for (String name : list("domain.servers")) {
      servers.put(name, new Server(name));
    }
    for (String name : list("domain.partitions")) {
      partitions.put(name, new Named(name));
    }
    for (String name : list("domain.systemResources")) {
      SystemResource resource = createSystemResource(name);
      resource.setType(settings.getProperty("domain.systemResource." + name + ".type"));
      resource.targets = list("domain.systemResource." + name + ".targets");
    }
    for (String name : list("domain.deployments")) {
      createAppDeployment(name, settings.getProperty("domain.deployment." + name + ".sourcePath"),
                          String.join(",", list("domain.deployment." + name + ".targets")));
    }
  }

  private List<String> list(String key) {
    String value = settings.getProperty(key, "").trim();
    return value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split("\\s*,\\s*")));
  }

  private String setting(String key, String defaultValue) {
    String value = settings.getProperty(key, "").trim();
    return value.isEmpty() ? defaultValue : value;
  }

  public String getName() {
    return setting("domain.name", "domain");
  }

  public ServerMBean lookupServer(String name) {
    return servers.get(name);
  }

  public PartitionMBean lookupPartition(String name) {
    return partitions.get(name);
  }

  public SystemResourceMBean lookupSystemResource(String name) {
    return systemResources.get(name);
  }

  public ServerMBean[] getServers() {
    return servers.values().toArray(new ServerMBean[0]);
  }

  public PartitionMBean[] getPartitions() {
    return partitions.values().toArray(new PartitionMBean[0]);
  }

  public SystemResourceMBean[] getSystemResources() {
    return systemResources.values().toArray(new SystemResourceMBean[0]);
  }

  public AppDeploymentMBean[] getAppDeployments() {
    return appDeployments.values().toArray(new AppDeploymentMBean[0]);
  }

  public SystemResource createSystemResource(String name) {
    if (systemResources.containsKey(name)) {
      throw new IllegalArgumentException("The system resource " + name + " exists already.");
    }
    SystemResource resource = new SystemResource(name);
    systemResources.put(name, resource);
    return resource;
  }

  public SystemResource createSystemResource(String name, String descriptorFileName) {
    SystemResource resource = createSystemResource(name);
    resource.descriptorFileName = descriptorFileName;
    return resource;
  }

  /** Deploys at once to each target: a job that fails on each target that is no server, else deferred on one that does not run. */
  public AppDeploymentMBean createAppDeployment(String name, String sourcePath, String targets) {
    AppDeployment deployment = new AppDeployment(name, sourcePath);
    appDeployments.put(name, deployment);
    DeploymentProgressObject job = new DeploymentProgressObject(name);
    String state = "STATE_COMPLETED";
    for (String target : targets == null || targets.isEmpty() ? new String[0] : targets.split("\\s*,\\s*")) {
      Server server = servers.get(target);
      if (server == null) {
        job.exceptions.put(target, new Exception("The target " + target + " of " + name + " is no server."));
        state = "STATE_FAILED";
      } else if (!server.running && !state.equals("STATE_FAILED")) {
        state = "STATE_DEFERRED";
      }
    }
    job.state = state;
    jobs.put(name, job);
    return deployment;
  }

  public ServerRuntimeMBean[] getServerRuntimes() {
    List<ServerRuntimeMBean> runtimes = new ArrayList<>();
    for (Server server : servers.values()) {
      if (server.running) {
        runtimes.add(server.runtime);
      }
    }
    return runtimes.toArray(new ServerRuntimeMBean[0]);
  }

  public DeploymentProgressObjectMBean[] getDeploymentProgressObjects() {
    return jobs.values().toArray(new DeploymentProgressObjectMBean[0]);
  }

  /** The runtime of the admin server. */
  public ServerRuntimeMBean getLocalServerRuntime() {
    return servers.get(setting("domain.adminServer", "AdminServer")).runtime;
  }

  /** The runtime of the running server that listens on the port: a managed server's own, else the admin server's. */
  public ServerRuntimeMBean getLocalServerRuntime(int port) {
    for (Server server : servers.values()) {
      if (server.running && server.getListenPort() == port) {
        return server.runtime;
      }
    }
    return getLocalServerRuntime();
  }

  public int getDelegatedRequestMaxWaitMillis() {
    return Integer.parseInt(setting("domain.restfulManagementServices.delegatedRequestMaxWaitMillis", "5000"));
  }

  public int getDelegatedRequestConnectTimeoutMillis() {
    return Integer.parseInt(setting("domain.restfulManagementServices.delegatedRequestConnectTimeoutMillis", "5000"));
  }

  public int getDelegatedRequestReadTimeoutMillis() {
    return Integer.parseInt(setting("domain.restfulManagementServices.delegatedRequestReadTimeoutMillis", "30000"));
  }

  public static class Named implements PartitionMBean, PartitionRuntimeMBean {

    private final String name;

    private boolean restartRequired;

    Named(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }

    public boolean isRestartRequired() {
      return restartRequired;
    }
  }

  public class Server extends Named implements ServerMBean {

    private int port;

    private final boolean running;

    private final ServerRuntime runtime;

    Server(String name) {
      super(name);
      String key = "domain.server." + name + ".";
      port = Integer.parseInt(setting(key + "listenPort", "0"));
      running = Boolean.parseBoolean(setting(key + "running", "true"));
      runtime = new ServerRuntime(this, Boolean.parseBoolean(setting(key + "restartRequired", "false")),
                                  list(key + "pendingRestartSystemResources"), list(key + "pendingRestartPartitions"));
    }

    public String getListenAddress() {
      // In this stub every server reports localhost whatever its settings, whereas WebLogic
      // returns the listen address configured for that server.
      return "localhost";
    }

    /** The admin server's: the start's port; a managed server's: its setting (0: any), then the port it listens on. */
    public int getListenPort() {
      return runtime.isAdminServer() ? localPort.getAsInt() : port;
    }

    public void setListenPort(int port) {
      this.port = port;
    }
  }

  public class ServerRuntime implements ServerRuntimeMBean {

    private final Server server;

    private final boolean restartRequired;

    private final List<String> pendingRestartSystemResources;

    private final PartitionRuntimeMBean[] partitionRuntimes;

    private final JVMRuntime jvm = new JVMRuntime();

    private final WLDFRuntime wldf = new WLDFRuntime();

    ServerRuntime(Server server, boolean restartRequired, List<String> pendingRestartSystemResources,
                  List<String> pendingRestartPartitions) {
      this.server = server;
      this.restartRequired = restartRequired;
      this.pendingRestartSystemResources = pendingRestartSystemResources;
      List<PartitionRuntimeMBean> runtimes = new ArrayList<>();
      for (String partition : list("domain.partitions")) {
        Named runtime = new Named(partition);
        runtime.restartRequired = pendingRestartPartitions.contains(partition);
        runtimes.add(runtime);
      }
      this.partitionRuntimes = runtimes.toArray(new PartitionRuntimeMBean[0]);
    }

    public String getName() {
      return server.getName();
    }

    public boolean isAdminServer() {
      return this == getLocalServerRuntime();
    }

    public boolean isRestartRequired() {
      return restartRequired;
    }

    public String[] getPendingRestartSystemResources() {
      return pendingRestartSystemResources.toArray(new String[0]);
    }

    public PartitionRuntimeMBean[] getPartitionRuntimes() {
      return partitionRuntimes;
    }

    public JVMRuntimeMBean getJVMRuntime() {
      return jvm;
    }

    public WLDFRuntimeMBean getWLDFRuntime() {
      return wldf;
    }
  }

  public class SystemResource extends Named implements SystemResourceMBean {

    private String type;

    private String descriptorFileName;

    private List<String> targets = new ArrayList<>();

    SystemResource(String name) {
      super(name);
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getDescriptorFileName() {
      return descriptorFileName;
    }

    public TargetMBean[] getTargets() {
      List<TargetMBean> list = new ArrayList<>();
      for (String target : targets) {
        if (servers.containsKey(target)) {
          list.add(servers.get(target));
        }
      }
      return list.toArray(new TargetMBean[0]);
    }
  }

  public static class AppDeployment extends Named implements AppDeploymentMBean {

    private final String sourcePath;

    AppDeployment(String name, String sourcePath) {
      super(name);
      this.sourcePath = sourcePath;
    }

    public String getSourcePath() {
      return sourcePath;
    }
  }

  public static class DeploymentProgressObject extends Named implements DeploymentProgressObjectMBean {

    private String state;

    private final Map<String, Exception> exceptions = new LinkedHashMap<>();

    DeploymentProgressObject(String name) {
      super(name);
    }

    public String getState() {
      return state;
    }

    public String[] getFailedTargets() {
      return exceptions.keySet().toArray(new String[0]);
    }

    public Exception[] getExceptions(String target) {
      Exception e = exceptions.get(target);
      return e == null ? new Exception[0] : new Exception[] { e };
    }
  }

  public static class JVMRuntime implements JVMRuntimeMBean {

    public String getName() {
      return ManagementFactory.getRuntimeMXBean().getName();
    }

    public String getJavaVersion() {
      return System.getProperty("java.version");
    }

    public long getHeapSizeCurrent() {
      return Runtime.getRuntime().totalMemory();
    }

    public long getHeapFreeCurrent() {
      return Runtime.getRuntime().freeMemory();
    }

    public long getUptime() {
      return ManagementFactory.getRuntimeMXBean().getUptime();
    }
  }

  public static class WLDFRuntime implements WLDFRuntimeMBean {

    private final Map<String, Control> controls = new LinkedHashMap<>();

    public String getName() {
      return "WLDFRuntime";
    }

    public WLDFSystemResourceControlRuntimeMBean[] getWLDFSystemResourceControlRuntimes() {
      return controls.values().toArray(new WLDFSystemResourceControlRuntimeMBean[0]);
    }

    public WLDFSystemResourceControlRuntimeMBean createWLDFSystemResourceControl(String name, String descriptor) {
      if (name == null) {
        throw new IllegalArgumentException("The diagnostics control cannot be created: it has no name.");
      }
      Control control = new Control(name, descriptor);
      controls.put(name, control);
      return control;
    }
  }

  public static class Control extends Named implements WLDFSystemResourceControlRuntimeMBean {

    private final String descriptor;

    private boolean enabled;

    Control(String name, String descriptor) {
      super(name);
      this.descriptor = descriptor;
    }

    public String getDescriptor() {
      return descriptor;
    }

    public boolean isEnabled() {
      return enabled;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
