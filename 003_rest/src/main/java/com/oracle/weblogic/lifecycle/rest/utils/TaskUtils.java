package com.oracle.weblogic.lifecycle.rest.utils;

import com.oracle.weblogic.lifecycle.LifecycleException;
import com.oracle.weblogic.lifecycle.LifecyclePartition;
import com.oracle.weblogic.lifecycle.LifecycleRuntime;
import com.oracle.weblogic.lifecycle.LifecycleTask;
import com.oracle.weblogic.lifecycle.LifecycleTaskManager;
import com.oracle.weblogic.lifecycle.RuntimeManager;
import com.oracle.weblogic.lifecycle.rest.common.InvocationContext;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonUtil;

/**
 * Static helpers that build task lookup maps and query or cancel tasks through the task manager.
 */
public final class TaskUtils {

    private TaskUtils() {
    }

    private static final String PROP_STATUS = "status";
    private static final String PROP_PROGRESS = "progress";
    private static final String PROP_ERROR = "error";

    public static final String PROP_OPERATION = "operation";

    public static final String PROP_SERVERNAME = "servername";
    public static final String PROP_CLUSTER_NAME = "clusterName";
    
    public static final String PROP_TASKNAME = "taskname";
    public static final String PROP_PARTITION_NAME = "partitionName";
    public static final String PROP_RESOURCE_GROUP_NAME = "resourceGroup";
    

    /**
     * Get the basic required properties need to get and cancel tasks against a
     * server.
     *
     * @param invocationContext The invocation context object.
     * @param serverName The name of the server whose task is targetted.
     * @param taskName The name of the task.
     * @param taskType The name of the operation.
     *
     * @returns Map&lt;String, String&gt; A Map of Strings used to find a
     * LifecycleTask on a Runtime.
     *
     * @see {@link LifecycleTask}
     */
    public static Map<String, String> getServerTaskProperties(InvocationContext invocationContext, String serverName, String taskName, String taskType) throws LifecycleException {
        // All three keys are always present. A null serverName, taskName or taskType is stored as
        // a null value, which HashMap permits.
        Map<String, String> properties = new HashMap<>();

        // operation name can be null.
        properties.put(PROP_OPERATION, taskType);

        properties.put(PROP_SERVERNAME, serverName);

        properties.put(PROP_TASKNAME, taskName);

        return properties;
    }

    /**
     * Same as getServerTaskProperties, except the target is stored under "clusterName" instead of
     * "servername".
     */
    public static Map<String, String> getClusterTaskProperties(InvocationContext invocationContext, String clusterName, String taskName, String taskType) throws LifecycleException {
        Map<String, String> properties = new HashMap<>();
        
        // operation name can be null.
        properties.put(PROP_OPERATION, taskType);
        
        properties.put(PROP_CLUSTER_NAME, clusterName);
        
        // taskname
        properties.put(PROP_TASKNAME, taskName);
        
        return properties;
    }


