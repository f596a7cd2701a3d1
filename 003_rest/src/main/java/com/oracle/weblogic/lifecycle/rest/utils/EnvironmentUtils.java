/*
 * Static helpers behind the lifecycle REST resources. They read environment configuration and
 * runtime partitions into filtered Jettison JSON, create and delete environments directly or
 * through an orchestrator, and run partition operations: add, remove, associate, dissociate,
 * migrate, quiesce, start and restart. Each call gets its collaborators fresh from the
 * InvocationContext provider, and most of them first resolve an environment by its configured
 * name, then a partition through getLcPartition. Most failed lookups are thrown as a 404
 * WebApplicationException built by notFound. Request property lists become sorted nested maps, and
 * the async variants hand work to a one-thread executor and return at once.
 */
package com.oracle.weblogic.lifecycle.rest.utils;

import com.oracle.weblogic.lifecycle.LifecycleException;
import com.oracle.weblogic.lifecycle.LifecycleManager;
import com.oracle.weblogic.lifecycle.LifecyclePartition;
import com.oracle.weblogic.lifecycle.LifecycleRuntime;
import com.oracle.weblogic.lifecycle.LifecycleTask;
import com.oracle.weblogic.lifecycle.Orchestrator;
import com.oracle.weblogic.lifecycle.config.Environment;
import com.oracle.weblogic.lifecycle.config.Environments;
import com.oracle.weblogic.lifecycle.rest.common.InvocationContext;
import com.oracle.weblogic.lifecycle.rest.model.AssociatePartitions;
import com.oracle.weblogic.lifecycle.rest.model.Deprovision;
import com.oracle.weblogic.lifecycle.rest.model.DissociatePartitions;
import com.oracle.weblogic.lifecycle.rest.model.MigratePartition;
import com.oracle.weblogic.lifecycle.rest.model.Orchestration;
import com.oracle.weblogic.lifecycle.rest.model.Property;
import com.oracle.weblogic.lifecycle.rest.model.QuiescePartition;
import com.oracle.weblogic.lifecycle.rest.model.RestartPartition;
import com.oracle.weblogic.lifecycle.rest.model.StartPartition;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonFilter;
import org.glassfish.admin.rest.utils.JsonUtil;

/**
 * Holds no instance state, so every method is static and shares only the logger and the JSON key
 * constants.
 */
public class EnvironmentUtils {

  /**
   * Shared by every method. It records WARNING entries for background tasks that fail and FINER
   * tracing in the Deprovision delete.
   */
  private static Logger logger = Logger.getLogger("LifeCycle");
  /**
   * JSON keys used both in the create-form templates and in the partition items. createPartition
   * reads PROP_NAME and PROP_RUNTIME_NAME back from the request body.
   */
  private static final String PROP_NAME = "name";
  private static final String PROP_ID = "id";
  private static final String PROP_TYPE = "type";
  private static final String PROP_RUNTIME_NAME = "runtimeName";

  /**
   * Returns a template object whose keys are present with null values, so a client can see which
   * fields to fill in. A key is added only when the properties filter includes it.
   */
  public static JSONObject getEnvironmentCreateForm(final InvocationContext ic,
                                                    final JsonFilter propertiesFilter,
                                                    final JsonFilter linksFilter)
    throws Exception {
    // A new scope is opened on each call, so include decisions from one request never carry over
    // to the next.
    final JsonFilter.Scope filter = propertiesFilter.newScope();
    JSONObject item = new JSONObject();
    if (filter.include(PROP_NAME)) {
      JsonUtil.put(item, PROP_NAME, null);
    }
    return item;
  }

  /**
   * Builds one JSON item per configured environment, in configuration order. A null environment
   * list gives an empty array rather than null.
   */
  public static JSONArray getEnvironments(final InvocationContext ic,
                                          final JsonFilter propertiesFilter,
                                          final JsonFilter linksFilter)
    throws Exception {
    JSONArray items = new JSONArray();
    List<Environment> envCfgs = getEnvCfgs(ic).getEnvironments();
    if (envCfgs != null) {
      for (Environment envCfg : envCfgs) {
        items.put(getEnvCfgJson(ic, envCfg, propertiesFilter, linksFilter));
      }
    }
    return items;
  }

