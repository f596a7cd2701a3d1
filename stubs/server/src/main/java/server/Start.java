/*
 * The start: a stand-in for the host server. It runs one embedded Jetty on this machine and loads every part found
 * on the class path: /management is served by Jersey with the JSON providers of the stand-in, then each
 * ResourceInitializer registered with ServiceLoader initializes the same ResourceConfig. The global HK2 service
 * locator holds the stand-in services the parts look up, seeded from the settings file.
 *
 * Settings: system property server.port (default 7001, 0 for any free port); server.settings names a settings file
 * to read instead of the built-in server.properties. Each running managed server of the settings answers on its own
 * port (domain.server.NAME.listenPort, else any free port) from its own trees.
 */
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.ServiceLoader;

import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.oracle.jrf.mt.tenant.management.TenantAdmin;
import com.oracle.weblogic.lifecycle.LifecycleManager;
import com.oracle.weblogic.lifecycle.LifecycleTaskManager;
import com.oracle.weblogic.lifecycle.Orchestrator;
import com.oracle.weblogic.lifecycle.RuntimeManager;
import com.oracle.weblogic.lifecycle.config.LifecycleConfig;
import com.oracle.weblogic.lifecycle.config.Plugin;
import com.oracle.weblogic.lifecycle.core.LifecycleConfigFactory;
import com.oracle.weblogic.lifecycle.core.LifecycleConfigFileWatcher;
import com.oracle.weblogic.lifecycle.provisioning.api.ConfigurableAttributeProvider;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningComponentRepository;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningOperationDescriptor;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningOperationExecutor;
import com.oracle.weblogic.lifecycle.provisioning.api.annotations.DeprovisioningOperation;
import com.oracle.weblogic.lifecycle.provisioning.api.annotations.InitialProvisioningOperation;
import com.oracle.weblogic.lifecycle.provisioning.engine.ProvisioningEngine;

import org.codehaus.jettison.json.JSONObject;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.UserStore;
import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.HandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.security.Credential;
import org.eclipse.jetty.webapp.WebAppContext;
import org.glassfish.admin.rest.model.ApiInfo;
import org.glassfish.admin.rest.provider.ExceptionsMapper;
import org.glassfish.admin.rest.provider.JsonObjectReader;
import org.glassfish.admin.rest.provider.ResponseBodyWriter;
import org.glassfish.admin.rest.provider.RestModelReader;
import org.glassfish.hk2.api.AnnotationLiteral;
import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.AbstractActiveDescriptor;
import org.glassfish.hk2.utilities.BuilderHelper;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;

import com.ejie.x38.util.StaticsContainer;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.RestfulManagementServicesMBean;
import weblogic.management.provider.DomainAccess;
import weblogic.management.provider.RuntimeAccess;
import weblogic.management.rest.lib.bean.domain.Domain;
import weblogic.management.rest.lib.bean.resources.BeanTreeResource;
import weblogic.management.rest.lib.bean.resources.ResourceMetaData;
import weblogic.management.rest.lib.utils.ResourceInitializer;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.server.GlobalServiceLocator;

public final class Start {

  private Start() {
  }

  public static void main(String[] args) throws Exception {
    Server server = start(Integer.getInteger("server.port", 7001));
    System.out.println("Server started at http://localhost:" + port(server) + "/management");
    server.join();
  }

