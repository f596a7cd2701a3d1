/*
 * Serves a GET that returns a blank form for creating an environment. EnvironmentUtils produces
 * the form as JSON, filtered by the fields and links query parameters. The JSON is then wrapped as
 * a typed Environment model in a response body that links to itself and to the environments
 * collection.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Environment;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import javax.ws.rs.GET;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class EnvironmentCreateFormResource extends BaseResource {
    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public RestModelResponseBody<Environment> get(@QueryParam(INCLUDE_FIELDS) String includeFields,
                                                  @QueryParam(EXCLUDE_FIELDS) String excludeFields,
                                                  @QueryParam(INCLUDE_LINKS) String includeLinks,
                                                  @QueryParam(EXCLUDE_LINKS) String excludeLinks) throws Exception {
        
        // Each getFilter call combines an include/exclude pair, one for fields and one for links.
        // Any parameter left out of the query arrives as null.
        JSONObject item =  EnvironmentUtils.getEnvironmentCreateForm(invocationContext(),
                                                                     getFilter(includeFields, excludeFields),
                                                                     getFilter(includeLinks, excludeLinks)
                                                                     );

        // The parent URI becomes the body's parent link, and getTypedModel converts the raw JSON
        // into the Environment interface type.
        RestModelResponseBody<Environment> rb = restModelResponseBody(Environment.class,
                                                                  getParentUri(),
                                                                  getTypedModel(Environment.class, item));
        rb.addSelfResourceLinks(getSubUri());
        // The environments link is a sibling of this form, built from the parent URI.
        rb.addResourceLink("environments", getParentSubUri("environments"));
        return rb;
    }
}
