/*
 * Stand-in for the host's JSON reader of request bodies: a body read into a REST model interface.
 */
package org.glassfish.admin.rest.provider;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.composite.CompositeUtil;
import org.glassfish.admin.rest.composite.RestModel;

@Consumes(MediaType.APPLICATION_JSON)
public class RestModelReader implements MessageBodyReader<RestModel<?>> {

  @Override
  public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
    return type.isInterface() && RestModel.class.isAssignableFrom(type);
  }

  @Override
  public RestModel<?> readFrom(Class<RestModel<?>> type, Type genericType, Annotation[] annotations,
                               MediaType mediaType, MultivaluedMap<String, String> headers, InputStream in) {
    try {
      String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      return CompositeUtil.getModel(type, new JSONObject(text.trim().isEmpty() ? "{}" : text));
    } catch (JSONException | IOException e) {
      throw new BadRequestException(e.getMessage(), e);
    }
  }
}
