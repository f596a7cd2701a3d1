package com.oracle.weblogic.lifecycle.rest.utils;

import com.oracle.weblogic.lifecycle.LifecycleManager;
import com.oracle.weblogic.lifecycle.LifecycleTaskManager;
import com.oracle.weblogic.lifecycle.Orchestrator;
import com.oracle.weblogic.lifecycle.RuntimeManager;
import com.oracle.weblogic.lifecycle.config.LifecycleConfig;
import com.oracle.weblogic.lifecycle.core.LifecycleConfigFactory;

import org.glassfish.hk2.api.ServiceLocator;

import weblogic.server.GlobalServiceLocator;

/**
 * The LifecycleApiProvider is used when getting the core Lifecycle API objects for use in the REST resources.
 * 
 * It will provide the core Lifecycle API objects like the Lifecycle Manager.
 * 
 * @see LifecycleConfigFactory
 * @see LifecycleConfig
 * @see LifecycleManager
 */
public class LifecycleApiProvider {
    
    /**
     * The LifecycleConfigFactory factory object.
     */
    private LifecycleConfigFactory lifecycleConfigFactory;
    
    /**
     * The LifecycleManager object.
     */
    private LifecycleManager lifecycleManager;
    
    /**
     * The RuntimeManager object.
     */
    private RuntimeManager runtimeManager;
    
    /**
     * The task manager looked up from the service locator.
     */
    private LifecycleTaskManager taskManager;

    /**
     * The Orchestrator object.
     */
    private Orchestrator orchestrator;

    /**
     * Standard Constructor
     */
    public LifecycleApiProvider(){
        // get ServiceLocator from WLS global static accessor
        ServiceLocator locator = GlobalServiceLocator.getServiceLocator();
        
        // Each service is resolved once, here. The getters return these same instances. HK2 leaves
        // a field null when no matching service is registered.
        lifecycleConfigFactory = locator.getService(LifecycleConfigFactory.class);
        lifecycleManager = locator.getService(LifecycleManager.class);
        runtimeManager = locator.getService(RuntimeManager.class);
        taskManager = locator.getService(LifecycleTaskManager.class);
        orchestrator = locator.getService(Orchestrator.class);
    }
    
    /**
     * Get the LifecycleConfig from the LifecycleConfigFactory.
     * 
     * @return the LifecycleConfig
     * 
     * @see LifecycleConfigFactory
     * @see LifecycleConfig
     */
    public LifecycleConfig getLifecycleConfig(){
        // Not cached here; every call asks the factory again.
        return lifecycleConfigFactory.getLifecycleConfig();
    }

    /**
     * Returns the LifecycleManager looked up by this provider.
     * 
     * @return the LifecycleManager looked up by this provider.
     */
    public LifecycleManager getLifecycleManager() {
        return lifecycleManager;
    }
    
    public Object getLifecycleBroadcastManager() {
        // Always null; this provider looks up no broadcast manager.
        return null;
    }

    /**
     * Returns the RuntimeManager looked up by this provider.
     * 
     * @return the RuntimeManager looked up by this provider.
     */
    public RuntimeManager getRuntimeManager() {
        return runtimeManager;
    }

    /**
     * Returns the TaskManager looked up by this provider.
     * 
     * @return the TaskManager looked up by this provider.
     */
    public LifecycleTaskManager getTaskManager() {
        return taskManager;
    }

    /**
     * @return orchestrator
     */
    public Orchestrator getOrchestrator() {
        return orchestrator;
    }

}