  /**
   * When async is true, the sync runs on a new one-thread pool and the caller gets no result; any
   * Throwable is only logged at WARNING. When async is false, exceptions from the lifecycle
   * manager reach the caller.
   */
  public static void syncEnvironments(final InvocationContext ic, boolean async)
    throws Exception {
    if (async) {
      ExecutorService executor = Executors.newFixedThreadPool(1);
      Runnable task = new Runnable() {
        @Override
        public void run() {
          try {
            getLifecycleMgr(ic).syncEnvironments();
          } catch (Throwable e) {
            logger.log(Level.WARNING, "Environments synchronization failed", e);
          }
        }
      };
      executor.execute(task);
      // shutdown does not cancel the task already handed to execute. It only stops new
      // submissions, so the single thread finishes the sync and the pool then ends instead of
      // staying alive after each call.
      executor.shutdown();
      return;
    } else {
      getLifecycleMgr(ic).syncEnvironments();
    }
  }

  /**
   * Same pattern as syncEnvironments, limited to one environment. async is a boxed Boolean, so
   * passing null throws NullPointerException when it is unboxed in the if.
   */
  public static void syncEnvironment(final InvocationContext ic, String envName, Boolean async)
    throws LifecycleException, Exception {

    if (async) {
      ExecutorService executor = Executors.newFixedThreadPool(1);
      Runnable task = new Runnable() {
        @Override
        public void run() {
          try {
            // envName is captured by the anonymous Runnable, which is allowed because the
            // parameter is never reassigned.
            getLifecycleMgr(ic).syncEnvironment(envName);
          } catch (Throwable e) {
            logger.log(Level.WARNING, "Environments synchronization failed", e);
          }
        }
      };
      executor.execute(task);
      executor.shutdown();
      return;
    } else {
      getLifecycleMgr(ic).syncEnvironment(envName);
    }
  }


  /**
   * With an orchestration in the model, the orchestration is converted to JSON-P, reshaped by
   * transformForOrchestrator and handed to the orchestrator. Without one, the lifecycle manager
   * creates the environment directly. The result is the name of the environment that was returned,
   * or null when the collaborator returned null.
   */
  public static String createEnvironment(final InvocationContext ic,
                                         com.oracle.weblogic.lifecycle.rest.model.Environment model)
    throws Exception {
    String envName = model.getName();
    Orchestration orchestration = model.getOrchestration();
    if (orchestration != null) {
      // The same conversion, with the same false flag, is used by the Deprovision delete, so
      // create and deprovision arguments reach the orchestrator in the same shape.
      JsonObject jsonObject = JsonPUtil.getJsonForRestModel(orchestration, false);
      JsonObject orchestrationJson = transformForOrchestrator(jsonObject);

      com.oracle.weblogic.lifecycle.Environment environment = getOrchestrator(ic).orchestrate(envName, orchestrationJson);
      if (environment != null) {
        return environment.getName();
      }

    } else {
      com.oracle.weblogic.lifecycle.Environment environment = getLifecycleMgr(ic).createEnvironment(envName);
      if (environment != null) {
        return environment.getName();
      }
    }
    return null;
  }

  /**
   * Produces {"orchestrationName": name, "args": {...}}. getArgs must not be null, because the
   * list overload iterates it directly.
   */
  private static JsonObject toJson(Orchestration orchestration) {
    JsonObjectBuilder result = Json.createObjectBuilder();

    result.add("orchestrationName", orchestration.getName());

    List<Property> args = orchestration.getArgs();

    result.add("args", toJson(args));

    return result.build();
  }

