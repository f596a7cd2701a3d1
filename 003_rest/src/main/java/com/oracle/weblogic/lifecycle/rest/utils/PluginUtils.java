/*
 * Renders the plugin entries of the lifecycle configuration as Jettison JSON for REST resources.
 * getPlugins and getPlugin fetch the Plugins config through the invocation context's provider.
 * They pass each Plugin to getPluginCfgJson, which writes the name and path properties through a
 * scope from the properties filter. The register and delete entry points remain but take no
 * action.
 */
package com.oracle.weblogic.lifecycle.rest.utils;

import com.oracle.weblogic.lifecycle.LifecycleException;
import com.oracle.weblogic.lifecycle.config.Plugin;
import com.oracle.weblogic.lifecycle.config.Plugins;
import com.oracle.weblogic.lifecycle.rest.common.InvocationContext;

import java.io.IOException;
import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonFilter;
import org.glassfish.admin.rest.utils.JsonUtil;

public class PluginUtils {

    private static final String PROP_NAME = "name";
    private static final String PROP_PATH = "path";

    @Deprecated
    public static void registerPlugin(InvocationContext ic, JSONObject item) throws Exception {
        // Not supported; does nothing.
    }
 
    public static JSONArray getPlugins(InvocationContext ic, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception {
        Plugins pluginsCfg = ic.lcProvider().getLifecycleConfig().getPlugins();
        JSONArray items = new JSONArray();
        // A null plugin list gives an empty array rather than null.
        List<Plugin> pluginCfgs = pluginsCfg.getPlugins();
        if (pluginCfgs != null) {
            for (Plugin pluginCfg : pluginCfgs) {
                items.put(getPluginCfgJson(ic, pluginCfg, propertiesFilter, linksFilter));
            }
        }
        return items;
    }

    private static JSONObject getPluginCfgJson(InvocationContext ic, Plugin pluginCfg, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception {
        // A null plugin yields null, so getPlugin returns null when the name lookup gives none.
        if (pluginCfg == null) {
            return null;
        }
        JSONObject item = new JSONObject();
        // Each item gets a fresh scope from propertiesFilter, and both properties are written
        // through it.
        JsonFilter.Scope filter = propertiesFilter.newScope();
        JsonUtil.put(item, filter, PROP_NAME, pluginCfg.getName());
        JsonUtil.put(item, filter, PROP_PATH, pluginCfg.getPath());
        return item;
    }

    public static JSONObject getPlugin(InvocationContext ic, String pluginName, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception {
        Plugins pluginsCfg = ic.lcProvider().getLifecycleConfig().getPlugins();
        Plugin pluginCfg = pluginsCfg.getPluginByName(pluginName);
        return getPluginCfgJson(ic, pluginCfg, propertiesFilter, linksFilter);
   }

    @Deprecated
    public static boolean deletePlugin(InvocationContext invocationContext,
            String pluginName) throws LifecycleException, IOException {
        // Not supported; nothing is deleted.
        return false;
    }

}
