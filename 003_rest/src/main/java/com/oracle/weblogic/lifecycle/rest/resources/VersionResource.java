/*
 * Describes one API version and routes to that version's collections and forms. The version is
 * read from the request path rather than from a parameter. It is passed through VersionUtils with
 * field and link filters, and the result is wrapped with links to four of the child resources.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.model.Version;
import com.oracle.weblogic.lifecycle.rest.utils.VersionUtils;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.glassfish.admin.rest.model.RestModelResponseBody;

public class VersionResource extends BaseResource {

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public RestModelResponseBody<Version> get(@QueryParam("fields") String includeFields,
											  @QueryParam("excludeFields") String excludeFields,
											  @QueryParam("links") String includeLinks,
											  @QueryParam("excludeLinks") String excludeLinks)
		throws Exception {
		// Path segments are relative to the application base, so for lifecycle/12.2.1.3.0/...
		// segment 0 is lifecycle and segment 1 is the version as requested, which can also be
		// latest.
		final String versionName = uriInfo.getPathSegments().get(1).getPath();
		RestModelResponseBody<Version> rb =
			restModelResponseBody(Version.class, getUri("lifecycle"),
								  getTypedModel(Version.class,
												VersionUtils.getVersion(VersionUtils.getVersionNumber(versionName),
														   getFilter(includeFields, excludeFields, "version"),
														   getFilter(includeLinks, excludeLinks))));
		rb.addSelfResourceLinks(getSubUri());
		// Only these four children are advertised as links; plugins and sync stay reachable by
		// path alone.
		addResourceLink(rb, "environmentCreateForm");
		addResourceLink(rb, "environments");
		addResourceLink(rb, "runtimeCreateForm");
		addResourceLink(rb, "runtimes");
		return rb;
	}

	@Path("environmentCreateForm")
	public Object getEnvironmentCreateFormResource() throws Exception {
		return getSubResource(EnvironmentCreateFormResource.class);
	}

	@Path("environments")
	public Object getEnvironmentsResource() throws Exception {
		return getSubResource(EnvironmentsResource.class);
	}

	@Path("runtimeCreateForm")
	public Object getRuntimeCreateFormResource() throws Exception {
		return getSubResource(RuntimeCreateFormResource.class);
	}

	@Path("runtimes")
	public Object getRuntimesResource() throws Exception {
		return getSubResource(RuntimesResource.class);
	}

	@Path("plugins")
	public Object getPluginsResource() throws Exception {
		return getSubResource(PluginsResource.class);
	}

	@Path("sync")
	public Object getSyncResource() throws Exception {
		return getSubResource(SyncResource.class);
	}
}
