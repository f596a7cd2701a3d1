/*
 * Static helpers behind the tenant REST resources. They read and change the lifecycle
 * configuration's tenants, each tenant's services and each service's PDB. They turn configuration
 * objects into property-filtered JSON, and they pass registration and onboarding to the
 * TenantAdmin reached through the invocation context's provider. Lookups run from tenant, to
 * service by name, to PDB. A missing tenant or service inside that chain becomes an HTTP 404
 * WebApplicationException with a localized message. A missing final item comes back to the caller
 * as null or false instead. The create-form methods return templates with null values for the
 * client to fill in.
 */
package com.oracle.jrf.mt.tenant.rest.utils;

import com.oracle.jrf.mt.tenant.PDBStatus;
import com.oracle.jrf.mt.tenant.rest.common.InvocationContext;
import com.oracle.jrf.mt.tenant.runtime.TenantContext;
import com.oracle.weblogic.lifecycle.Environment;
import com.oracle.weblogic.lifecycle.config.PDB;
import com.oracle.weblogic.lifecycle.config.Service;
import com.oracle.weblogic.lifecycle.config.Tenant;
import com.oracle.weblogic.lifecycle.config.Tenants;

import java.util.UUID;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonFilter;
import org.glassfish.admin.rest.utils.JsonUtil;

public class TenantUtils
{
    /**
     * These property keys are shared by the form templates, the request parsing and the JSON
     * responses, so renaming one changes the REST contract in all three places.
     */
    private static final String PROP_NAME = "name";
    private static final String PROP_ID = "id";
    private static final String PROP_TYPE = "type";
    private static final String PROP_STATUS = "status";
    private static final String PROP_TOP_LEVEL_DIR = "topLevelDir";
    private static final String PROP_TWO_TASK = "twoTask";
    private static final String PROP_ENVIRONMENT_REF = "environmentRef";
    private static final String PROP_CREATED_ON = "createdOn";
    private static final String PROP_UUID = "uuid";
    private static final String PROP_IDENTITY_DOMAIN = "identityDomain";

    // CREATE TENANT
    public static JSONObject getTenantCreateForm(InvocationContext ic, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        // Each key the filter admits is put with a null value, so the template shows which fields
        // a create request may carry.
        JsonFilter.Scope filter = propertiesFilter.newScope();
        JSONObject item = new JSONObject();
        if (filter.include(PROP_NAME))
        {
            JsonUtil.put(item, PROP_NAME, null);
        }
        if (filter.include(PROP_ID))
        {
            JsonUtil.put(item, PROP_ID, null);
        }
        if (filter.include(PROP_TOP_LEVEL_DIR))
        {
            JsonUtil.put(item, PROP_TOP_LEVEL_DIR, null);
        }
        return item;
    }

    // END CREATE TENANT

    // LIST TENANTS
    public static JSONArray getTenants(InvocationContext ic, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        JSONArray items = new JSONArray();
        // The array holds one JSON object per configured tenant, in the order the Tenants
        // collection returns them; with no tenants, it is empty.
        for (Tenant tenantCfg : getTenantCfgs(ic).getTenants())
        {
            items.put(getTenantCfgJson(ic, tenantCfg, propertiesFilter, linksFilter));
        }
        return items;
    }

    // END LIST TENANTS

    // REGISTER A TENANT
    public static void createTenant(InvocationContext ic, JSONObject item)
            throws Exception
    {
        // A uuid in the body selects UUID-based registration; otherwise the id string is used.
        // Both paths register under the given name. A malformed uuid makes UUID.fromString throw
        // IllegalArgumentException before anything is registered.
        String uuidString = JsonUtil.getString(item, PROP_UUID);
        if (uuidString != null)
        {
            UUID uuid = UUID.fromString(uuidString);
            ic.lcProvider().getTenantAdmin().registerTenant(uuid, JsonUtil.getString(item, PROP_NAME));
        }
        else
        {
            ic.lcProvider().getTenantAdmin().registerTenant(JsonUtil.getString(item, PROP_ID), JsonUtil.getString(item, PROP_NAME));
        }
    }

