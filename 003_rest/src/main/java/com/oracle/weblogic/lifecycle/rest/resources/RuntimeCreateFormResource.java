/*
 * Serves the template form for creating a runtime: RuntimeUtils builds the JSON, which is
 * converted to a typed Runtime model and wrapped with links. Its self link and a "runtimes" link
 * let a client go from the form to the collection it posts to.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Runtime;
import com.oracle.weblogic.lifecycle.rest.utils.RuntimeUtils;

import javax.ws.rs.GET;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class RuntimeCreateFormResource extends BaseResource {

    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public RestModelResponseBody<Runtime> get(
        @QueryParam("fields") String includeFields,
        @QueryParam("excludeFields") String excludeFields,
        @QueryParam("links") String includeLinks,
        @QueryParam("excludeLinks") String excludeLinks
    ) throws Exception {

        // Each include/exclude query pair is merged into one filter by getFilter, one for fields
        // and one for links.
        JSONObject item = RuntimeUtils.getRuntimeCreateForm(
            invocationContext(),
            getFilter(includeFields, excludeFields),
            getFilter(includeLinks, excludeLinks)
        );

        RestModelResponseBody<Runtime> rb;
        rb = restModelResponseBody(
            Runtime.class, 
            getParentUri(), 
            getTypedModel(Runtime.class, item)
        );
        rb.addSelfResourceLinks(getSubUri());
        // getParentSubUri points at the sibling "runtimes" collection, which is where a filled-in
        // form is posted.
        rb.addResourceLink("runtimes", getParentSubUri("runtimes"));
        return rb;
    }
}
