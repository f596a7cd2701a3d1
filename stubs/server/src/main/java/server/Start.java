/*
 * The start: a stand-in for the host server. It runs one embedded Jetty on this machine and loads every part found
 * on the class path: /management is served by Jersey with the JSON providers of the stand-in, then each
 * ResourceInitializer registered with ServiceLoader initializes the same ResourceConfig. The global HK2 service
 * locator holds the stand-in services the parts look up, seeded from the settings file.
 *
 * Settings: system property server.port (default 7001, 0 for any free port); server.settings names a settings file
 * to read instead of the built-in server.properties.
 */
package server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.ServiceLoader;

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

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.HandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.glassfish.admin.rest.provider.ResponseBodyWriter;
import org.glassfish.admin.rest.provider.RestModelReader;
import org.glassfish.hk2.api.AnnotationLiteral;
import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.AbstractActiveDescriptor;
import org.glassfish.hk2.utilities.BuilderHelper;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.servlet.ServletContainer;

import weblogic.management.provider.DomainAccess;
import weblogic.management.provider.RuntimeAccess;
import weblogic.management.rest.lib.utils.ResourceInitializer;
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
    bindServices(GlobalServiceLocator.getServiceLocator(), settings);
    bindLifecycle(GlobalServiceLocator.getServiceLocator(), settings);

    ResourceConfig resourceConfig = new ResourceConfig();
    resourceConfig.register(RestModelReader.class);
    resourceConfig.register(ResponseBodyWriter.class);
    for (ResourceInitializer initializer : ServiceLoader.load(ResourceInitializer.class)) {
      initializer.initialize(resourceConfig);
    }
    ServletContextHandler management = new ServletContextHandler(ServletContextHandler.SESSIONS);
    management.setContextPath("/management");
    management.addServlet(new ServletHolder(new ServletContainer(resourceConfig)), "/*");

    Server server = new Server(port);
    HandlerCollection contexts = new HandlerCollection();
    contexts.addHandler(management);
    server.setHandler(contexts);
    server.start();
    return server;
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

  private static void bindServices(ServiceLocator locator, Properties settings) {
    ProvisioningEngine engine = new ProvisioningEngine(settings);
    ServiceLocatorUtilities.addOneConstant(locator, engine, null, ProvisioningComponentRepository.class,
                                           ConfigurableAttributeProvider.class, ProvisioningOperationExecutor.class,
                                           ProvisioningEngine.class);
    bindQualified(locator, engine.initialProvisioning, new InitialProvisioningLiteral());
    bindQualified(locator, engine.deprovisioning, new DeprovisioningLiteral());
  }

  /**
   * The lifecycle manager's services, in memory, and the domain (lifecycle.* and realm.* settings); the plugins come
   * from lifecycle.plugins (names, comma separated) and lifecycle.plugin.NAME.path, tasks last lifecycle.taskMillis.
   */
  private static void bindLifecycle(ServiceLocator locator, Properties settings) {
    DomainAccess domain = new DomainAccess(settings);
    ServiceLocatorUtilities.addOneConstant(locator, domain, null, RuntimeAccess.class, DomainAccess.class);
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
                         new Orchestrator(lifecycleManager, runtimes), new LifecycleConfigFileWatcher()};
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
