/*
 * Stand-in for the host's HTTP helpers: builds the URI of a page include with its query parameters.
 */
package weblogic.utils.http;

import java.net.URLEncoder;
import java.nio.charset.Charset;

public final class HttpParsing {

  private HttpParsing() {
  }

  /** The url with each {name, value} pair appended as a query parameter, both encoded in the given charset. */
  public static String makeURI(String url, String[][] parameters, String encoding) {
    Charset charset = Charset.forName(encoding);
    StringBuilder uri = new StringBuilder(url);
    char separator = url.indexOf('?') < 0 ? '?' : '&';
    for (String[] parameter : parameters) {
      uri.append(separator).append(URLEncoder.encode(parameter[0], charset)).append('=')
         .append(URLEncoder.encode(parameter[1], charset));
      separator = '&';
    }
    return uri.toString();
  }
}
