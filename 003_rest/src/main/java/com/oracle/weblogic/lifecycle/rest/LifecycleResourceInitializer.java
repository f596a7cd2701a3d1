/*
 * Registers the Lifecycle Manager REST resources with a Jersey ResourceConfig when this server
 * should host them, then starts the manager in the background. initialize checks the invocation
 * context and the domain's LCM deployment type, and makes sure a service account named LCMUser
 * exists, creating it if needed. It then registers VersionsResource and an HK2 singleton binding
 * for LifecycleApiProvider. A system work-manager task, running as LCMUser, registers the first
 * active endpoint as a "wls" runtime and, if lifecycle-config.xml exists, syncs environments. A
 * missing account or an exception inside that task sets the domain's deployment type to "none"
 * through disableLCM.
 */
package com.oracle.weblogic.lifecycle.rest;

import com.oracle.weblogic.lifecycle.LifecycleManager;
import com.oracle.weblogic.lifecycle.LifecycleRuntime;
import com.oracle.weblogic.lifecycle.RuntimeManager;
import com.oracle.weblogic.lifecycle.config.LifecycleConfigUtil;
import com.oracle.weblogic.lifecycle.core.LifecycleConfigFileWatcher;
import com.oracle.weblogic.lifecycle.properties.PropertyValue;
import com.oracle.weblogic.lifecycle.properties.PropertyValueFactory;
import com.oracle.weblogic.lifecycle.rest.resources.VersionsResource;
import com.oracle.weblogic.lifecycle.rest.utils.LifecycleApiProvider;

import java.io.File;
import java.math.BigInteger;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Singleton;
import javax.security.auth.login.FailedLoginException;

import org.glassfish.admin.rest.debug.DebugLogger;
import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.binding.AbstractBinder;
import org.glassfish.jersey.server.ResourceConfig;

import weblogic.invocation.ComponentInvocationContextManager;
import weblogic.management.DomainDir;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.LifecycleManagerConfigMBean;
import weblogic.management.configuration.LifecycleManagerEndPointMBean;
import weblogic.management.provider.ManagementService;
import weblogic.management.provider.RuntimeAccess;
import weblogic.management.rest.lib.utils.ResourceInitializer;
import weblogic.management.rest.lib.utils.ServerUtils;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.GroupEditorMBean;
import weblogic.management.security.authentication.GroupReaderMBean;
import weblogic.management.security.authentication.UserEditorMBean;
import weblogic.management.security.authentication.UserReaderMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrincipalAuthenticator;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.GlobalServiceLocator;
import weblogic.work.ContextWrap;
import weblogic.work.WorkManagerFactory;

/**
 * RESTful WebLogic Administrative Service for Lifecycle Manager resources.
 */
public class LifecycleResourceInitializer implements ResourceInitializer {

    /**
     * Operator-visible messages (warnings, success info) go here, while DEBUG carries diagnostic
     * detail that is written only when debugging is enabled.
     */
    private Logger logger = Logger.getLogger("LifeCycle");

    private static final DebugLogger DEBUG = DebugLogger.getDebugLogger(LifecycleResourceInitializer.class);

    /**
     * Kernel identity obtained once at class load; it is used for every runtime-access and
     * security call in this class and is the caller identity passed to runAsLcmUser.
     */
    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    /**
     * Account name that is looked up, provisioned and impersonated; all three steps must use the
     * same name.
     */
    private static final String LCMUSER_NAME = "LCMUser";

    /**
     * Set only on non-admin servers by initialize; it stays null on the admin server or when HK2
     * has no such service.
     */
    LifecycleConfigFileWatcher watcher;

