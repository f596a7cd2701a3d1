/*
 * Stand-in for the host's multipart request reader: the parts of a multipart/form-data request by name.
 */
package org.glassfish.admin.rest.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

public class MultipartRequestMap {

  private final HttpServletRequest request;

  public MultipartRequestMap(HttpServletRequest request) {
    this.request = request;
  }

  public Collection<Part> getParts() throws IOException, ServletException {
    return request.getParts();
  }

  /** The part's stream; null when there is no such part. */
  public InputStream getInputStream(String name) throws IOException, ServletException {
    Part part = request.getPart(name);
    return part == null ? null : part.getInputStream();
  }

  /** The part's text (UTF-8); null when there is no such part. */
  public String getStringParameter(String name) throws IOException, ServletException {
    InputStream in = getInputStream(name);
    try (InputStream stream = in) {
      return in == null ? null : new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
