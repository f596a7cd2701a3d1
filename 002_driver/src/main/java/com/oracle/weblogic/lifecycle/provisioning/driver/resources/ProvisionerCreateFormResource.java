/*
 * Serves a GET that returns the provisioner create form as a typed Provisioner response body. The
 * four query parameters become two JsonFilters, one for fields and one for links. The injected
 * ProvisionerUtils uses them to build a JSONObject, which is converted to a Provisioner model,
 * wrapped with the parent URI and given self links from the sub-URI.
 */
package com.oracle.weblogic.lifecycle.provisioning.driver.resources;

import com.oracle.weblogic.lifecycle.provisioning.driver.model.Provisioner;
import com.oracle.weblogic.lifecycle.provisioning.driver.utils.ProvisionerUtils;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestModelResponseBody;
import org.glassfish.admin.rest.utils.JsonFilter;

/**
 * A JAX-RS resource returning the {@link Provisioner} create form.
 *
 * @see Provisioner
 */
@Path("/lifecycle/{version}/provisionerCreateForm")
public final class ProvisionerCreateFormResource extends BaseResource {

  /*
   * Instance fields.
   */
  @Inject
  private ProvisionerUtils provisionerUtils;


  /*
   * Constructors.
   */
  /**
   * Creates a new {@link ProvisionerCreateFormResource}.
   */
  public ProvisionerCreateFormResource() {
    // Runs the BaseResource constructor, which sets up the logger the inherited handlers use.
    super();
  }


  /*
   * Instance methods.
   */

  @GET
  @Produces("application/json")
  public RestModelResponseBody<Provisioner> get(@QueryParam(INCLUDE_FIELDS) final String includeFields,
                                                @QueryParam(EXCLUDE_FIELDS) final String excludeFields,
                                                @QueryParam(INCLUDE_LINKS) final String includeLinks,
                                                @QueryParam(EXCLUDE_LINKS) final String excludeLinks)
      throws Exception {
    // Each include/exclude pair yields its own filter, so fields and links are filtered
    // independently.
    final JsonFilter propertiesFilter = getFilter(includeFields, excludeFields);
    final JsonFilter linksFilter = getFilter(includeLinks, excludeLinks);
    // Injection must have filled this field before any request reaches this method.
    assert this.provisionerUtils != null;
    final JSONObject item = this.provisionerUtils.getProvisionerCreateForm(propertiesFilter, linksFilter);
    final RestModelResponseBody<Provisioner> rb = restModelResponseBody(Provisioner.class, getParentUri(), getTypedModel(Provisioner.class, item));
    // Self links are added only when a body was built; a null body is returned as is.
    if (rb != null) {
      rb.addSelfResourceLinks(getSubUri());
    }
    return rb;
  }

}
