/*
 * Stand-in for the host's REST error handling: an exception a resource throws is answered with a failure message
 * carrying its message (500), unless it already carries its own response.
 */
package org.glassfish.admin.rest.provider;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.glassfish.admin.rest.model.ResponseBody;

public class ExceptionsMapper implements ExceptionMapper<Exception> {

  @Override
  public Response toResponse(Exception e) {
    if (e instanceof WebApplicationException) {
      return ((WebApplicationException) e).getResponse();
    }
    return Response.serverError().type(MediaType.APPLICATION_JSON).entity(new ResponseBody().addFailure(e)).build();
  }
}
