/*
 * Synchronizes every environment at once through EnvironmentUtils.syncEnvironments, and is reached
 * as the sync child of VersionResource.
 */
package com.oracle.weblogic.lifecycle.rest.resources;

import com.oracle.weblogic.lifecycle.rest.utils.EnvironmentUtils;

import javax.ws.rs.Consumes;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class SyncResource extends BaseResource {

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response post(@HeaderParam("X-Weblogic-lifecycle-async") String async)
		throws Exception {
		// Any header value other than "true", ignoring case, including no header, runs the sync
		// without async mode and answers with ok.
		final Boolean isAsync = Boolean.valueOf(async);
		EnvironmentUtils.syncEnvironments(invocationContext(), isAsync);

		if (isAsync) {
			return accepted(responseBody(), null);
		} else {
			return ok(responseBody());
		}
	}
}