  /** Starts the server at the given port (0: any free port) with the settings file. */
  public static Server start(int port) throws Exception {
    Properties settings = settings();
    Server server = new Server(port);
    Domain domain = new Domain(settings, () -> port(server));
    ServiceLocator locator = GlobalServiceLocator.getServiceLocator();
    ServiceLocatorUtilities.removeFilter(locator, BuilderHelper.createContractFilter(Domain.class.getName()));
    ServiceLocatorUtilities.addOneConstant(locator, domain, null, Domain.class, DomainMBean.class,
                                           RestfulManagementServicesMBean.class, RuntimeAccess.class,
                                           DomainAccess.class);
    bindServices(locator, settings);
    bindLifecycle(locator, settings);

    ResourceConfig resourceConfig = new ResourceConfig();
    resourceConfig.register(RestModelReader.class);
    resourceConfig.register(ResponseBodyWriter.class);
    resourceConfig.register(ExceptionsMapper.class);
    for (ResourceInitializer initializer : ServiceLoader.load(ResourceInitializer.class)) {
      initializer.initialize(resourceConfig);
    }
    ServletContextHandler management = new ServletContextHandler(ServletContextHandler.SESSIONS);
    management.setContextPath("/management");
    management.addServlet(new ServletHolder(new ServletContainer(resourceConfig)), "/*");

    HandlerCollection contexts = new HandlerCollection();
    contexts.addHandler(management);
    addWebApp(contexts, settings);
    server.setHandler(contexts);
    beanTree(management, resourceConfig);
    listenAsManagedServers(server, domain);
    server.start();
    for (Connector connector : server.getConnectors()) {
      if (connector.getName() != null) {
        ((Domain.Server) domain.lookupServer(connector.getName()))
            .setListenPort(((ServerConnector) connector).getLocalPort());
      }
    }
    return server;
  }

  /** One more connector for each running managed server, named after it, at its listen port (0: any free port). */
  private static void listenAsManagedServers(Server server, Domain domain) {
    // Each running managed server here is only one more connector of this same Jetty in this
    // process, so all connectors reach the same handlers; this differs from WebLogic, where each
    // managed server is a server instance of its own.
    for (ServerRuntimeMBean runtime : domain.getServerRuntimes()) {
      if (!runtime.isAdminServer()) {
        ServerConnector connector = new ServerConnector(server);
        connector.setName(runtime.getName());
        connector.setPort(domain.lookupServer(runtime.getName()).getListenPort());
        server.addConnector(connector);
      }
    }
  }

  public static int port(Server server) {
    return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
  }

  static Properties settings() throws IOException {
    Properties settings = new Properties();
    String file = System.getProperty("server.settings");
    try (InputStream in = file == null ? Start.class.getResourceAsStream("/server.properties")
                                       : new FileInputStream(file)) {
      settings.load(in);
    }
    return settings;
  }

  /**
   * The views of 004_web45inf, when the part is on the class path: its web app folder (setting web45inf.webapp,
   * relative to the working directory or its parent) at web45inf.contextPath, with the statics URL and the users
   * that may sign in (web45inf.user.NAME = password|role,role) from the settings.
   */
  private static void addWebApp(HandlerCollection contexts, Properties settings) {
    File webapp = new File(settings.getProperty("web45inf.webapp"));
    if (!webapp.isDirectory()) {
      webapp = new File("..", webapp.getPath());
    }
    if (!webapp.isDirectory() || Start.class.getResource("/jsp_servlet/_web_45_inf") == null) {
      return;
    }
    StaticsContainer.staticsUrl = settings.getProperty("web45inf.staticsUrl");
    UserStore users = new UserStore();
    for (String name : settings.stringPropertyNames()) {
      if (name.startsWith("web45inf.user.")) {
        String[] user = settings.getProperty(name).split("\\|", 2);
        users.addUser(name.substring("web45inf.user.".length()), Credential.getCredential(user[0]),
                      user.length < 2 || user[1].isEmpty() ? new String[0] : user[1].split(","));
      }
    }
    HashLoginService login = new HashLoginService("ad74a");
    login.setUserStore(users);
    WebAppContext context = new WebAppContext(webapp.getPath(), settings.getProperty("web45inf.contextPath"));
    context.setParentLoaderPriority(true);
    context.getSecurityHandler().setLoginService(login);
    contexts.addHandler(context);
  }

  private static void bindServices(ServiceLocator locator, Properties settings) {
    ProvisioningEngine engine = new ProvisioningEngine(settings);
    ServiceLocatorUtilities.addOneConstant(locator, engine, null, ProvisioningComponentRepository.class,
                                           ConfigurableAttributeProvider.class, ProvisioningOperationExecutor.class,
                                           ProvisioningEngine.class);
    bindQualified(locator, engine.initialProvisioning, new InitialProvisioningLiteral());
    bindQualified(locator, engine.deprovisioning, new DeprovisioningLiteral());
  }

