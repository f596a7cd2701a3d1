package com.oracle.weblogic.lifecycle.rest.utils;

import com.oracle.weblogic.lifecycle.Environment;
import com.oracle.weblogic.lifecycle.LifecycleException;
import com.oracle.weblogic.lifecycle.LifecycleManager;
import com.oracle.weblogic.lifecycle.LifecyclePartition;
import com.oracle.weblogic.lifecycle.LifecycleRuntime;
import com.oracle.weblogic.lifecycle.LifecycleTask;
import com.oracle.weblogic.lifecycle.RuntimeManager;
import com.oracle.weblogic.lifecycle.config.ConfidentialProperty;
import com.oracle.weblogic.lifecycle.config.Runtimes;
import com.oracle.weblogic.lifecycle.properties.PropertyValue;
import com.oracle.weblogic.lifecycle.properties.PropertyValueFactory;
import com.oracle.weblogic.lifecycle.rest.common.InvocationContext;
import com.oracle.weblogic.lifecycle.rest.model.RuntimePartition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonFilter;
import org.glassfish.admin.rest.utils.JsonUtil;
import org.jvnet.hk2.config.types.Property;

/**
 * Utility class for the management of runtimes and partitions.
 *
 */
public class RuntimeUtils {
    private static Logger logger = Logger.getLogger("LifeCycle");

    /**
     * Keys of the JSON exchanged with clients; the trailing notes name the objects each key
     * appears in.
     */
    private static final String PROP_ID = "id"; // partition
    private static final String PROP_NAME = "name"; // partition, runtime
    private static final String PROP_TYPE = "type"; // runtime
    public static final String PROP_PROTOCOL = "protocol"; // runtime
    public static final String PROP_HOST_NAME = "hostName"; // runtime
    public static final String PROP_PORT = "port"; // runtime
    private static final String PROP_VALUE = "value";
    private static final String PROP_PROPERTIES = "properties"; // partition, runtime, property
    /**
     * Used in place of "value" for secret properties, both when reading requests and when
     * rendering responses.
     */
    private static final String PROP_CONFIDENTIAL_VALUE = "confidentialValue";
    private static final String PROP_SCALE_FACTOR = "scaleFactor";
    private static final String PROP_PHASE = "phase";

    public static final String PROP_ENVIRONMENT_NAME = "environmentName"; // partition
    public static final String PROP_TENANT_NAME = "tenantName";
    public static final String PROP_SOURCE = "source"; // partition
    public static final String PROP_OPERATION = "operation"; // partition

    /**
     * Retrieve a runtime creation form for the client to send a create request. This is more
     * useful for UI than for applications.
     *
     * @param ic
     * @param propertiesFilter JSON filter for runtime properties
     * @param linksFilter JSON filter for links
     * @return Form representation as JSON object
     * @throws Exception
     */
    public static JSONObject getRuntimeCreateForm(
        InvocationContext ic, JsonFilter propertiesFilter, JsonFilter linksFilter)
            throws Exception {
        // Lists the fields createRuntime reads, each empty, limited to those the properties filter
        // includes. linksFilter is not used.
        JsonFilter.Scope filter = propertiesFilter.newScope();
        JSONObject item = new JSONObject();
        if (filter.include(PROP_NAME))
            JsonUtil.put(item, PROP_NAME, null);
        if (filter.include(PROP_TYPE))
            JsonUtil.put(item, PROP_TYPE, null);
        if (filter.include(PROP_PROTOCOL))
            JsonUtil.put(item, PROP_PROTOCOL, null);
        if (filter.include(PROP_HOST_NAME))
            JsonUtil.put(item, PROP_HOST_NAME, null);
        if (filter.include(PROP_PORT))
            JsonUtil.put(item, PROP_PORT, null);

        if (filter.include(PROP_PROPERTIES))
            JsonUtil.put(item, PROP_PROPERTIES, new JSONArray());

        return item;
    }