    // END REGISTER A TENANT

    // GET A TENANT
    public static JSONObject getTenant(InvocationContext ic, String tenantName, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        // When no tenant has this name, getTenantCfgJson returns null, so the caller sees null
        // rather than an exception.
        return getTenantCfgJson(ic, getTenantCfg(ic, tenantName), propertiesFilter, linksFilter);
    }

    // END GET A TENANT

    // UPDATE A TENANT
    public static boolean updateTenant(InvocationContext ic, String tenantName, JSONObject item) throws Exception
    {
        Tenant tenantCfg = getTenantCfg(ic, tenantName);
        if (tenantCfg == null)
        {
            return false;
        }
        // Only topLevelDir is read from the body; every other field in the update is ignored.
        tenantCfg.addTopLevelDir(JsonUtil.getString(item, PROP_TOP_LEVEL_DIR));
        return true;
    }

    // END UPDATE A TENANT

    // UNREGISTER A TENANT
    public static boolean deleteTenant(InvocationContext ic, String tenantName) throws Exception
    {
        Tenant tenantCfg = getTenantCfg(ic, tenantName);
        if (tenantCfg == null)
        {
            return false;
        }
        // Removal goes through the configuration's Tenants collection, not through TenantAdmin.
        getTenantCfgs(ic).deleteTenant(tenantCfg);
        return true;
    }

    // END UNREGISTER A TENANT

    // CREATE A SERVICE
    public static JSONObject getServiceCreateForm(InvocationContext ic, String tenantName, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        JsonFilter.Scope filter = propertiesFilter.newScope();
        JSONObject item = new JSONObject();
        if (filter.include(PROP_NAME))
        {
            JsonUtil.put(item, PROP_NAME, null);
        }
        if (filter.include(PROP_TYPE))
        {
            JsonUtil.put(item, PROP_TYPE, null);
        }
        if (filter.include(PROP_ENVIRONMENT_REF))
        {
            JsonUtil.put(item, PROP_ENVIRONMENT_REF, null);
        }
        return item;
    }

    // END CREATE A SERVICE

    // GET SERVICES
    public static JSONArray getServices(InvocationContext ic, String tenantName, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        // An unknown tenant yields null here, whereas getService throws a 404 for the same case
        // through getServiceCfg.
        Tenant tenantCfg = getTenantCfg(ic, tenantName);
        if (tenantCfg == null)
        {
            return null;
        }
        JSONArray items = new JSONArray();
        for (Service serviceCfg : tenantCfg.getServices())
        {
            items.put(getServiceCfgJson(ic, serviceCfg, propertiesFilter, linksFilter));
        }
        return items;
    }

    // END GET SERVICES

    // ONBOARD
    public static boolean createService(InvocationContext ic, String tenantName, JSONObject item) throws Exception
    {
        String uuidString = JsonUtil.getString(item, PROP_UUID);
        String topLevelDir = JsonUtil.getString(item, PROP_TOP_LEVEL_DIR);
        UUID uuid = null;
        // Trace: tenant "GLOBAL" with no uuid sets uuid to GLOBAL_UUID. The call then only
        // registers the top-level directory and returns true, without looking the tenant up. A
        // named tenant whose uuid equals GLOBAL_UUID also stops there. Any other uuid is kept and
        // the call falls through to UUID onboarding.
        if ("GLOBAL".equals(tenantName) || uuidString != null)
        {
            if (uuidString == null)
            {
                uuid = TenantContext.GLOBAL_UUID;
            }
            else
            {
                uuid = UUID.fromString(uuidString);
            }
            // the global tenant only gets its top-level directory registered
            if (uuid.equals(TenantContext.GLOBAL_UUID))
            {
                ic.lcProvider().getTenantAdmin().registerTopLevelDir(uuid, topLevelDir);
                return true;
            }
        }

        // Onboarding needs the tenant to exist in the configuration, which includes "GLOBAL" when
        // it came with a non-global uuid; a missing tenant becomes a 404.
        Tenant tenantCfg = getTenantCfg(ic, tenantName);
        if (tenantCfg == null)
        {
            throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgTenantNotFound(tenantName));
        }