    @Override
    public void initialize(ResourceConfig resourceConfig) {
        Objects.requireNonNull(resourceConfig);

        final ServiceLocator serviceLocator = GlobalServiceLocator.getServiceLocator();
        final boolean isAdmin = ServerUtils.isAdminServer();

        if(LifecycleConfigUtil.isDebugEnabled()) {
            LifecycleConfigUtil.debug("Lifecycle Manager Configuration : " + LifecycleConfigUtil.getLifecycleConfigAsString());
        }

        if(!isAdmin) {
            // The lookup happens before the global-context and deployment-type checks, so it runs
            // even when registration is later skipped.
            this.watcher = serviceLocator.getService(LifecycleConfigFileWatcher.class);
            if(this.watcher == null) {
                if(DEBUG.isDebugEnabled()) {
                    DEBUG.debug("LCM LifecycleResourceInitializer: Unable to load LifecycleConfigFileWatcher");
                }
            }
        }

        // Only a global runtime context registers resources; a partition-scoped call returns here
        // with resourceConfig untouched.
        if(!ComponentInvocationContextManager.getInstance().getCurrentComponentInvocationContext().isGlobalRuntime()) {
            if(DEBUG.isDebugEnabled()) {
                DEBUG.debug("Not global context, skipping registration");
            }
            return;
        }

        LifecycleManagerConfigMBean lcmConfig = ManagementService.getRuntimeAccess(kernelId).getDomain().getLifecycleManagerConfig();

        // The deployment-type checks work like this: "none" and "cluster" skip on every server,
        // and "admin" skips only on managed servers. Any other value registers here; for example,
        // "admin" on the admin server falls through all three checks.
        if("none".equals(lcmConfig.getDeploymentType())) {
            if(DEBUG.isDebugEnabled()) {
                DEBUG.debug("LCM not deployed in this domain, skipping registration");
            }
            return;
        }

        if("cluster".equals(lcmConfig.getDeploymentType())) {
            if(DEBUG.isDebugEnabled()) {
                DEBUG.debug("LCM configured for HA deployment, skipping registration on this server");
            }
            return;
        }

        if("admin".equals(lcmConfig.getDeploymentType()) && !isAdmin) {
            if(DEBUG.isDebugEnabled()) {
                DEBUG.debug("LCM configured for admin deployment, skipping registration on this server");
            }
            return;
        }

        // Check, provision, then check again: provisionLCMUser reports nothing and swallows its
        // failures, so only the second lookup shows whether the account now exists.
        if(!isLCMUserPresent()) {
            provisionLCMUser();
        }

        if(!isLCMUserPresent()) {
            logger.log(Level.WARNING, "Lifecycle Manager Service Account is not present in this domain. Lifecycle Management features are disabled.");
            // Writing "none" makes a later initialize return at the first deployment-type check.
            disableLCM();
            return;
        }

        //Register REST Endpoint for LCM Resources
        resourceConfig.registerClasses(VersionsResource.class);

        // Singleton scope gives every request that injects LifecycleApiProvider the same instance.
        resourceConfig.register(new AbstractBinder(){
            protected void configure() {
                bind(LifecycleApiProvider.class)
                        .to(LifecycleApiProvider.class)
                        .in(Singleton.class);
            }
        });

        if(DEBUG.isDebugEnabled()) {
            DEBUG.debug("LCM resources registered");
        }

        // The path is resolved now, but the file's existence is tested only when the background
        // task runs.
        final File configDir = new File(DomainDir.getConfigDir());
        final File configFile = new File(configDir, "lifecycle-config.xml");

        //Reconcile Environments once in a background thread
        WorkManagerFactory.getInstance().getSystem().schedule(new ContextWrap(new Runnable() {
            @Override
            public void run() {
                // Scheduling on the system work manager lets initialize return without waiting for
                // runtime registration or environment sync.
                try {
                    // If impersonating LCMUser fails, the error skips the inner handler and
                    // reaches the outer catch, which only logs and leaves the deployment type
                    // unchanged.
                    runAsLcmUser(kernelId, new PrivilegedAction<Void>() {
                        @Override
                        public Void run() {
                            try {
                                // Endpoint registration comes first, so an exception there skips
                                // the sync and disables LCM.
                                registerLCMEndPointRuntime(serviceLocator);

                                // Without lifecycle-config.xml, the endpoint is still registered,
                                // but nothing is synced and no success message is logged.
                                if (configFile.exists()) {
                                    LifecycleManager lifecycleManager = serviceLocator.getService(LifecycleManager.class);
                                    lifecycleManager.syncEnvironments();

                                    logger.log(Level.INFO, "Lifecycle Manager initialized successfully");
                                }

                            } catch (Exception e) {
                                logger.log(Level.WARNING, "Lifecycle Manager initialization failed", e);
                                disableLCM();
                            }

                            return null;
                        }
                    });
                }catch(Throwable t){
                    // FailedLoginException gets the account-missing message; any other Throwable
                    // is logged with its stack trace.
                    if(t instanceof FailedLoginException){
                        logger.log(Level.WARNING, "Lifecycle Manager Service Account is not present in this domain. Lifecycle Management features are disabled.");
                    }else{
                        logger.log(Level.WARNING, "Lifecycle Manager initialization failed", t);
                    }
                }
            }
        }));
    }