    /**
     * Return a list of runtimes based on a query map.
     *
     * @param ic
     * @param propertiesFilter JSON filter for runtime properties
     * @param linksFilter JSON filter for links
     * @param query specifies requested properties and values
     * @return
     * @throws Exception
     */
    public static JSONArray getRuntimes(InvocationContext ic,
            JsonFilter propertiesFilter, JsonFilter linksFilter, Map<String, String> query)
            throws Exception {
        JSONArray items = new JSONArray();
        List<com.oracle.weblogic.lifecycle.config.Runtime> runtimeCfgs =
                getRuntimeCfgs(ic).getRuntimes();
        if (runtimeCfgs != null) {
            for (com.oracle.weblogic.lifecycle.config.Runtime runtimeCfg : runtimeCfgs) {
                // The filter is applied before the query, so queries can only test properties the
                // filter keeps.
                JSONObject runtimeCfgJson = getRuntimeCfgJson(ic, runtimeCfg,
                        propertiesFilter, linksFilter);
                boolean add = true;
                // All query entries must match, compared with equals against the rendered JSON
                // value. A key that the properties filter left out excludes the runtime. A null
                // query returns every runtime.
                if (query != null) {
                    for (Iterator<Map.Entry<String, String>> i = query.entrySet().iterator();
                            i.hasNext() && add;) {
                        Map.Entry<String, String> next = i.next();
                        add = runtimeCfgJson.has(next.getKey()) &&
                            runtimeCfgJson.get(next.getKey()).equals(next.getValue());
                    }
                }
                if (add)
                    items.put(runtimeCfgJson);
            }
        }
        return items;
    }

    /**
     * Initiate runtime metadata synchronization
     *
     * @param ic
     * @param runtimeName name of the runtime to synchronize with the
     *     physical runtime
     * @param async true if the caller should return immediately
     * @throws LifecycleException if the synchronization failed
     */
    public static void syncRuntime(InvocationContext ic, String runtimeName, Boolean async)
        throws LifecycleException, Exception {
        final LifecycleRuntime lcRuntime = getRuntimeManager(ic).getRuntime(runtimeName);
        if (lcRuntime == null)
            throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgRuntimeNotFound(runtimeName));

