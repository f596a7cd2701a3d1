/*
 * Stand-in for the host's JSON writer of response bodies.
 */
package org.glassfish.admin.rest.provider;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;

import org.codehaus.jettison.json.JSONException;
import org.glassfish.admin.rest.model.ResponseBody;

@Produces({MediaType.APPLICATION_JSON, MediaType.WILDCARD})
public class ResponseBodyWriter implements MessageBodyWriter<ResponseBody> {

  @Override
  public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
    return ResponseBody.class.isAssignableFrom(type);
  }

  @Override
  public void writeTo(ResponseBody body, Class<?> type, Type genericType, Annotation[] annotations,
                      MediaType mediaType, MultivaluedMap<String, Object> headers, OutputStream out)
      throws IOException {
    try {
      out.write(body.toJson().toString().getBytes(StandardCharsets.UTF_8));
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }
}
