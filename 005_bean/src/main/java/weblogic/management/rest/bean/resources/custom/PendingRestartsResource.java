/*
 * Builds the pending restarts view of a domain. It posts one search query to the local
 * domainRuntime search endpoint. The query asks each server runtime for its restart flag, admin
 * flag and pending system resources, and each nested partition runtime for its restart flag.
 * Servers that need a restart are reported directly. Partition and system resource names are
 * pooled across servers into sets, so each appears once, and are resolved through the domain
 * configuration bean. Each entry carries an identity, self links and a few fields, and the
 * caller's filter can drop any of the three lists.
 */
package weblogic.management.rest.bean.resources.custom;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestJsonResponseBody;
import org.glassfish.admin.rest.utils.JsonFilter;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.PartitionMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.SystemResourceMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.rest.lib.bean.resources.CustomSingletonChildResource;
import weblogic.management.rest.lib.bean.utils.InvocationContext;
import weblogic.management.rest.lib.bean.utils.PathUtils;
import weblogic.management.rest.lib.bean.utils.RestInvoker;
import weblogic.management.rest.lib.bean.utils.URLUtils;

public class PendingRestartsResource extends CustomSingletonChildResource {
    private static final String PROP_RESTART_REQUIRED = "restartRequired";
    private static final String PROP_ADMIN_SERVER = "adminServer";

    // The following properties are internally used for the runtime search query
    private static final String SERVER_RUNTIMES = "serverRuntimes";
    private static final String PARTITION_RUNTIMES = "partitionRuntimes";
    /**
     * Per-server array of system resource names that wait for a restart; it is merged into
     * resourceNames below.
     */
    private static final String PROP_PENDING_RESTART_SYSTEM_RESOURCES = "pendingRestartSystemResources";

    protected JSONObject getModel(JsonFilter.Scope filter) throws Exception {
        // Keeps the request's first two path segments and appends domainRuntime/search. For
        // segments a and b it builds base/a/b/domainRuntime/search, then rehosts it to the local
        // server. The request path must have at least two segments.
        String url = URLUtils.reHostToLocalServer(invocationContext().uriInfo().getBaseUriBuilder().
                path(invocationContext().uriInfo().getPathSegments().get(0).getPath()).
                path(invocationContext().uriInfo().getPathSegments().get(1).getPath()).
                path("domainRuntime").
                path("search").
                build().
                toString());

        // This one empty array is shared as "links" at every query level, so the search returns no
        // links.
        JSONArray noLinks = new JSONArray();

        // The partition runtime level asks only for name and the restart flag.
        JSONArray prtFields = new JSONArray();
        prtFields.put("name");
        prtFields.put(PROP_RESTART_REQUIRED);
        JSONObject prtQuery = new JSONObject();
        prtQuery.put("links", noLinks);
        prtQuery.put("fields", prtFields);

        // The server runtime level asks for the four fields the loop reads and nests the partition
        // query under partitionRuntimes.
        JSONArray srtFields = new JSONArray();
        srtFields.put("name");
        srtFields.put(PROP_RESTART_REQUIRED);
        srtFields.put(PROP_ADMIN_SERVER);
        srtFields.put(PROP_PENDING_RESTART_SYSTEM_RESOURCES);
        JSONObject srtChildren = new JSONObject();
        srtChildren.put(PARTITION_RUNTIMES, prtQuery);
        JSONObject srtQuery = new JSONObject();
        srtQuery.put("links", noLinks);
        srtQuery.put("fields", srtFields);
        srtQuery.put("children", srtChildren);

        // Don't ask for any properties, so we don't need to know the entity and all properties
        JSONArray drtFields = new JSONArray();

        // We're all set on the fields, but we need to search for children with a query
        JSONObject drtChildren = new JSONObject();
        drtChildren.put(SERVER_RUNTIMES, srtQuery);

        // Here's the query for the top-level domain runtime object
        JSONObject drtQuery = new JSONObject();
        drtQuery.put("links", noLinks);
        drtQuery.put("fields", drtFields);
        drtQuery.put("children", drtChildren);

        // Setup the query parameters as we would in a real GET request
        MultivaluedMap<String, String> queryParams = new MultivaluedHashMap<>();
        queryParams.add("fields", "name" + "," +
                PROP_RESTART_REQUIRED + "," +
                PROP_ADMIN_SERVER + "," +
                PROP_PENDING_RESTART_SYSTEM_RESOURCES);
        queryParams.add("links", "none");

        // The arrays are put into item before they are filled. The JSONObject keeps the reference,
        // so entries added later appear in the result.
        JSONObject item = new JSONObject();

        // This is the first property we'll return, so we gotta setup the needed data structures
        JSONArray servers = new JSONArray();
        addPropertyToItem(item, filter, "servers", servers);

        JSONArray partitions = new JSONArray();
        addPropertyToItem(item, filter, "partitions", partitions);

        JSONArray resources = new JSONArray();
        addPropertyToItem(item, filter, "systemResources", resources);

        // The resource's bean is the domain configuration, used to map runtime names back to
        // configuration beans.
        DomainMBean domain = (DomainMBean) invocationContext().bean();
        // The response mirrors the query: serverRuntimes.items holds server entries, and each
        // holds partitionRuntimes.items.
        JSONObject entity = RestInvoker.post(invocationContext(), url, drtQuery, RestInvoker.queryParams()).getJsonEntity();
        JSONArray serverRts = entity.getJSONObject(SERVER_RUNTIMES).getJSONArray("items");
        Set<String> resourceNames = new HashSet<>();
        Set<String> partitionNames = new HashSet<>();
        for(int i = 0; i < serverRts.length(); i++) {
            JSONObject serverRt = serverRts.getJSONObject(i);
            // A server entry without restartRequired is skipped entirely, including its resources
            // and partitions.
            if(!serverRt.has(PROP_RESTART_REQUIRED)){
                continue;
            }
            if(serverRt.getBoolean(PROP_RESTART_REQUIRED)) {
                // A server that has no configuration bean is dropped from the list.
                ServerMBean svr = domain.lookupServer(serverRt.getString("name"));
                if(svr != null) {
                    servers.put(getServerJson(svr, serverRt));
                }
            }

            // These keys are read with getters that throw when the key is missing, so a server
            // entry lacking them aborts the whole request.
            JSONArray array = serverRt.getJSONArray(PROP_PENDING_RESTART_SYSTEM_RESOURCES);
            for(int j = 0; j < array.length(); j++) {
                resourceNames.add(array.getString(j));
            }

            // A partition is listed if any server reports that it needs a restart. The set keeps
            // it to one entry even when several servers report it.
            array = serverRt.getJSONObject(PARTITION_RUNTIMES).getJSONArray("items");
            for(int j = 0; j < array.length(); j++) {
                JSONObject partitionRt = array.getJSONObject(j);
                if(partitionRt.getBoolean(PROP_RESTART_REQUIRED)) {
                    partitionNames.add(partitionRt.getString("name"));
                }
            }
        }

        // Iteration follows HashSet order, so the partitions and system resources lists have no
        // defined order. Names without a configuration bean are skipped.
        for(String name : partitionNames) {
            PartitionMBean pt = domain.lookupPartition(name);
            if(pt != null) {
                partitions.put(getPartitionJson(pt));
            }
        }

        for(String name : resourceNames) {
            SystemResourceMBean sr = domain.lookupSystemResource(name);
            if(sr != null) {
                resources.put(getSystemResourceJson(sr));
            }
        }

        return item;
    }