        // async is a Boolean and is unboxed here, so passing null throws NullPointerException.
        if (async) {
            // Each call uses its own one-thread pool. shutdown() right after execute() still lets
            // the queued task run, and the thread exits afterwards.
            ExecutorService executor = Executors.newFixedThreadPool(1);
            Runnable task = new Runnable() {
                public void run() {
                    try {
                        lcRuntime.syncPartitions();
                    } catch (Throwable e) {
                        logger.log(Level.WARNING, "Runtime synchronization failed", e);
                    }
                }
            };

            executor.execute(task);
            executor.shutdown();
        } else {
            lcRuntime.syncPartitions();
        }
    }

    /**
     * Create a runtime using the provided parameters.
     *
     * @param ic
     * @param item JSON object containing runtime parameters
     * @throws Exception
     */
    public static void createRuntime(InvocationContext ic,
            com.oracle.weblogic.lifecycle.rest.model.Runtime item)
            throws Exception {
        // Explicit protocol, hostName and port fields override same-named entries from the
        // properties list.
        Map<String, PropertyValue> properties = getPropertiesMap(ic, item.getProperties());
        String protocol = item.getProtocol();
        if (protocol != null)
            properties.put(PROP_PROTOCOL, PropertyValueFactory.getStringPropertyValue(protocol));
        String hostname = item.getHostName();
        if (hostname != null)
            properties.put(PROP_HOST_NAME, PropertyValueFactory.getStringPropertyValue(hostname));
        String port = item.getPort();
        if (port != null)
            properties.put(PROP_PORT, PropertyValueFactory.getStringPropertyValue(port));

        getRuntimeManager(ic).registerRuntime(item.getType(), item.getName(), properties);
    }

    /**
     * Return properties for a runtime.
     *
     * @param ic
     * @param runtimeName name of the runtime for which properties should
     *     be returned
     * @param propertiesFilter JSON filter for runtime properties
     * @param linksFilter JSON filter for links
     * @return JSON representation of the runtime properties
     * @throws Exception
     */
    public static JSONObject getRuntime(
        InvocationContext ic, String runtimeName, JsonFilter propertiesFilter, JsonFilter linksFilter)
            throws Exception {
        return getRuntimeCfgJson(ic, getRuntimeCfg(ic, runtimeName), propertiesFilter, linksFilter);
    }

    /**
     * Update a runtime with properties specified in a JSON object
     *
     * @param ic
     * @param runtimeName name of the runtime for which properties should
     *     be updated
     * @param item JSON object containing updated runtime parameters
     * @return true if the runtime was updated
     * @throws Exception
     */
    public static boolean updateRuntime(
        InvocationContext ic, String runtimeName, com.oracle.weblogic.lifecycle.rest.model.Runtime item)
            throws Exception {
        // Update overlays only hostName and port. A protocol in the model is not applied here.
        Map<String, PropertyValue> properties = getPropertiesMap(ic, item.getProperties());
        String hostname = item.getHostName();
        if (hostname != null)
            properties.put(PROP_HOST_NAME, PropertyValueFactory.getStringPropertyValue(hostname));
        String port = item.getPort();
        if (port != null)
            properties.put(PROP_PORT, PropertyValueFactory.getStringPropertyValue(port));

        LifecycleRuntime runtime = getRuntimeManager(ic)
                .updateRuntime(item.getType(), runtimeName, properties);
        // A null result from the manager means the runtime was not updated.
        return runtime != null;
    }

    /**
     * Delete a runtime
     *
     * @param ic
     * @param runtimeName name of the runtime to delete
     * @return true if the runtime was deleted
     * @throws Exception
     */
    public static boolean deleteRuntime(InvocationContext ic, String runtimeName)
            throws Exception {
        // An unknown runtime gives false instead of a 404. The lookup also supplies the type that
        // deleteRuntime needs.
        LifecycleRuntime runtime = getRuntimeManager(ic).getRuntime(runtimeName);
        if (runtime == null)
            return false;

        getRuntimeManager(ic).deleteRuntime(runtime.getRuntimeType(), runtimeName);
        return true;
    }

    /**
     * Obtain a partition creation form resource.
     *
     * @param ic
     * @param propertiesFilter JSON filter for runtime properties
     * @param linksFilter JSON filter for links
     * @param runtimeName name of the runtime where a new partition will be
     *     created
     * @return Partition creation form as a JSON object
     * @throws Exception
     */
    public static JSONObject getPartitionCreateForm(InvocationContext ic, String runtimeName,
            JsonFilter propertiesFilter, JsonFilter linksFilter)
            throws Exception {
        // Only name and properties are offered, matching what createPartition reads apart from the
        // optional id.
        JsonFilter.Scope filter = propertiesFilter.newScope();
        JSONObject item = new JSONObject();
        if (filter.include(PROP_NAME))
            JsonUtil.put(item, PROP_NAME, null);
        if (filter.include(PROP_PROPERTIES))
            JsonUtil.put(item, PROP_PROPERTIES, new JSONArray());
        return item;
    }

    /**
     * Retrieve all partitions on the given runtime.
     *
     * @param ic
     * @param runtimeName name of the runtime from which partitions should
     *     be retrieved
     * @param propertiesFilter JSON filter for partition properties
     * @param linksFilter JSON filter for links
     * @return JSON array containing partitions
     * @throws Exception
     */
    public static JSONArray getPartitions(
        InvocationContext ic, String runtimeName,
        JsonFilter propertiesFilter, JsonFilter linksFilter)
            throws Exception {
        // A null result, unlike an empty array, means the runtime does not exist.
        LifecycleRuntime runtime = getRuntimeManager(ic).getRuntime(runtimeName);
        if (runtime == null) {
            return null;
        }
        JSONArray items = new JSONArray();
        List<LifecyclePartition> partitions = runtime.getPartitions();
        for (LifecyclePartition partition : partitions)
            items.put(getPartitionJson(ic, partition, propertiesFilter, linksFilter));
        return items;
    }

    /**
     * Create a partition on the runtime
     *
     * @param ic
     * @param runtimeName name of the runtime on which the partition should
     *     be created
     * @param item JSON object describing the partition
     * @param async true if the caller should return immediately
     * @param request
     * @return newly created or registered partition
     * @throws LifecycleException thrown if partition creation failed
     */
    public static LifecyclePartition createPartition(
        final InvocationContext ic, String runtimeName, RuntimePartition item,
            boolean async, HttpServletRequest request) throws Exception {
        final LifecycleRuntime lcRuntime = getRuntimeManager(ic).getRuntime(runtimeName);
        if (lcRuntime == null)
            throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgRuntimeNotFound(runtimeName));

        // The values are read from the request model before the task starts, so the background
        // thread never touches the request objects.
        final String partitionName = item.getName();
        final String partitionId = item.getId();
        final Map<String, PropertyValue> partitionProperties = getPropertiesMap(ic, item.getProperties());

        if (async) {
            ExecutorService executor = Executors.newFixedThreadPool(1);
            Runnable task = new Runnable() {
                public void run() {
                    try {
                        // A supplied id means an existing partition is registered under that id,
                        // and the supplied properties are ignored. Without an id, a new partition
                        // is created from the properties.
                        if (partitionId != null) {
                            lcRuntime.registerPartition(partitionName, partitionId);
                        } else {
                            lcRuntime.createPartition(partitionName, partitionProperties);
                        }
                    } catch (LifecycleException e) {
                        logger.log(Level.WARNING, "Failed to create partition: "
                                + e.getMessage());
                    }
                }
            };

            executor.execute(task);
            executor.shutdown();
            // In async mode the caller always gets null; the partition is not yet known.
            return null;
        } else {
            if (partitionId != null) {
                return lcRuntime.registerPartition(partitionName, partitionId);
            } else {
                return lcRuntime.createPartition(partitionName, partitionProperties);
            }
        }
    }

    /**
     * Return properties of a partition on a runtime.  Return null if the partition is not found.
     *
     * @param ic
     * @param runtimeName name of the runtime on which the partition exists
     * @param partitionName name of the partition for which properties should
     *     be returned
     * @param propertiesFilter JSON filter for partition properties
     * @param linksFilter JSON filter for links
     * @return JSON object representing the partition properties
     * @throws Exception
     */
    public static JSONObject getPartition(
        InvocationContext ic, String runtimeName, String partitionName,
        JsonFilter propertiesFilter, JsonFilter linksFilter)
            throws Exception {
        LifecycleRuntime runtime = getRuntimeManager(ic).getRuntime(runtimeName);
        if (runtime == null) {
            return null;
        }
        // Both an unknown runtime and an unknown partition give null, so callers cannot tell the
        // two apart.
        LifecyclePartition partition = runtime.getPartition(partitionName);
        if (partition == null)
            return null;
        return getPartitionJson(ic, partition, propertiesFilter, linksFilter);
    }

    /**
     * Variant without an operation marker.
     */
    public static boolean updatePartition(
        InvocationContext ic, String runtimeName, String partitionName, RuntimePartition item,
            String source, boolean async, HttpServletRequest request) throws Exception {
        return updatePartition(ic, runtimeName, partitionName, item, source, async, null, request);
    }

    /**
     * Update a partition on a runtime.
     *
     * @param ic
     * @param runtimeName name of the runtime on which the partition exists
     * @param partitionName name of the partition that should be updated
     * @param item JSON object containing updated partition properties
     * @param source tracks the origin of the request
     * @param async true if the caller should return immediately
     * @param request
     * @return true if the partition was updated
     * @throws Exception
     */
    public static boolean updatePartition(
        InvocationContext ic, String runtimeName, String partitionName, RuntimePartition item,
            String source, boolean async, String operation, HttpServletRequest request)
            throws Exception {
        final LifecycleRuntime runtime = getRuntimeManager(ic).getRuntime(runtimeName);
        if (runtime == null)
            return false;

        // The source and operation markers go into the same map as the client's properties. They
        // replace any client property with the same name.
        final Map<String, PropertyValue> propertiesMap = getPropertiesMap(ic, item.getProperties());
        if (source != null) {
            propertiesMap.put(PROP_SOURCE, PropertyValueFactory.getStringPropertyValue(source));
        }

        if (operation != null) {
            propertiesMap.put(PROP_OPERATION, PropertyValueFactory.getStringPropertyValue(operation));
        }

        // In async mode the result is always true once the runtime exists, whatever happens later.
        // A LifecycleException in the task triggers an environment sync; other exceptions do not.
        if (async) {
            final LifecycleManager lifecycleManager = getLifecycleManager(ic);
            ExecutorService executor = Executors.newFixedThreadPool(1);
            Runnable task = new Runnable() {
                public void run() {
                    try {
                        runtime.updatePartition(partitionName, propertiesMap);
                    } catch (LifecycleException e) {
                        logger.log(Level.WARNING, "Failed to update partition: "
                                + e.getMessage());
                        LifecyclePartition partition = runtime.getPartition(partitionName);
                        if (partition != null)
                            performSync(lifecycleManager, runtime, partition.getId());
                    }
                }
            };

            executor.execute(task);
            executor.shutdown();
        } else {
            // The synchronous path propagates the exception without any sync.
            runtime.updatePartition(partitionName, propertiesMap);
        }
        return true;
    }

    /**
     * Delete a partition on a runtime.
     *
     * @param ic
     * @param runtimeName name of the runtime on which the partition exists
     * @param partitionName name of the partition that should be deleted
     * @param source tracks the origin of the request
     * @param async true if the caller should return immediately
     * @param request
     * @return true if the partition was deleted
     * @throws Exception
     */
    public static boolean deletePartition(
        InvocationContext ic, String runtimeName, String partitionName, String source, boolean async,
            HttpServletRequest request) throws Exception {
        final LifecycleRuntime runtime = getRuntime(ic, runtimeName);
        final LifecycleManager lifecycleManager = getLifecycleManager(ic);
        if (runtime == null)
            return false;

        final LifecyclePartition partition = runtime.getPartition(partitionName);
        if (partition == null)
            return false;

        // This map goes with every deletePartition call, in the background or not. An unregister
        // does not use it.
        Map<String, PropertyValue> properties = new HashMap<String, PropertyValue>();
        properties.put(PROP_SOURCE, PropertyValueFactory.getStringPropertyValue(source));
        // A non-empty source marks an out-of-band request. The partition is then only
        // unregistered, never deleted, and always in the background, even when async is false.
        if (async || (source != null && !source.isEmpty())) {
            ExecutorService executor = Executors.newFixedThreadPool(1);
            Runnable task = new Runnable() {
                public void run() {
                    try {
                        if (source != null && !source.isEmpty())
                            runtime.unregisterPartition(partitionName);
                        else
                            runtime.deletePartition(partitionName, properties);
                    } catch (Exception e) {
                        logger.log(Level.WARNING, "Failed to delete partition via out of band. Performing Sync "
                            + e.getMessage());
                        // If the delete or unregister fails, the partition's environment is
                        // resynchronised so it matches what the runtime still has.
                        performSync(lifecycleManager, runtime, partition.getId());
                    }
                }
            };

            executor.execute(task);
            executor.shutdown();
        } else {
            try {
                runtime.deletePartition(partitionName, properties);
            } catch (LifecycleException ex) {
                String exMsg = ex.getMessage();
                // A partition that is already gone is reported as "not deleted" rather than as an
                // error. The check depends on the exception's message text.
                if (exMsg.startsWith("Partition") && exMsg.endsWith("could not be found")) {
                    return Boolean.FALSE;
                }
                throw ex;
            }
        }

        return true;
    }

    /**
     * Unregister a partition from the control layer (i.e. for external handling).
     *
     * @param ic
     * @param runtimeName name of the runtime on which the partition exists
     * @param partitionName name of the partition that should be unregistered
     * @return true if the partition was unregistered
     * @throws Exception
     */
    public static boolean unregisterPartition(InvocationContext ic, String runtimeName,
            String partitionName) throws Exception {
        // Unlike deletePartition, an unknown runtime here raises 404 instead of returning false.
        LifecycleRuntime runtime = getRuntime(ic, runtimeName);
        if (runtime == null)
            throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgRuntimeNotFound(runtimeName));

        runtime.unregisterPartition(partitionName);
        return true;
    }

    private static LifecycleRuntime getRuntime(
        InvocationContext ic, String runtimeName)
            throws Exception {
        return getRuntimeManager(ic).getRuntime(runtimeName);
    }

    private static RuntimeManager getRuntimeManager(InvocationContext ic)
            throws Exception {
        return ic.lcProvider().getRuntimeManager();
    }

    private static Runtimes getRuntimeCfgs(InvocationContext ic)
            throws Exception {
        return ic.lcProvider().getLifecycleConfig().getRuntimes();
    }

    private static com.oracle.weblogic.lifecycle.config.Runtime getRuntimeCfg(InvocationContext ic,
            String runtimeName) throws Exception {
        return getRuntimeCfgs(ic).getRuntimeByName(runtimeName);
    }

    private static JSONObject getRuntimeCfgJson(
        InvocationContext ic, com.oracle.weblogic.lifecycle.config.Runtime runtimeCfg,
            JsonFilter propertiesFilter, JsonFilter linksFilter)
            throws Exception {
        // A null configuration gives null, so getRuntime returns null for an unknown name.
        if (runtimeCfg == null)
            return null;
        JSONObject item = new JSONObject();
        JsonFilter.Scope filter = propertiesFilter.newScope();
        JsonUtil.put(item, filter, PROP_NAME, runtimeCfg.getName());
        JsonUtil.put(item, filter, PROP_TYPE, runtimeCfg.getType());
        JsonUtil.put(item, filter, PROP_PROTOCOL, runtimeCfg.getProtocol());
        JsonUtil.put(item, filter, PROP_HOST_NAME, runtimeCfg.getHostname());
        JsonUtil.put(item, filter, PROP_PORT, runtimeCfg.getPort());
        JsonUtil.put(item, filter, PROP_PROPERTIES,
                getPropertiesJson(ic, runtimeCfg.getProperty()));
        return item;
    }

    private static JSONObject getPartitionJson(
        InvocationContext ic, LifecyclePartition partition, JsonFilter propertiesFilter,
            JsonFilter linksFilter)
            throws Exception {

        if (partition == null) {
            return null;
        }

        JSONObject item = new JSONObject();
        JsonFilter.Scope filter = propertiesFilter.newScope();
        JsonUtil.put(item, filter, PROP_ID, partition.getId());
        JsonUtil.put(item, filter, PROP_NAME, partition.getPartitionName());
        LifecycleManager lifecycleManager = ic.lcProvider().getLifecycleManager();
        // The environment is looked up by partition id and runtime name. The name appears only for
        // partitions that belong to an environment.
        Environment environment = lifecycleManager.getEnvironment(partition.getId(),
                partition.getRuntimeName());
        if (environment != null) {
            JsonUtil.put(item, filter, PROP_ENVIRONMENT_NAME, environment.getName());
        }
        return item;
    }

    static JSONArray getPropertiesJson(
        @SuppressWarnings("unused")
                InvocationContext ic, List<Property> properties)
            throws Exception {
        JSONArray items = new JSONArray();
        if (properties != null) {
            for (Property property : properties) {
                JSONObject item = null;
                String name = property.getName();
                // Dotted names become a tree of nested items. For example, "db.url"=a and
                // "db.user"=b give [{name:"db", properties:[{name:"url", value:a}, {name:"user",
                // value:b}]}]. A name without a dot skips the loop and lands at the top level.
                String[] nestedNames = name.split("\\.");
                JSONArray nestedItems = items;
                for (int i = 0; i < nestedNames.length - 1; i++) {
                    String nestedName = nestedNames[i];
                    // The shared prefix items are found again by name, so every "db.*" property
                    // merges under one "db" item instead of creating siblings.
                    item = getOrCreateItemWithName(nestedItems, nestedName);
                    if (item.has(PROP_PROPERTIES)) {
                        nestedItems = item.getJSONArray(PROP_PROPERTIES);
                    } else {
                        nestedItems = new JSONArray();
                        item.put(PROP_PROPERTIES, nestedItems);
                    }
                }
                // The last segment names the leaf. If two properties have the same full name, they
                // share one item, and the later value overwrites the earlier one.
                item = getOrCreateItemWithName(nestedItems, nestedNames[nestedNames.length - 1]);

                // The "password" test compares the whole dotted name, so "db.password" is reported
                // as a plain value unless the property is a ConfidentialProperty.
                if (property instanceof ConfidentialProperty ||
                        "password".equalsIgnoreCase(name)) {
                    item.put(PROP_CONFIDENTIAL_VALUE, property.getValue());
                } else {
                    item.put(PROP_VALUE, property.getValue());
                }
            }
        }
        return items;
    }

    /**
     * Linear search by name within one level. A missing entry is appended, so the array's order
     * follows the first appearance of each name.
     */
    static private JSONObject getOrCreateItemWithName(JSONArray items, String name)
            throws JSONException {
        JSONObject item = null;
        for (int i = 0; i < items.length(); i++) {
            JSONObject t = items.getJSONObject(i);
            // Every entry reaching here was created below with a name. An entry without one would
            // make get() throw JSONException.
            if (name.equals(t.get(PROP_NAME))) {
                item = t;
                break;
            }
        }
        if (item == null) {
            item = new JSONObject();
            item.put(PROP_NAME, name);
            items.put(item);
        }
        return item;
    }

    static Map<String, PropertyValue> getPropertiesMap(
        @SuppressWarnings("unused")
                InvocationContext ic,
                List<com.oracle.weblogic.lifecycle.rest.model.Property> items)
            throws Exception {
        Map<String, PropertyValue> properties = new HashMap<String, PropertyValue>();
        if (items != null)
            getPropertiesMap(properties, items);
        return properties;
    }

    /**
     * Each item maps to exactly one value, chosen in this order: nested properties,
     * confidentialValue, list of values, then the plain value. Items that share a name overwrite
     * each other in the map.
     */
    private static void getPropertiesMap(
            Map<String, PropertyValue> properties,
            List<com.oracle.weblogic.lifecycle.rest.model.Property> items)
            throws Exception {
        for (com.oracle.weblogic.lifecycle.rest.model.Property item : items) {
            String propertyName = item.getName();
            List<com.oracle.weblogic.lifecycle.rest.model.Property> nestedItems = item.getProperties();
            String confidentialValue = item.getConfidentialValue();
            List<com.oracle.weblogic.lifecycle.rest.model.Property> values = item.getValues();
            if (nestedItems != null) {
                Map<String, PropertyValue> nestedProperties = new HashMap<String, PropertyValue>();
                // The nested map is wrapped before the recursion fills it. The recursive call
                // writes into this same map instance.
                properties.put(propertyName,
                        PropertyValueFactory.getPropertiesPropertyValue(nestedProperties));
                getPropertiesMap(nestedProperties, nestedItems);
            } else if (confidentialValue != null) {
                properties.put(propertyName, PropertyValueFactory.getConfidentialPropertyValue(confidentialValue));
            }
            else if (values != null) {
                List<PropertyValue> nestedProperties = new ArrayList<PropertyValue>(values.size());
                properties.put(propertyName, PropertyValueFactory.getListPropertyValue(nestedProperties));
                getPropertiesList(nestedProperties, values);
            } else {
                properties.put(propertyName, PropertyValueFactory.getStringPropertyValue(item.getValue()));
            }
        }
    }

    /**
     * List counterpart of getPropertiesMap. Entries are appended in input order, and each one uses
     * the same precedence as the map form.
     */
    private static void getPropertiesList(
            List<PropertyValue> properties,
            List<com.oracle.weblogic.lifecycle.rest.model.Property> items)
            throws Exception {
        for (Object i : items) {
            if (i instanceof com.oracle.weblogic.lifecycle.rest.model.Property) {
                com.oracle.weblogic.lifecycle.rest.model.Property item =
                        (com.oracle.weblogic.lifecycle.rest.model.Property)i;
                List<com.oracle.weblogic.lifecycle.rest.model.Property> nestedItems = item.getProperties();
                String confidentialValue = item.getConfidentialValue();
                List<com.oracle.weblogic.lifecycle.rest.model.Property> values = item.getValues();
                if (nestedItems != null) {
                    Map<String, PropertyValue> nestedProperties = new HashMap<String, PropertyValue>();
                    properties.add(PropertyValueFactory.getPropertiesPropertyValue(nestedProperties));
                    getPropertiesMap(nestedProperties, nestedItems);
                } else if (confidentialValue != null) {
                    properties.add(PropertyValueFactory.getConfidentialPropertyValue(confidentialValue));
                } else if (values != null) {
                    List<PropertyValue> nestedProperties = new ArrayList<PropertyValue>(values.size());
                    properties.add(PropertyValueFactory.getListPropertyValue(nestedProperties));
                    getPropertiesList(nestedProperties, values);
                } else {
                    properties.add(PropertyValueFactory.getStringPropertyValue(item.getValue()));
                }
            } else {
                properties.add(PropertyValueFactory.getStringPropertyValue(i.toString()));
            }
        }
    }

    static Properties getPropertiesFromJson(
        @SuppressWarnings("unused")
                InvocationContext ic, JSONArray items)
            throws Exception {
        Properties properties = new Properties();
        getPropertiesFromJson(properties, items, "");
        return properties;
    }

    /**
     * This is the inverse of getPropertiesJson. Nested items are flattened back into dotted keys,
     * so {name:"db", properties:[{name:"url", value:a}]} becomes "db.url"=a.
     */
    private static void getPropertiesFromJson(Properties properties, JSONArray items, String prefix)
            throws Exception {
        // A null array adds nothing, so a model without nested items yields empty Properties.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String propertyName = item.getString(PROP_NAME);
            // Precedence is nested properties, then confidentialValue, then value. An item holding
            // both properties and a value keeps only its children. An item with none of the three
            // makes getString throw.
            if (item.has(PROP_PROPERTIES)) {
                String nestedPrefix = prefix + propertyName + ".";
                JSONArray nestedItems = item.getJSONArray(PROP_PROPERTIES);
                getPropertiesFromJson(properties, nestedItems, nestedPrefix);
            } else if (item.has(PROP_CONFIDENTIAL_VALUE)) {
                properties.setProperty(prefix + propertyName,
                        item.getString(PROP_CONFIDENTIAL_VALUE));
            } else {
                properties.setProperty(prefix + propertyName, item.getString(PROP_VALUE));
            }
        }
    }

    /**
     * Update runtime phase
     *
     * @param ic
     * @param runtimeName name of the runtime for which properties should
     *     be updated
     * @param jsonModel JSON object containing properties to update - i.e. phase
     * @param async true if the caller should return immediately
     * @return the task to quiesce
     * @throws Exception
     */
    public static LifecycleTask quiesceRuntime(final InvocationContext ic,
        final String runtimeName, final JSONObject jsonModel, final String source, boolean async)
            throws Exception {
        final LifecycleRuntime runtime = getRuntime(ic, runtimeName);
        if (runtime == null) {
            return null;
        }

        // "properties" is required in the model: getJSONArray throws JSONException when it is
        // missing, before any work starts.
        final Properties properties = getPropertiesFromJson(ic,
                jsonModel.getJSONArray(PROP_PROPERTIES));
        if (async) {
            ExecutorService executor = Executors.newFixedThreadPool(1);
            Runnable task = new Runnable() {
                public void run() {
                    try {
                        // "phase" is read inside the task. In async mode a missing phase is only
                        // logged, while the synchronous path below throws it to the caller.
                        getRuntimeManager(ic).quiesceRuntime(runtime.getRuntimeType(),
                                runtime.getRuntimeName(), jsonModel.getString(PROP_PHASE), source,
                                properties);
                    } catch (Throwable e) {
                        logger.log(Level.WARNING, "Runtime synchronization failed", e);
                    }
                }
            };

            executor.execute(task);
            executor.shutdown();
            return null;
        }

        LifecycleTask task = getRuntimeManager(ic).quiesceRuntime(
                runtime.getRuntimeType(), runtime.getRuntimeName(),
                jsonModel.getString(PROP_PHASE), source, properties);
        return task;
    }

    /**
     * Update runtime phase
     *
     * @param ic
     * @param runtimeName name of the runtime for which properties should
     *     be updated
     * @param jsonModel JSON object containing properties to update - i.e. phase
     * @param async true if the caller should return immediately
     * @return the task to start
     * @throws Exception
     */
    public static LifecycleTask startRuntime(final InvocationContext ic,
            final String runtimeName, final JSONObject jsonModel, final String source, Boolean async)
            throws Exception {
        final LifecycleRuntime runtime = getRuntime(ic, runtimeName);
        if (runtime == null) {
            return null;
        }

        // Same rules as quiesceRuntime: "properties" is required up front, and "phase" is read at
        // invocation time.
        final Properties properties = getPropertiesFromJson(ic,
                jsonModel.getJSONArray(PROP_PROPERTIES));
        if (async) {
            ExecutorService executor = Executors.newFixedThreadPool(1);
            Runnable task = new Runnable() {
                public void run() {
                    try {
                        getRuntimeManager(ic).startRuntime(runtime.getRuntimeType(),
                                runtime.getRuntimeName(), jsonModel.getString(PROP_PHASE),
                                source, properties);
                    } catch (Throwable e) {
                        logger.log(Level.WARNING, "Runtime synchronization failed", e);
                    }
                }
            };

            executor.execute(task);
            executor.shutdown();
            return null;
        }

        LifecycleTask task = getRuntimeManager(ic).startRuntime(
                runtime.getRuntimeType(), runtime.getRuntimeName(),
                jsonModel.getString(PROP_PHASE), source, properties);
        return task;
    }

    /**
     * Scale a runtime
     *
     * @param ic
     * @param runtimeName name of the runtime for which properties should
     *     be updated
     * @param jsonModel JSON object containing properties to update - i.e. phase
     * @param isScaleUp if true then the task will be scale up, otherwise it will
     * be scale down
     * @return the task scaling
     * @throws Exception
     */
    public static LifecycleTask scaleRuntime(InvocationContext ic, String runtimeName,
            JSONObject jsonModel, boolean isScaleUp)
            throws JSONException, Exception {
        LifecycleRuntime runtime = getRuntime(ic, runtimeName);
        if (runtime == null) {
            return null;
        }

        Properties properties = getPropertiesFromJson(ic,
                jsonModel.getJSONArray(PROP_PROPERTIES));
        // The scale factor defaults to 1 when the model has none. Scaling always runs
        // synchronously.
        int scaleFactor = JsonUtil.getInt(jsonModel, PROP_SCALE_FACTOR, 1);
        LifecycleTask task;
        if (isScaleUp) {
            task = getRuntimeManager(ic).scaleUp(
                    runtime.getRuntimeType(), runtime.getRuntimeName(),
                    scaleFactor, properties);
        } else {
            task = getRuntimeManager(ic).scaleDown(
                    runtime.getRuntimeType(), runtime.getRuntimeName(),
                    scaleFactor, properties);
        }
        return task;
    }

    /**
     * The exception is returned rather than thrown, so call sites write "throw notFound(...)" and
     * the compiler sees the branch end.
     */
    public static WebApplicationException notFound(String message) {
        return new WebApplicationException(Response.status(Response.Status.NOT_FOUND)
                .entity(message).build());
    }

    private static LifecycleManager getLifecycleManager(InvocationContext ic)
            throws Exception {
        return ic.lcProvider().getLifecycleManager();
    }

    /**
     * Best-effort recovery, called only from the failure paths of background tasks. Partitions
     * without an environment are skipped, and sync errors are discarded so the task still ends
     * quietly.
     */
    private static void performSync(LifecycleManager lifecycleManager, LifecycleRuntime runtime,
            String partitionId) {
        Environment environment = lifecycleManager.getEnvironment(partitionId, runtime.getRuntimeName());

        try {
            if (environment != null)
                lifecycleManager.syncEnvironment(environment.getName());
        } catch (Exception e) {

        }
    }
}