  /**
   * Turns a property list into an object keyed by property name. Nested properties come first and
   * are recursed into, then confidentialValue, then the plain value. Example: [db with nested
   * user=x, pw with confidentialValue s] gives {"db":{"user":"x"},"pw":"s"}.
   */
  private static JsonObject toJson(List<Property> properties) {
    JsonObjectBuilder jsonProperties = Json.createObjectBuilder();
    for (Property property : properties) {
      String name = property.getName();
      List<Property> nestedProperties = property.getProperties();
      String confidentialValue = property.getConfidentialValue();
      if (nestedProperties != null) {
        jsonProperties.add(name, toJson(nestedProperties));
      } else if (confidentialValue != null) {
        jsonProperties.add(name, confidentialValue);
      } else {
        jsonProperties.add(name, property.getValue());
      }
    }
    return jsonProperties.build();
  }

  /**
   * Reshapes {name, args:[{name, properties:[...]}]} into one flat object that has
   * orchestrationName plus one key per arg name. Example: name N with args [{name:"db",
   * properties:[{name:"url", value:"u"}]}] gives {"orchestrationName":"N","db":{"url":"u"}}.
   */
  private static JsonObject transformForOrchestrator(JsonObject jsonObject) {
    Objects.requireNonNull(jsonObject);
    JsonObjectBuilder result = Json.createObjectBuilder();
    String orchestrationName = jsonObject.getString("name");
    result.add("orchestrationName", orchestrationName);

    JsonArray args = jsonObject.getJsonArray("args");
    if (args != null) {
      for (int i = 0; i < args.size(); i++) {
        JsonObject arg = args.getJsonObject(i);
        if (arg != null) {

          String argName = arg.getString("name");
          if (argName != null) {
            // Compares each named arg with every other arg. With args A, B, A, the scan at i=0
            // meets the second A at j=2 and throws IllegalArgumentException before the result is
            // built, so no partial object is returned.
            for (int j = 0; j < args.size(); j++) {
              if (j != i) {
                JsonObject arg2 = args.getJsonObject(j);
                if (arg2 != null) {
                  String argName2 = arg2.getString("name");
                  if (argName2 != null) {
                    if (argName.equals(argName2)) {
                      throw new IllegalArgumentException("More than 1 argument named: " + argName + ".  Only 1 " + argName + " allowed.");
                    }
                  }
                }
              }
            }

            // Properties are flattened only one level. A nested "properties" array is copied as
            // the raw JsonArray, not converted into an object as toJson and getPropertiesMap do.
            JsonArray properties = arg.getJsonArray("properties");

            JsonObjectBuilder object = Json.createObjectBuilder();
            if (properties != null) {
              for (int j = 0; j < properties.size(); j++) {
                JsonObject property = properties.getJsonObject(j);
                String propName = property.getString("name");
                // The checks use key presence, not null values, in this order: properties, then
                // confidentialValue, then value. A property carrying both confidentialValue and
                // value is therefore sent with the confidential one.
                if (property.containsKey("properties")) {
                  JsonArray nestedProperties = property.getJsonArray("properties");
                  object.add(propName, nestedProperties);
                } else if (property.containsKey("confidentialValue")) {
                  String confidentialValue = property.getString("confidentialValue");
                  object.add(propName, confidentialValue);
                } else {
                  String value = property.getString("value");
                  object.add(propName, value);
                }
              }
            }
            // The arg is still added, as an empty object, when it has no properties array.
            result.add(argName, object);
          }
        }
      }
    }

    return result.build();
  }

  /**
   * Returns null rather than a 404 when no configured environment has this name, because
   * getEnvCfgJson passes a null config straight through.
   */
  public static JSONObject getEnvironment(final InvocationContext ic,
                                          final String envName,
                                          final JsonFilter propertiesFilter,
                                          final JsonFilter linksFilter)
    throws Exception {

    return getEnvCfgJson(ic, getEnvCfg(ic, envName), propertiesFilter, linksFilter);
  }

  /**
   * The boolean is whatever the lifecycle manager reports for the removal.
   */
  public static boolean deleteEnvironment(final InvocationContext ic,
                                          final String envName)
    throws Exception {
    return getLifecycleMgr(ic).deleteEnvironment(envName);
  }