    /**
     * Identity and self link come from the configuration bean; name and adminServer are copied
     * from the runtime entry.
     */
    private Object getServerJson(ServerMBean mbean, JSONObject serverRtInfo) throws Exception {
        // Each entry gets its own response body built with the request's links filter, and its
        // JSON is returned for embedding.
        RestJsonResponseBody rb = restJsonResponseBody(getLinksFilter(invocationContext().query()));
        JSONObject item = new JSONObject();
        rb.setEntity(item);
        InvocationContext beanIc = invocationContext().clone(mbean);
        item.put("identity", PathUtils.getReferencedBeanJson(beanIc));
        rb.addSelfResourceLinks(PathUtils.getUri(beanIc));

        item.put("name", serverRtInfo.get("name"));
        item.put(PROP_ADMIN_SERVER, serverRtInfo.get(PROP_ADMIN_SERVER));

        return rb.toJson();
    }

    private Object getPartitionJson(PartitionMBean mbean) throws Exception {
        RestJsonResponseBody rb = restJsonResponseBody(getLinksFilter(invocationContext().query()));
        JSONObject item = new JSONObject();
        rb.setEntity(item);
        InvocationContext beanIc = invocationContext().clone(mbean);
        item.put("identity", PathUtils.getReferencedBeanJson(beanIc));
        rb.addSelfResourceLinks(PathUtils.getUri(beanIc));

        item.put("name", mbean.getName());

        return rb.toJson();
    }

    private Object getPartitionJson(String name) throws Exception {
        JSONObject item = new JSONObject();
        item.put("name", name);
        return item;
    }

    private Object getSystemResourceJson(SystemResourceMBean mbean) throws Exception {
        RestJsonResponseBody rb = restJsonResponseBody(getLinksFilter(invocationContext().query()));
        JSONObject item = new JSONObject();
        rb.setEntity(item);
        InvocationContext beanIc = invocationContext().clone(mbean);
        item.put("identity", PathUtils.getReferencedBeanJson(beanIc));
        rb.addSelfResourceLinks(PathUtils.getUri(beanIc));

        item.put("name", mbean.getName());
        item.put("type", mbean.getType());
        JSONArray targets = new JSONArray();
        item.put("targets", targets);
        // A null targets array still yields an empty targets list, so the key is always present.
        TargetMBean[] tgts = mbean.getTargets();
        if(tgts != null) {
            for(TargetMBean tgt : tgts) {
                targets.put(getTargetJson(tgt));
            }
        }

        return rb.toJson();
    }

    /**
     * Target entries carry only identity, self link and name.
     */
    private Object getTargetJson(TargetMBean mbean) throws Exception {
        RestJsonResponseBody rb = restJsonResponseBody(getLinksFilter(invocationContext().query()));
        JSONObject item = new JSONObject();
        rb.setEntity(item);
        InvocationContext beanIc = invocationContext().clone(mbean);
        item.put("identity", PathUtils.getReferencedBeanJson(beanIc));
        rb.addSelfResourceLinks(PathUtils.getUri(beanIc));

        item.put("name", mbean.getName());

        return rb.toJson();
    }

    /**
     * The filter decides per top-level key; an excluded list is still filled by the caller but
     * never appears in the item.
     */
    private void addPropertyToItem(JSONObject item, JsonFilter.Scope filter, String propertyName, Object propValue) throws Exception {
        if(filter.include(propertyName)) {
            item.put(propertyName, propValue);
        }
    }
}