    /**
     * Gets the principal authenticator for the context-sensitive realm and impersonates LCMUser
     * without a password. It then runs the action as that subject with kernelId as the caller and
     * casts runAs's result to T. Failures in lookup or impersonation propagate to the caller.
     */
    public static <T> T runAsLcmUser(final AuthenticatedSubject kernelId, PrivilegedAction<T> action) throws Exception{
        final PrincipalAuthenticator pa = SecurityServiceManager.getPrincipalAuthenticator(kernelId, SecurityServiceManager.getContextSensitiveRealmName());
        AuthenticatedSubject lcmUser = pa.impersonateIdentity(LCMUSER_NAME);

        return (T) SecurityServiceManager.runAs(kernelId, lcmUser, action);
    }

    /**
     * Only providers in the administrative realm that implement UserReaderMBean are asked. An
     * exception from one provider counts as "not found there", and the scan moves on. The method
     * returns false when the realm is missing or no reader reports the user.
     */
    private boolean isLCMUserPresent(){
        RuntimeAccess access = ManagementService.getRuntimeAccess(kernelId);
        DomainMBean domainMBean = access.getDomain();

        final String realmName = SecurityServiceManager.getAdministrativeRealmName();
        RealmMBean realmMBean = domainMBean.getSecurityConfiguration().lookupRealm(realmName);
        if(realmMBean == null){
            return false;
        }

        for (AuthenticationProviderMBean providerMBean : realmMBean.getAuthenticationProviders()) {
            if (providerMBean instanceof UserReaderMBean) {
                UserReaderMBean userReaderMBean = (UserReaderMBean) providerMBean;
                try {
                    if(userReaderMBean.userExists(LCMUSER_NAME)){
                        return true;
                    }
                }catch(Exception e){
                    //Ignore
                }
            }
        }

        return false;
    }

    /**
     * Provisioning uses only the provider named DefaultAuthenticator, and that one object serves
     * as user editor, group editor and group reader. Every early exit is silent except for debug
     * output.
     */
    private void provisionLCMUser(){
        RuntimeAccess access = ManagementService.getRuntimeAccess(kernelId);
        DomainMBean domainMBean = access.getDomain();

        final String realmName = SecurityServiceManager.getAdministrativeRealmName();
        RealmMBean realmMBean = domainMBean.getSecurityConfiguration().lookupRealm(realmName);
        if(realmMBean == null){
            if (DEBUG.isDebugEnabled()) {
                DEBUG.debug("No realm found when attempting to provision new " + LCMUSER_NAME + " service account, skipping");
            }
            return;
        }

        final AuthenticationProviderMBean providerMBean = realmMBean.lookupAuthenticationProvider("DefaultAuthenticator");
        if(providerMBean == null){
            if (DEBUG.isDebugEnabled()) {
                DEBUG.debug("No appropriate provider found when attempting to provision new " + LCMUSER_NAME + " service account, skipping");
            }
            return;
        }

        UserEditorMBean userEditorMBean = (UserEditorMBean) providerMBean;
        GroupEditorMBean groupEditorMBean = (GroupEditorMBean) providerMBean;
        GroupReaderMBean groupReaderMBean = (GroupReaderMBean) providerMBean;

        try {
            // The account is created only if the Administrators group exists; a missing group or
            // an error while checking ends provisioning.
            if (!groupReaderMBean.groupExists("Administrators")) {
                if (DEBUG.isDebugEnabled()) {
                    DEBUG.debug("No appropriate administrations group found when attempting to provision new " + LCMUSER_NAME + " service account, skipping");
                }
                return;
            }
        } catch (Exception e) {
            //Ignore
            return;
        }

        SecureRandom random = new SecureRandom();
        // 130 random bits printed in base 32 give at most 26 characters (130 / 5). The password is
        // neither kept nor returned, because the account is later used only through impersonation
        // in runAsLcmUser.
        String password = new BigInteger(130, random).toString(32);
        try {
            userEditorMBean.createUser(LCMUSER_NAME, password, "This is the default service account for WebLogic Server Lifecycle Manager configuration updates.");
            // If adding to the group fails after createUser succeeds, the user still exists, so
            // the second presence check in initialize passes.
            groupEditorMBean.addMemberToGroup("Administrators", LCMUSER_NAME);

            logger.log(Level.INFO, "Lifecycle Manager service account successfully provisioned.");
        }catch (Exception e){
            if (DEBUG.isDebugEnabled()) {
                DEBUG.debug("Exception when attempting to provision new " + LCMUSER_NAME + " service account", e);
            }
        }
    }