  /**
   * The management-bean tree of 005: the trees under /management/weblogic/{version}, multipart requests, and the described tree built by
   * the part's VersionsResourceMetaData at /management/describe/weblogic (?partitioned=true: as partitioned).
   */
  private static void beanTree(ServletContextHandler management, ResourceConfig resourceConfig) {
    resourceConfig.register(JsonObjectReader.class);
    resourceConfig.register(BeanTreeResource.class);
    for (ServletHolder holder : management.getServletHandler().getServlets()) {
      holder.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
    }
    management.addServlet(new ServletHolder(new HttpServlet() {
      private static final long serialVersionUID = 1L;

      @Override
      protected void doGet(HttpServletRequest request, HttpServletResponse response)
          throws ServletException, IOException {
        try {
          ApiInfo api = new ApiInfo();
          ResourceMetaData versions = (ResourceMetaData) Class
              .forName("weblogic.management.rest.bean.resources.custom.VersionsResourceMetaData")
              .getMethod("newResourceMetaData", HttpServletRequest.class, ApiInfo.class, boolean.class)
              .invoke(null, request, api, Boolean.parseBoolean(request.getParameter("partitioned")));
          JSONObject json = new JSONObject().put("resource", versions.describe()).put("entities", api.entitiesToJson());
          response.setContentType("application/json");
          response.getOutputStream().write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (ClassNotFoundException e) {
          response.sendError(HttpServletResponse.SC_NOT_FOUND);
        } catch (Exception e) {
          throw new ServletException(e);
        }
      }
    }), "/describe/weblogic");
  }

  /**
   * The lifecycle manager's services and the tenant administration, in memory; the plugins come
   * from lifecycle.plugins (names, comma separated) and lifecycle.plugin.NAME.path, tasks last lifecycle.taskMillis.
   */
  private static void bindLifecycle(ServiceLocator locator, Properties settings) {
    LifecycleConfig config = new LifecycleConfig();
    for (String plugin : settings.getProperty("lifecycle.plugins", "").split("\\s*,\\s*")) {
      if (!plugin.isEmpty()) {
        String path = settings.getProperty("lifecycle.plugin." + plugin + ".path");
        config.getPlugins().getPlugins().add(new Plugin(plugin, path));
      }
    }
    LifecycleTaskManager tasks =
        new LifecycleTaskManager(Long.parseLong(settings.getProperty("lifecycle.taskMillis", "2000")));
    RuntimeManager runtimes = new RuntimeManager(config, tasks);
    LifecycleManager lifecycleManager = new LifecycleManager(config, runtimes, tasks);
    Object[] services = {new LifecycleConfigFactory(config), tasks, runtimes, lifecycleManager,
                         new Orchestrator(lifecycleManager, runtimes), new LifecycleConfigFileWatcher(),
                         new TenantAdmin(config)};
    for (Object service : services) {
      ServiceLocatorUtilities.addOneConstant(locator, service);
    }
  }

  private static void bindQualified(ServiceLocator locator, ProvisioningOperationDescriptor descriptor,
                                    AnnotationLiteral<?> qualifier) {
    AbstractActiveDescriptor<ProvisioningOperationDescriptor> active =
        BuilderHelper.createConstantDescriptor(descriptor, null, ProvisioningOperationDescriptor.class);
    active.addQualifierAnnotation(qualifier);
    ServiceLocatorUtilities.addOneDescriptor(locator, active);
  }

  private static final class InitialProvisioningLiteral extends AnnotationLiteral<InitialProvisioningOperation>
      implements InitialProvisioningOperation {
    private static final long serialVersionUID = 1L;
  }

  private static final class DeprovisioningLiteral extends AnnotationLiteral<DeprovisioningOperation>
      implements DeprovisioningOperation {
    private static final long serialVersionUID = 1L;
  }
}
