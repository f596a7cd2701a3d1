/*
 * Serves a GET that returns a blank form for creating a partition in the environment named in the
 * path. EnvironmentUtils builds the form as JSON using the field and link filters. It is then
 * wrapped as a typed EnvironmentPartition model, with a self link and a link to the sibling
 * partitions collection.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.EnvironmentPartition;
import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import javax.ws.rs.GET;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;

public class EnvironmentPartitionCreateFormResource extends BaseResource {
    @GET
    @Produces({MediaType.APPLICATION_JSON})
    public RestModelResponseBody<EnvironmentPartition> get(@QueryParam(INCLUDE_FIELDS) String includeFields,
                                                           @QueryParam(EXCLUDE_FIELDS) String excludeFields,
                                                           @QueryParam(INCLUDE_LINKS) String includeLinks,
                                                           @QueryParam(EXCLUDE_LINKS) String excludeLinks,
                                                           @PathParam("environment") String envName) throws Exception {
        
        // Unlike the environment form, this one is scoped by environment name, so the form may
        // depend on that environment. The filters are built from include/exclude pairs as in the
        // other GET handlers.
        JSONObject item =  EnvironmentUtils.getPartitionCreateForm(invocationContext(),
                                                               envName,
                                                               getFilter(includeFields, excludeFields),
                                                               getFilter(includeLinks, excludeLinks)
                                                               );

        RestModelResponseBody<EnvironmentPartition> rb = restModelResponseBody(EnvironmentPartition.class,
                                                                               getParentUri(),
                                                                               getTypedModel(EnvironmentPartition.class, item));
        rb.addSelfResourceLinks(getSubUri());
        // The partitions link sits next to this form under the same parent.
        rb.addResourceLink("partitions", getParentSubUri("partitions"));
        return rb;
    }
}
