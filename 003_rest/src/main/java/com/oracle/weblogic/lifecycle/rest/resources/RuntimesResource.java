/*
 * Lists and creates runtimes and routes a runtime name to RuntimeResource. GET can narrow the list
 * by protocol, hostName and port, converts each JSON item to a typed Runtime keyed by name, and
 * links to the runtimeCreateForm path. POST creates a runtime from the posted model and replies
 * with created at that runtime's name.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Runtime;
import com.oracle.weblogic.lifecycle.rest.utils.RuntimeUtils;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.glassfish.admin.rest.model.RestCollectionResponseBody;

public class RuntimesResource extends BaseResource {

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public RestCollectionResponseBody<Runtime> get(
        @QueryParam("fields") String includeFields,
        @QueryParam("excludeFields") String excludeFields,
        @QueryParam("links") String includeLinks,
        @QueryParam("excludeLinks") String excludeLinks,
        @QueryParam("protocol") String protocol,
        @QueryParam("hostName") String hostName,
        @QueryParam("port") String port
    ) throws Exception {

        RestCollectionResponseBody<Runtime> rb;
        rb = restCollectionResponseBody(
            Runtime.class, 
            "items.name",
            getParentUri()
        );

        // query stays null unless at least one of the three parameters is given, and then all
        // three keys are stored, absent ones as null. protocol=http alone gives {protocol=http,
        // hostName=null, port=null}.
        Map<String, String> query = null;
        if (protocol != null || hostName != null || port != null) {
            query = new HashMap<String, String>();
            query.put("protocol", protocol);
            query.put("hostName", hostName);
            query.put("port", port);
        }
        JSONArray items = RuntimeUtils.getRuntimes(
            invocationContext(),
            getFilter(includeFields, excludeFields),
            getFilter(includeLinks, excludeLinks),
            query
        );
        // An empty array still returns a collection with its self and create-form links.
        for (int i = 0; i < items.length(); i++) {
            Runtime model = 
            getTypedModel(Runtime.class, items.getJSONObject(i));
            rb.addItem(model, model.getName());
        }
        rb.addSelfResourceLinks(getSubUri());
        rb.addResourceLink("create-form", getParentSubUri("runtimeCreateForm"));
        return rb;
    }

    @POST
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_JSON})
    public Response post(
        Runtime model
    ) throws Exception {

        // The create result is not inspected; a failure shows up only as a thrown exception,
        // otherwise the reply is created at the model's name.
        RuntimeUtils.createRuntime(invocationContext(), model);
        return created(responseBody(), model.getName());
    }

    @Path("{runtime}")
    public RuntimeResource getChildResource() throws Exception {
        return getSubResource(RuntimeResource.class);
    }
}