        String envName = JsonUtil.getString(item, PROP_ENVIRONMENT_REF);
        // environmentRef names the lifecycle environment to onboard into; an unknown name becomes
        // a 404 before any onboarding happens.
        Environment environment = ic.lcProvider().getLifecycleManager().getEnvironment(envName);
        if (environment == null)
        {
            throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgEnvironmentNotFound(envName));
        }

        // The runtime tenant handed to TenantAdmin is rebuilt from the configured name and id, not
        // from the request body.
        com.oracle.jrf.mt.tenant.Tenant tenant = new com.oracle.jrf.mt.tenant.Tenant(tenantCfg.getName(), tenantCfg.getId());

        // uuid is non-null only when the body supplied a non-global uuid. In that case onBoard
        // receives the uuid and identityDomain, and the optional topLevelDir and twoTask are
        // applied after it under the same uuid. Without a uuid, identityDomain, topLevelDir and
        // twoTask are not used.
        if (uuid != null)
        {
            ic.lcProvider().getTenantAdmin().onBoard(tenant, JsonUtil.getString(item, PROP_TYPE),
                    JsonUtil.getString(item, PROP_NAME), uuid, JsonUtil.getString(item, PROP_IDENTITY_DOMAIN), environment);
            if (topLevelDir != null)
            {
                ic.lcProvider().getTenantAdmin().registerTopLevelDir(uuid, topLevelDir);
            }
            String twoTask = JsonUtil.getString(item, PROP_TWO_TASK);
            if (twoTask != null)
            {
                ic.lcProvider().getTenantAdmin().setTwoTask(uuid, twoTask);
            }
        }
        else
        {
            ic.lcProvider().getTenantAdmin().onBoard(tenant, JsonUtil.getString(item, PROP_TYPE),
                    JsonUtil.getString(item, PROP_NAME), environment);
        }
        return true;
    }

    // END ONBOARD

    // GET A SERVICE
    public static JSONObject getService(InvocationContext ic, String tenantName, String serviceName, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        // getServiceCfg throws a 404 for an unknown tenant, while an unknown service gives null,
        // which getServiceCfgJson passes through.
        return getServiceCfgJson(ic, getServiceCfg(ic, tenantName, serviceName), propertiesFilter, linksFilter);
    }

    // END GET A SERVICE

    // UPDATE A SERVICE
    public static boolean updateService(InvocationContext ic, String tenantName, String serviceName, JSONObject item) throws Exception
    {
        Service serviceCfg = getServiceCfg(ic, tenantName, serviceName);
        if (serviceCfg == null)
        {
            return false;
        }
        // The service's configured id is parsed as its UUID. A service without an id skips both
        // updates below. Example: a body with only twoTask, on a service that has an id, calls
        // setTwoTask alone.
        String uuidString = serviceCfg.getId();
        String topLevelDir = JsonUtil.getString(item, PROP_TOP_LEVEL_DIR);
        if ((uuidString != null) && (topLevelDir != null))
        {
            UUID uuid = UUID.fromString(uuidString);
            ic.lcProvider().getTenantAdmin().registerTopLevelDir(uuid, topLevelDir);
        }
        String twoTask = JsonUtil.getString(item, PROP_TWO_TASK);
        if ((uuidString != null) && (twoTask != null))
        {
            UUID uuid = UUID.fromString(uuidString);
            ic.lcProvider().getTenantAdmin().setTwoTask(uuid, twoTask);
        }
        // true is returned whenever the service exists, even if neither field was supplied or
        // applied.
        return true;
    }

    // END UPDATE A SERVICE

    // DELETE A SERVICE
    public static boolean deleteService(InvocationContext ic, String tenantName, String serviceName) throws Exception
    {
        Service serviceCfg = getServiceCfg(ic, tenantName, serviceName);
        if (serviceCfg == null)
        {
            return false;
        }
        // The tenant is non-null here because getServiceCfg has already found it; the service is
        // removed by name through the tenant's configuration.
        getTenantCfg(ic, tenantName).deleteService(serviceName);
        return true;
    }

    // END DELETE A SERVICE

    // CREATE A PDB
    public static JSONObject getPDBCreateForm(InvocationContext ic, String tenantName, String serviceName, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        // When the filter admits it, status is prefilled with the ACTIVE constant's string value
        // instead of null.
        JsonFilter.Scope filter = propertiesFilter.newScope();
        JSONObject item = new JSONObject();
        if (filter.include(PROP_NAME))
        {
            JsonUtil.put(item, PROP_NAME, null);
        }
        if (filter.include(PROP_ID))
        {
            JsonUtil.put(item, PROP_ID, null);
        }
        if (filter.include(PROP_STATUS))
        {
            JsonUtil.put(item, PROP_STATUS, PDBStatus.ACTIVE.toString());
        }
        return item;
    }

    // END CREATE A PDB

    // REGISTER A PDB
    public static boolean createPDB(InvocationContext ic, String tenantName, String serviceName, JSONObject item) throws Exception
    {
        // Checks run in order: the service must exist (a 404 otherwise), then the service must not
        // already have a PDB (a plain Exception otherwise), and only then is the PDB registered.
        Service serviceCfg = getServiceCfg(ic, tenantName, serviceName);
        if (serviceCfg == null)
        {
            throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgTenantServiceNotFound(tenantName, serviceName));
        }

        if (getPDBCfg(ic, tenantName, serviceName) != null)
        {
            throw new Exception(MessageUtils.lifecycleFormatter(ic.request()).msgServicePdbAlreadyExists(tenantName, serviceName));
        }

        Tenant tenantCfg = getTenantCfg(ic, tenantName);

        // PDBStatus.valueOf needs the status to match a constant name exactly; a status that
        // matches none throws IllegalArgumentException, and nothing is registered.
        ic.lcProvider().getTenantAdmin().registerPDB(new com.oracle.jrf.mt.tenant.Tenant(tenantCfg.getName(), tenantCfg.getId()), serviceName,
                JsonUtil.getString(item, PROP_NAME), JsonUtil.getString(item, PROP_ID), PDBStatus.valueOf(JsonUtil.getString(item, PROP_STATUS)));

        return true;
    }

    // END REGISTER A PDB

    // GET A PDB
    public static JSONObject getPDB(InvocationContext ic, String tenantName, String serviceName, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        // getPDBCfg throws a 404 for an unknown tenant or service; a service that has no PDB gives
        // null here.
        return getPDBCfgJson(ic, getPDBCfg(ic, tenantName, serviceName), propertiesFilter, linksFilter);
    }

    // END GET A PDB

    // UNREGISTER A PDB
    public static boolean deletePDB(InvocationContext ic, String tenantName, String serviceName) throws Exception
    {
        // Unregistering uses the PDB name held in the configuration, so the request needs to name
        // only the tenant and the service.
        PDB pdbCfg = getPDBCfg(ic, tenantName, serviceName);
        if (pdbCfg == null)
        {
            return false;
        }
        Tenant tenantCfg = getTenantCfg(ic, tenantName);
        ic.lcProvider().getTenantAdmin().unregisterPDB(new com.oracle.jrf.mt.tenant.Tenant(tenantCfg.getName(), tenantCfg.getId()), pdbCfg.getName());
        return true;
    }

    // END UNREGISTER A PDB

    // HELPER
    private static Tenants getTenantCfgs(InvocationContext ic) throws Exception
    {
        // Each lookup reads the configuration again through the provider; this class caches
        // nothing between calls.
        return ic.lcProvider().getLifecycleConfig().getTenants();
    }

    private static Tenant getTenantCfg(InvocationContext ic, String tenantName) throws Exception
    {
        // The tenant is found by name; the result is null when no tenant has that name, and
        // callers test for that.
        return getTenantCfgs(ic).getTenantByName(tenantName);
    }

    private static Service getServiceCfg(InvocationContext ic, String tenantName, String serviceName) throws Exception
    {
        Tenant tenantCfg = getTenantCfg(ic, tenantName);
        if (tenantCfg == null)
        {
            throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgTenantNotFound(tenantName));
        }
        // The scan compares names exactly, so the match is case-sensitive, and the first matching
        // service wins.
        for (Service serviceCfg : tenantCfg.getServices())
        {
            if (serviceCfg.getName().equals(serviceName))
            {
                return serviceCfg;
            }
        }
        return null;
    }

    private static PDB getPDBCfg(InvocationContext ic, String tenantName, String serviceName) throws Exception
    {
        Service serviceCfg = getServiceCfg(ic, tenantName, serviceName);
        if (serviceCfg == null)
        {
            throw notFound(MessageUtils.lifecycleFormatter(ic.request()).msgTenantServiceNotFound(tenantName, serviceName));
        }
        // The result is null when the service has no PDB; createPDB relies on that to detect a
        // duplicate, and the getters return it as absent.
        return serviceCfg.getPdb();
    }

    private static JSONObject getTenantCfgJson(InvocationContext ic, Tenant tenantCfg, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        // Letting null pass through lets getTenant return null for an unknown tenant without a
        // separate check.
        if (tenantCfg == null)
        {
            return null;
        }
        JSONObject item = new JSONObject();

        JsonFilter.Scope filter = propertiesFilter.newScope();
        JsonUtil.put(item, filter, PROP_NAME, tenantCfg.getName());
        JsonUtil.put(item, filter, PROP_ID, tenantCfg.getId());

        return item;
    }

    private static JSONObject getServiceCfgJson(InvocationContext ic, Service serviceCfg, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        if (serviceCfg == null)
        {
            return null;
        }
        JSONObject item = new JSONObject();

        JsonFilter.Scope filter = propertiesFilter.newScope();
        // The uuid key carries the service's id, the same value createService reads as uuid and
        // updateService parses as a UUID.
        JsonUtil.put(item, filter, PROP_UUID, serviceCfg.getId());
        JsonUtil.put(item, filter, PROP_NAME, serviceCfg.getName());
        JsonUtil.put(item, filter, PROP_TYPE, serviceCfg.getServiceType());
        JsonUtil.put(item, filter, PROP_ENVIRONMENT_REF, serviceCfg.getEnvironmentRef());
        JsonUtil.put(item, filter, PROP_TOP_LEVEL_DIR, serviceCfg.getTopLevelDir());
        JsonUtil.put(item, filter, PROP_TWO_TASK, serviceCfg.getTwoTask());

        return item;
    }

    private static JSONObject getPDBCfgJson(InvocationContext ic, PDB pdbCfg, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception
    {
        if (pdbCfg == null)
        {
            return null;
        }
        JSONObject item = new JSONObject();

        JsonFilter.Scope filter = propertiesFilter.newScope();
        JsonUtil.put(item, filter, PROP_NAME, pdbCfg.getName());
        JsonUtil.put(item, filter, PROP_ID, pdbCfg.getId());
        JsonUtil.put(item, filter, PROP_STATUS, pdbCfg.getPdbStatus());
        // createdOn comes from the PDB's stored creation date and is returned as it is; nothing
        // here formats it.
        JsonUtil.put(item, filter, PROP_CREATED_ON, pdbCfg.getCreatedOnDate());

        return item;
    }

    /**
     * The exception is built here but not thrown; callers throw it themselves. Its 404 response
     * carries the localized message as the entity.
     */
    public static WebApplicationException notFound(final String message)
    {
        return new WebApplicationException(Response.status(Response.Status.NOT_FOUND).entity(message).build());
    }
}
