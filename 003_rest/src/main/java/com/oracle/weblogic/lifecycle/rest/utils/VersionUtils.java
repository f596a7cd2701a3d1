/*
 * Describes a REST API version string as a JSON object holding the version, whether it is the
 * latest, and a lifecycle label. getVersion classifies the input with isLatestVersion, labels it
 * active or deprecated, and adds each property only when the filter scope includes it.
 * getVersionNumber maps the latest alias to the concrete latest number.
 */
package com.oracle.weblogic.lifecycle.rest.utils;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonFilter;

public class VersionUtils {

    private static final String PROP_VERSION = "version";
    private static final String PROP_IS_LATEST = "isLatest";
    private static final String PROP_LIFECYCLE = "lifecycle";

    public static final String V1 = "12.2.1.0";
    public static final String V2 = "12.2.1.3.0";

    public static final String LATEST_VERSION_NUMBER = V2;
    public static final String LATEST_VERSION_NAME = "latest";

    public static JSONObject getVersion(String version, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception {
        boolean isLatest = isLatestVersion(version);
        // A version equal to V2 or to the alias latest is labelled active. V1 and any other
        // string, including null, is labelled deprecated.
        return getVersion(version, isLatest, isLatest ? "active" : "deprecated", propertiesFilter, linksFilter);
    }

    private static JSONObject getVersion(String version, boolean isLatest, String lifecycle, JsonFilter propertiesFilter, JsonFilter linksFilter) throws Exception {
        JsonFilter.Scope scope = propertiesFilter.newScope();

        JSONObject item = new JSONObject();

        addPropertyToItem(item, scope, PROP_VERSION, version);
        addPropertyToItem(item, scope, PROP_IS_LATEST, isLatest);
        addPropertyToItem(item, scope, PROP_LIFECYCLE, lifecycle);

        return item;
    }

    private static void addPropertyToItem(JSONObject item, JsonFilter.Scope filter, String property, Object value) throws Exception {
        // Properties the scope excludes are absent from the item rather than set to null.
        if (filter.include(property)) {
            item.put(property, value);
        }
    }

    public static boolean isLatestVersion(String version) {
        if (V2.equals(version)) {
            return true;
        }

        if (LATEST_VERSION_NAME.equals(version)) {
            return true;
        }

        return false;
    }

    public static String getVersionNumber(String version) {
        // Only the exact alias is mapped; any other value, null included, is returned unchanged.
        if (LATEST_VERSION_NAME.equals(version)) {
            return LATEST_VERSION_NUMBER;
        }

        return version;
    }

}