  /**
   * A null or empty orchestration name falls back to a plain lifecycle delete. Any other value is
   * passed by name to the orchestrator, so "" and null behave the same.
   */
  public static boolean deleteEnvironment(final InvocationContext ic,
                                          final String envName,
                                          final String orchestration)
    throws Exception {
    return orchestration == null || orchestration.isEmpty() ?
      deleteEnvironment(ic, envName) : getOrchestrator(ic).deleteOrchestration(envName, orchestration);
  }

  /**
   * The Deprovision variant needs all three arguments to be non-null, and requireNonNull throws
   * NullPointerException otherwise. A model without an orchestration is rejected with a 404
   * carrying the entity-required message. The orchestration arguments are then reshaped exactly as
   * on create.
   */
  public static boolean deleteEnvironment(final InvocationContext ic,
                                          final String envName,
                                          final Deprovision model)
      throws Exception {
    final String className = EnvironmentUtils.class.getName();
    final String methodName = "deleteEnvironment";
    // Both the null check and the FINER level check guard the tracing, so the argument array is
    // built only when the tracing will actually be written.
    if (logger != null && logger.isLoggable(Level.FINER)) {
      logger.entering(className, methodName, new Object[] { ic, envName, model });
    }
    Objects.requireNonNull(ic);
    Objects.requireNonNull(envName);
    Objects.requireNonNull(model);
    Orchestration orchestration = model.getOrchestration();
    if (orchestration == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgEntityRequired("orchestration"));
    }
    if (logger != null && logger.isLoggable(Level.FINER)) {
      logger.log(Level.FINER, "name: {0}", orchestration.getName());
      logger.log(Level.FINER, "args: {0}", orchestration.getArgs());
    }
    JsonObject jsonObject = JsonPUtil.getJsonForRestModel(orchestration, false);
    if (logger != null && logger.isLoggable(Level.FINER)) {
      logger.log(Level.FINER, "jsonObject: {0}", jsonObject);
    }
    JsonObject orchestrationJson = transformForOrchestrator(jsonObject);
    boolean result = getOrchestrator(ic).deleteOrchestration(envName, orchestrationJson);
    if (logger != null && logger.isLoggable(Level.FINER)) {
      logger.exiting(className, methodName, Boolean.valueOf(result));
    }
    return result;
  }

  /**
   * Template for adding a partition to an environment. Like the environment form, each key is
   * present with a null value only if the filter includes it. createPartition reads only the name
   * and runtimeName fields back.
   */
  public static JSONObject getPartitionCreateForm(final InvocationContext ic,
                                                  final String envName,
                                                  final JsonFilter propertiesFilter,
                                                  final JsonFilter linksFilter)
    throws Exception {
    final JsonFilter.Scope filter = propertiesFilter.newScope();
    JSONObject item = new JSONObject();
    if (filter.include(PROP_NAME)) {
      JsonUtil.put(item, PROP_NAME, null);
    }
    if (filter.include(PROP_ID)) {
      JsonUtil.put(item, PROP_ID, null);
    }
    if (filter.include(PROP_TYPE)) {
      JsonUtil.put(item, PROP_TYPE, null);
    }
    if (filter.include(PROP_RUNTIME_NAME)) {
      JsonUtil.put(item, PROP_RUNTIME_NAME, null);
    }
    return item;
  }

  /**
   * An unknown environment gives null here, not a 404. A known environment with a null partition
   * list gives an empty array.
   */
  public static JSONArray getPartitions(final InvocationContext ic,
                                        final String envName,
                                        final JsonFilter propertiesFilter,
                                        final JsonFilter linksFilter)
    throws Exception {
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(ic, envName);
    if (env == null) {
      return null;
    }
    JSONArray items = new JSONArray();
    List<LifecyclePartition> partitions = env.getPartitions();
    if (partitions != null) {
      for (LifecyclePartition partition : partitions) {
        items.put(getLcPartitionJson(ic, partition, propertiesFilter, linksFilter));
      }
    }
    return items;
  }

  /**
   * Adds an existing runtime partition to the environment rather than creating one. Three lookups
   * run in order, environment, then runtime by runtimeName, then that runtime's partition by name,
   * and each miss becomes its own 404 message. Exceptions from addPartition propagate; otherwise
   * the result is true.
   */
  public static boolean createPartition(final InvocationContext ic,
                                        final String envName,
                                        final JSONObject item)
    throws Exception {
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(ic, envName);
    if (env == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgEnvironmentNotFound(envName));
    }
    final String runtimeName = JsonUtil.getString(item, PROP_RUNTIME_NAME);
    final LifecycleRuntime lcRuntime = ic.lcProvider().getRuntimeManager().getRuntime(runtimeName);
    if (lcRuntime == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgRuntimeNotFound(runtimeName));
    }
    final String partitionName = JsonUtil.getString(item, PROP_NAME);
    final LifecyclePartition partition = lcRuntime.getPartition(partitionName);
    if (partition == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgRuntimePartitionNotFound(runtimeName, partitionName));
    }
    env.addPartition(partition);
    return true;
  }

  /**
   * Resolution follows getLcPartition. runtimeName may be null to match by partition name alone,
   * which is accepted only when that name is unique in the environment.
   */
  public static JSONObject getPartition(final InvocationContext ic,
                                        final String envName,
                                        final String runtimeName,
                                        final String partitionName,
                                        final JsonFilter propertiesFilter,
                                        final JsonFilter linksFilter)
    throws Exception {
    return getLcPartitionJson(
      ic,
      getLcPartition(ic, envName, runtimeName, partitionName),
      propertiesFilter,
      linksFilter);
  }

  /**
   * The environment is checked first so that a missing environment gives its own 404. The
   * partition is then resolved, which throws when it is missing or ambiguous. A non-empty
   * orchestration name sends removal through the orchestrator together with the partition type;
   * otherwise the environment removes the partition by type and name.
   */
  public static boolean deletePartition(final InvocationContext ic,
                                        final String envName,
                                        final String runtimeName,
                                        final String partitionName,
                                        final String orchestration)
    throws Exception {
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(ic, envName);
    if (env == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgEnvironmentNotFound(envName));
    }
    LifecyclePartition partition = getLcPartition(ic, envName, runtimeName, partitionName);
    if (orchestration != null && !orchestration.isEmpty()) {
      return getOrchestrator(ic).deleteOrchestration(envName, partitionName, partition.getPartitionType(), orchestration);
    }
    env.removePartition(partition.getPartitionType(), partitionName);
    return true;
  }

  /**
   * Both partitions are resolved inside the same environment, each with its own optional runtime
   * name, before the environment links them. The supplied properties are passed in as a sorted
   * map.
   */
  public static boolean associatePartitions(final InvocationContext ic,
                                            final String envName,
                                            final AssociatePartitions item,
                                            final HttpServletRequest request)
    throws Exception {
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(ic, envName);
    if (env == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgEnvironmentNotFound(envName));
    }

    String partition1Name = item.getPartition1Name();
    String partition2Name = item.getPartition2Name();

    LifecyclePartition partition1 = getLcPartition(ic, envName, item.getPartition1RuntimeName(), partition1Name);
    LifecyclePartition partition2 = getLcPartition(ic, envName, item.getPartition2RuntimeName(), partition2Name);
    Map<String, Object> map = getPropertiesMap(item.getProperties());

    env.associate(partition1, partition2, map);

    return true;
  }

  /**
   * Mirrors associatePartitions: it resolves the same two partitions and properties, then asks the
   * environment to unlink them.
   */
  public static boolean dissociatePartitions(final InvocationContext ic,
                                             final String envName,
                                             final DissociatePartitions item)
    throws Exception {
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(ic, envName);
    if (env == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgEnvironmentNotFound(envName));
    }

    String partition1Name = item.getPartition1Name();
    String partition2Name = item.getPartition2Name();

    LifecyclePartition partition1 = getLcPartition(ic, envName, item.getPartition1RuntimeName(), partition1Name);
    LifecyclePartition partition2 = getLcPartition(ic, envName, item.getPartition2RuntimeName(), partition2Name);
    Map<String, Object> map = getPropertiesMap(item.getProperties());

    env.dissociate(partition1, partition2, map);

    return true;
  }

  /**
   * The source partition is resolved within the environment. The target runtime is looked up by
   * the model's runtime name and gives a 404 if absent. The model's phase and its sorted
   * properties are passed through to the environment's migration.
   */
  public static boolean migratePartition(final InvocationContext ic,
                                         final String envName,
                                         final String runtimeName,
                                         final String partitionName,
                                         final MigratePartition model)
    throws Exception {
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(ic, envName);
    if (env == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgEnvironmentNotFound(envName));
    }
    final LifecyclePartition partition = getLcPartition(ic, envName, runtimeName, partitionName);
    final String targetRuntimeName = model.getRuntimeName();
    final LifecycleRuntime runtime = ic.lcProvider().getRuntimeManager().getRuntime(targetRuntimeName);
    if (runtime == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgRuntimeNotFound(targetRuntimeName));
    }
    final Map<String, Object> properties = getPropertiesMap(model.getProperties());
    env.migratePartition(partition, runtime, model.getPhase(), properties);
    return true;
  }

  /**
   * Keys are kept in a TreeMap, so they are sorted by property name. A null list gives an empty
   * map. Example: [b=2, a with nested x=1] gives {a={x=1}, b=2}. Because TreeMap uses natural
   * ordering, a property with a null name throws NullPointerException.
   */
  static Map<String, Object> getPropertiesMap(List<Property> items)
    throws Exception {
    final Map<String, Object> properties = new TreeMap<>();
    getPropertiesMap(properties, items);
    return properties;
  }

  private static void getPropertiesMap(Map<String, Object> properties, List<Property> items)
    throws Exception {
    if (items != null) {
      for (Property property : items) {
        // A repeated name at the same level replaces the earlier entry, because Map.put keeps only
        // the last value.
        String propertyName = property.getName();
        List<Property> nestedItems = property.getProperties();
        String confidentialValue = property.getConfidentialValue();
        if (nestedItems != null) {
          Map<String, Object> nestedProperties = new TreeMap<>();
          // The empty nested map is stored before it is filled. This works because the recursion
          // fills the same instance that is already in the parent map.
          properties.put(propertyName, nestedProperties);
          getPropertiesMap(nestedProperties, nestedItems);
        } else if (confidentialValue != null) {
          properties.put(propertyName, confidentialValue);
        } else {
          properties.put(propertyName, property.getValue());
        }
      }
    }
  }

  /**
   * Nothing is cached. Each call goes back to the provider on the InvocationContext.
   */
  private static LifecycleManager getLifecycleMgr(final InvocationContext ic)
    throws Exception {
    return ic.lcProvider().getLifecycleManager();
  }

  private static Orchestrator getOrchestrator(final InvocationContext ic) {
    return ic.lcProvider().getOrchestrator();
  }

  private static Environments getEnvCfgs(final InvocationContext ic)
    throws Exception {
    return ic.lcProvider().getLifecycleConfig().getEnvironments();
  }

  private static Environment getEnvCfg(final InvocationContext ic, final String envName)
    throws Exception {
    return getEnvCfgs(ic).getEnvironmentByName(envName);
  }

  /**
   * Resolution takes two steps. The name must first match a configured environment, otherwise the
   * result is null, and then the manager is asked for the live environment under the
   * configuration's own name.
   */
  private static com.oracle.weblogic.lifecycle.Environment getEnv(final InvocationContext ic, final String envName)
    throws Exception {
    final Environment envCfg = getEnvCfg(ic, envName);
    if (envCfg == null) {
      return null;
    }
    return getLifecycleMgr(ic).getEnvironment(envCfg.getName());
  }

  /**
   * Finds a partition in an environment by name, with an optional runtime name. Given a
   * runtimeName, the first partition matching both names is returned. Without one, the name must
   * be unique, and a second match throws a not-unique 404. Example: with p1 on r1 and p1 on r2,
   * runtimeName "r2" returns the second, while a null runtimeName throws when it reaches the
   * second. An unknown environment returns null instead of throwing.
   */
  static LifecyclePartition getLcPartition(final InvocationContext ic, final String envName, final String runtimeName, final String partitionName)
    throws Exception {
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(ic, envName);
    if (env == null) {
      return null;
    }
    List<LifecyclePartition> partitions = env.getPartitions();
    LifecyclePartition result = null;
    if (partitions != null) {
      for (LifecyclePartition partition : partitions) {
        if (partition.getPartitionName().equals(partitionName)) {
          if (runtimeName != null) {
            if (partition.getRuntimeName().equals(runtimeName)) {
              return partition;
            }
          } else if (result == null) {
            result = partition;
          } else {
            throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgPartitionNotUnique(envName, partitionName));
          }
        }
      }
    }
    // A miss gets one of two 404 messages, depending on whether a runtime name narrowed the
    // search.
    if (result != null) {
      return result;
    } else if (runtimeName == null) {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgPartitionNotFound(envName, partitionName));
    } else {
      throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgEnvironmentPartitionNotFound(envName, runtimeName, partitionName));
    }
  }

  /**
   * A null config yields null. Otherwise the object holds only the environment name, written
   * through the filter scope so it is omitted when the client's properties filter excludes it.
   */
  private static JSONObject getEnvCfgJson(final InvocationContext ic,
                                          final Environment envCfg,
                                          final JsonFilter propertiesFilter,
                                          final JsonFilter linksFilter)
    throws Exception {
    if (envCfg == null) {
      return null;
    }
    JSONObject item = new JSONObject();
    JsonFilter.Scope filter = propertiesFilter.newScope();
    JsonUtil.put(item, filter, PROP_NAME, envCfg.getName());
    return item;
  }

  /**
   * Writes the four partition fields through one filter scope. Each field appears only if the
   * properties filter includes its key.
   */
  private static JSONObject getLcPartitionJson(final InvocationContext ic,
                                               final LifecyclePartition lcPartition,
                                               final JsonFilter propertiesFilter,
                                               final JsonFilter linksFilter)
    throws Exception {
    JSONObject item = new JSONObject();
    JsonFilter.Scope filter = propertiesFilter.newScope();
    JsonUtil.put(item, filter, PROP_NAME, lcPartition.getPartitionName());
    JsonUtil.put(item, filter, PROP_ID, lcPartition.getId());
    JsonUtil.put(item, filter, PROP_TYPE, lcPartition.getPartitionType());
    JsonUtil.put(item, filter, PROP_RUNTIME_NAME, lcPartition.getRuntimeName());
    return item;
  }

  /**
   * The partition is resolved before the environment check, and getLcPartition throws its own 404
   * for a missing or ambiguous partition. When async is true, the quiesce runs on a one-thread
   * pool and null is returned. Only LifecycleException is caught there, and it is logged with its
   * message alone. When async is false, the environment's task map is returned.
   */
  public static Map<String, List<LifecycleTask>> quiescePartition(final InvocationContext invocationContext,
                                                                  final String environmentName,
                                                                  final String runtimeName,
                                                                  final String partitionName,
                                                                  final QuiescePartition model,
                                                                  final String source,
                                                                  final boolean async)
    throws Exception {
    final LifecyclePartition lcPartition = getLcPartition(invocationContext, environmentName, runtimeName, partitionName);
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(invocationContext, environmentName);
    if (env == null) {
      throw notFound(MessageUtils.lifecycleFormatter(invocationContext.request()).msgEnvironmentNotFound(environmentName));
    }
    final Map<String, Object> properties = getPropertiesMap(model.getProperties());
    // "source" is put after the request properties, so it overwrites any request property of the
    // same name.
    properties.put("source", source);
    if (async) {
      ExecutorService executor = Executors.newFixedThreadPool(1);
      Runnable task = new Runnable() {
        @Override
        public void run() {
          try {
            env.quiesce(lcPartition, model.getPhase(), properties);
          } catch(LifecycleException e) {
            logger.log(Level.WARNING, "Failed to quiese partition: " + e.getMessage());
          }
        }
      };
      executor.execute(task);
      executor.shutdown();
      return null;
    }
    Map<String, List<LifecycleTask>> tasks = env.quiesce(lcPartition, model.getPhase(), properties);
    return tasks;
  }

  /**
   * Same flow as quiescePartition but calls start. async is a boxed Boolean here, so a null value
   * throws NullPointerException when it is unboxed.
   */
  public static Map<String, List<LifecycleTask>> startPartition(final InvocationContext invocationContext,
                                                                final String environmentName,
                                                                final String runtimeName,
                                                                final String partitionName,
                                                                final StartPartition model,
                                                                final String source,
                                                                final Boolean async)
    throws Exception {
    final LifecyclePartition lcPartition = getLcPartition(invocationContext, environmentName, runtimeName, partitionName);
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(invocationContext, environmentName);
    if (env == null) {
      throw notFound(MessageUtils.lifecycleFormatter(invocationContext.request()).msgEnvironmentNotFound(environmentName));
    }
    final Map<String, Object> properties = getPropertiesMap(model.getProperties());
    properties.put("source", source);
    if (async) {
      ExecutorService executor = Executors.newFixedThreadPool(1);
      Runnable task = new Runnable() {
        @Override
        public void run() {
          try {
            // Runs on the executor thread after startPartition has already returned null, so the
            // caller never sees this call's result.
            env.start(lcPartition, model.getPhase(), properties);
          } catch(LifecycleException e) {
            logger.log(Level.WARNING, "Failed to start partition: " + e.getMessage());
          }
        }
      };
      executor.execute(task);
      executor.shutdown();
      return null;
    }
    Map<String, List<LifecycleTask>> tasks = env.start(lcPartition, model.getPhase(), properties);
    return tasks;
  }

  /**
   * Same flow again for restart. Unlike the quiesce and start tasks, the background task here logs
   * the exception itself as well as its message.
   */
  public static Map<String, List<LifecycleTask>> restartPartition(final InvocationContext invocationContext,
                                                                  final String environmentName,
                                                                  final String runtimeName,
                                                                  final String partitionName,
                                                                  final RestartPartition model,
                                                                  final String source,
                                                                  final Boolean async)
    throws Exception {
    final LifecyclePartition lcPartition = getLcPartition(invocationContext, environmentName, runtimeName, partitionName);
    final com.oracle.weblogic.lifecycle.Environment env = getEnv(invocationContext, environmentName);
    if (env == null) {
      throw notFound(MessageUtils.lifecycleFormatter(invocationContext.request()).msgEnvironmentNotFound(environmentName));
    }
    final Map<String, Object> properties = getPropertiesMap(model.getProperties());
    properties.put("source", source);
    if (async) {
      ExecutorService executor = Executors.newFixedThreadPool(1);
      Runnable task = new Runnable() {
        @Override
        public void run() {
          try {
            env.restart(lcPartition, model.getPhase(), properties);
          } catch(LifecycleException e) {
            logger.log(Level.WARNING, e.getMessage(), e);
          }
        }
      };
      executor.execute(task);
      executor.shutdown();
      return null;
    }
    Map<String, List<LifecycleTask>> tasks = env.restart(lcPartition, model.getPhase(), properties);
    return tasks;
  }

  /**
   * Builds a 404 response whose body is the message, and returns the exception instead of throwing
   * it, so callers write throw notFound(...) and the compiler sees the branch end.
   */
  public static WebApplicationException notFound(final String message) {
    return new WebApplicationException(
      Response
        .status(Response.Status.NOT_FOUND)
        .entity(message)
        .build());
  }
}