    /**
     * Changes the domain configuration, not just this server's state, so it affects every later
     * check of the deployment type.
     */
    private void disableLCM(){
        LifecycleManagerConfigMBean lifecycleConfigMBean = ManagementService.getRuntimeAccess(kernelId).getDomain().getLifecycleManagerConfig();
        lifecycleConfigMBean.setDeploymentType("none");
    }

    /**
     * Only the first active endpoint is handled. If a runtime with its name already exists,
     * nothing is registered, so repeated calls register it at most once. Missing runtime access or
     * DomainMBean throws IllegalStateException, while a missing RuntimeManager returns quietly.
     */
    private void registerLCMEndPointRuntime(ServiceLocator serviceLocator) throws Exception {

        RuntimeAccess access = ManagementService.getRuntimeAccess(kernelId);
        if (access == null) {
            throw new IllegalStateException("Unable to access domain");
        }

        DomainMBean domainMbean = access.getDomain();
        if (domainMbean == null) {
            throw new IllegalStateException("Unable to get DomainMBean");
        }

        final LifecycleManagerEndPointMBean [] lcmEndPoints = getActiveEndPoints();
        boolean hasUsernamePassword = true;

        if (lcmEndPoints != null && lcmEndPoints.length > 0) {
            final LifecycleManagerEndPointMBean lcmEndPoint = lcmEndPoints[0];

            final RuntimeManager runtimeManager = serviceLocator.getService(RuntimeManager.class);
            if(runtimeManager == null){
                logger.log(Level.CONFIG, "Lifecycle Manager not available");
                return;
            }

            LifecycleRuntime wlsRuntime = runtimeManager.getRuntime(lcmEndPoint.getRuntimeName());
            if(wlsRuntime == null){
                URL lcmEndPointUrl = null;
                try {
                    // A malformed endpoint URL becomes a RuntimeException, which the background
                    // task catches and answers by disabling LCM.
                    lcmEndPointUrl = new URL(lcmEndPoint.getURL());

                }catch(Exception e){
                    throw new RuntimeException("Unable to construct the URL for LCM", e);
                }

                final Map<String, PropertyValue> properties = new HashMap<String, PropertyValue>();

                properties.put("protocol", PropertyValueFactory.getStringPropertyValue(lcmEndPointUrl.getProtocol()));
                properties.put("hostName", PropertyValueFactory.getStringPropertyValue(lcmEndPointUrl.getHost()));
                properties.put("port", PropertyValueFactory.getStringPropertyValue(String.valueOf(lcmEndPointUrl.getPort())));

                // Credentials are added only when a username is configured, and the password is
                // stored as a confidential property value.
                if(lcmEndPoint.getUsername() != null){
                    properties.put("username", PropertyValueFactory.getStringPropertyValue(lcmEndPoint.getUsername()));
                    properties.put("password", PropertyValueFactory.getConfidentialPropertyValue(lcmEndPoint.getPassword()));
                }

                // The runtime is registered under the same name that getRuntime looked up, so the
                // next run finds it and skips this block.
                runtimeManager.registerRuntime("wls", lcmEndPoint.getRuntimeName(), properties);
            }
        }
    }


    /**
     * Returns at most one endpoint, because the loop stops at the first one that is enabled and
     * has both a URL and a runtime name. It returns an empty array, never null, when runtime
     * access is not initialized or no endpoint qualifies. Being static, it gets its own kernel
     * identity.
     */
    public static LifecycleManagerEndPointMBean [] getActiveEndPoints() {
        final ArrayList<LifecycleManagerEndPointMBean> resultSet = new ArrayList<LifecycleManagerEndPointMBean>();

        if(ManagementService.isRuntimeAccessInitialized()) {
            final AuthenticatedSubject kernelId = (AuthenticatedSubject) AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
            DomainMBean domainMBean = ManagementService.getRuntimeAccess(kernelId).getDomain();
            LifecycleManagerConfigMBean lcmConfigMBean = domainMBean.getLifecycleManagerConfig();

            for(LifecycleManagerEndPointMBean endPointMBean : lcmConfigMBean.getEndPoints()){
                if(endPointMBean.isEnabled() && endPointMBean.getURL() != null && endPointMBean.getRuntimeName() != null){
                    resultSet.add(endPointMBean);
                    break;
                }
            }
        }

        final LifecycleManagerEndPointMBean [] result = new LifecycleManagerEndPointMBean[resultSet.size()];
        return resultSet.toArray(result);
    }

}