    /**
     * Get the basic required properties need to get and cancel tasks against a
     * partition.
     *
     * @param invocationContext The invocation context object.
     * @param operationName The operation name
     * @param partitionOrResourceGroupName The resource group name when using
     * resource group operations, or the name of the partition when using
     * partition operations.
     * @param partitionName The partition name, used if not already set. May be {@code null}.
     * @param taskName The name of the task.
     *
     * @returns Map&lt;String, String&gt; A Map of Strings used to find a
     * LifecycleTask on a Runtime
     *
     * @see {@link LifecycleTask}
     */
    public static Map<String, String> getPartitionTaskProperties(InvocationContext invocationContext, String operationName, String partitionOrResourceGroupName, String partitionName, String taskName) {
        Map<String, String> properties = new HashMap<>();

        // operation name can be null.
        properties.put(PROP_OPERATION, operationName);

        // Example: "startPartition" with "p1" stores partitionName=p1. "startResourceGroup" with
        // "rg1" stores resourceGroup=rg1. Any other operation, including null, stores neither key
        // from this argument.
        if ("quiescePartition".equals(operationName)
                || "startPartition".equals(operationName)) {
            properties.put(PROP_PARTITION_NAME, partitionOrResourceGroupName);
        } else if ("quiesceResourceGroup".equals(operationName)
            || "startResourceGroup".equals(operationName)) {
            properties.put(PROP_RESOURCE_GROUP_NAME, partitionOrResourceGroupName);
        }

        properties.put(PROP_TASKNAME, taskName);

        // For partition operations the earlier value wins. partitionName only fills the key when
        // it is still absent, so "startResourceGroup", "rg1", "p1" stores both resourceGroup=rg1
        // and partitionName=p1.
        if (partitionName != null && properties.get(PROP_PARTITION_NAME) == null) {
            properties.put(PROP_PARTITION_NAME, partitionName);
        }

        return properties;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Get Task Status
    // ----------------------------------------------------------------------------------------------------------------

    /**
     * Find and get the status of a task by querying a Runtime.
     *
     * @param invocationContext The invocation context object.
     * @param runtimeName The Runtime unique name.
     * @param taskProperties Map&lt;String,String&gt; A Map of Strings used to
     * find a LifecycleTask on a Runtime.
     *
     * @returns JSONObject JSONObject representing a TaskStatus or
     * <code>null</code>.
     *
     * @throws LifecycleException
     *
     * @see {@link LifecycleTask}
     */
    public static JSONObject getTaskStatus(InvocationContext invocationContext, String runtimeName, Map<String, String> taskProperties) throws LifecycleException {
        LifecycleTaskManager taskManager = invocationContext.lcProvider().getTaskManager();
        RuntimeManager runtimeManager = invocationContext.lcProvider().getRuntimeManager();

        // An unknown runtime returns null without asking the task manager.
        LifecycleRuntime runtime = runtimeManager.getRuntime(runtimeName);

        if (runtime == null) {
            return null;
        }

        // The task is found by runtime name, runtime type and the property map together.
        LifecycleTask lifecycleTask = taskManager.getLifecycleTask(runtimeName, runtime.getRuntimeType(), taskProperties);

        // Stays null when no task matches the properties.
        JSONObject item = null;

        if (lifecycleTask != null) {
            item = new JSONObject();
            Map taskProps = lifecycleTask.getProperties();
            JsonUtil.put(item, PROP_STATUS, taskProps.get(PROP_STATUS));
            JsonUtil.put(item, PROP_PROGRESS, taskProps.get(PROP_PROGRESS));
            JsonUtil.put(item, PROP_ERROR, taskProps.get(PROP_ERROR));
        }

        return item;
    }
    
    /**
     * The partition variant looks tasks up by the partition's runtime name and partition type, not
     * by a runtime type. Exceptions from resolving the partition propagate.
     */
    public static JSONObject getTaskStatus(InvocationContext invocationContext, String environmentName, String runtimeName, String partitionName, Map<String, String> taskProperties) throws Exception {
        LifecycleTaskManager taskManager = invocationContext.lcProvider().getTaskManager();
        LifecyclePartition partition = EnvironmentUtils.getLcPartition(invocationContext, environmentName, runtimeName, partitionName);

        LifecycleTask lifecycleTask = taskManager.getLifecycleTask(partition.getRuntimeName(), partition.getPartitionType(), taskProperties);
        
        JSONObject item = null;

        if (lifecycleTask != null) {
            item = new JSONObject();
            Map taskProps = lifecycleTask.getProperties();
            JsonUtil.put(item, PROP_STATUS, taskProps.get(PROP_STATUS));
            JsonUtil.put(item, PROP_PROGRESS, taskProps.get(PROP_PROGRESS));
            JsonUtil.put(item, PROP_ERROR, taskProps.get(PROP_ERROR));
        }

        return item;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Cancel Task
    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Cancel a task that is running against a Runtime.
     *
     * @param invocationContext The invocation context object.
     * @param runtimeName The Runtime unique name.
     * @param taskProperties Map&lt;String,String&gt; A Map of Strings used to
     * find a LifecycleTask on a Runtime.
     *
     * @returns true if the cancel was requested, or false if runtime is not found.
     *
     * @throws LifecycleException
     *
     * @see {@link LifecycleTask}
     */
    public static boolean cancelTask(InvocationContext invocationContext, String runtimeName, Map<String, String> taskProperties) throws LifecycleException {
        LifecycleTaskManager taskManager = invocationContext.lcProvider().getTaskManager();
        RuntimeManager runtimeManager = invocationContext.lcProvider().getRuntimeManager();

        // An unknown runtime returns false without any cancel request.
        LifecycleRuntime runtime = runtimeManager.getRuntime(runtimeName);

        if (runtime == null) {
            return false;
        }

        // True only means the request reached the task manager. It does not mean a matching task
        // existed or has stopped.
        taskManager.cancelTask(runtimeName, runtime.getRuntimeType(), taskProperties);

        return true;
    }

    /**
     * Returns true whenever the cancel call returns. Failures surface as exceptions.
     */
    public static boolean cancelTask(InvocationContext invocationContext, String environmentName, String runtimeName, String partitionName, Map<String, String> taskProperties) throws Exception {
        LifecycleTaskManager taskManager = invocationContext.lcProvider().getTaskManager();
        LifecyclePartition partition = EnvironmentUtils.getLcPartition(invocationContext, environmentName, runtimeName, partitionName);

        taskManager.cancelTask(partition.getRuntimeName(), partition.getPartitionType(), taskProperties);

        return true;
    }
}
