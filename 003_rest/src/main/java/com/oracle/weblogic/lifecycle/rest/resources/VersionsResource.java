/*
 * Lists the API versions and routes each version segment to a VersionResource. The GET handler
 * builds one collection item per version through addVersion, using shared field and link filters,
 * and marks 12.2.1.3.0 as current. The latest segment is routed the same way as 12.2.1.3.0.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Version;
import com.oracle.weblogic.lifecycle.rest.utils.VersionUtils;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.glassfish.admin.rest.model.RestCollectionResponseBody;
import org.glassfish.admin.rest.utils.JsonFilter;

/**
 * Root of the lifecycle REST API, listing the available versions.
 */
@Path("/lifecycle")
public class VersionsResource extends BaseResource {

	/**
	 * Path segment routed to the same handler as 12.2.1.3.0.
	 */
	private static final String LATEST = "latest";

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public RestCollectionResponseBody<Version> get(@QueryParam("fields") String includeFields,
												   @QueryParam("excludeFields") String excludeFields,
												   @QueryParam("links") String includeLinks,
												   @QueryParam("excludeLinks") String excludeLinks)
		throws Exception {
		RestCollectionResponseBody<Version> rb =
			restCollectionResponseBody(Version.class, "items.version", null);
		final JsonFilter propertiesFilter =
			getFilter(includeFields, excludeFields, "version");
		final JsonFilter linksFilter = getFilter(includeLinks, excludeLinks);

		rb.addSelfResourceLinks(getSubUri());
		// The current link and the latest route must name the same version, or clients would be
		// told one version and served another.
		rb.addResourceLink("current", getSubUri("12.2.1.3.0"));
		addVersion(rb, "12.2.1.0", propertiesFilter, linksFilter);
		addVersion(rb, "12.2.1.3.0", propertiesFilter, linksFilter);
		return rb;
	}

	@Path("12.2.1.0")
    public Object getV1Resource() throws Exception {
        return getSubResource(VersionResource.class);
    }

    @Path("12.2.1.3.0")
    public Object getV2Resource() throws Exception {
        return getSubResource(VersionResource.class);
    }

    @Path(LATEST)
    public Object getLatestResource() throws Exception {
        return getV2Resource();
    }

	/**
	 * Adds one item whose model VersionUtils builds for the given version string, filtered by the
	 * caller's filters, keyed by that version and linked at its sub-URI.
	 */
	private void addVersion(RestCollectionResponseBody<Version> rb, String version,
							JsonFilter propertiesFilter, JsonFilter linksFilter)
		throws Exception {
		rb.addItem(getTypedModel(Version.class,
								 VersionUtils.getVersion(version,
											propertiesFilter, linksFilter)),
				   version, getSubUri(version));
	}
}
