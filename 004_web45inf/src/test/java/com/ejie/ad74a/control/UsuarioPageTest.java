/*
 * Starts the server once and fetches the user maintenance page over HTTP with Basic credentials.
 * It checks that the request parameters fill both the filter and the detail form, that the page
 * sits between the layout's header and footer, and that the script settings name the signed-in
 * user and whether that user has the SSB profile. It also checks the 401 challenge for a missing
 * or refused sign-in.
 */
package com.ejie.ad74a.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import server.Start;

/** The user maintenance page, rendered through the layout by the running server. */
public class UsuarioPageTest {

  private static Server server;
  private static String page;

  @BeforeClass
  public static void start() throws Exception {
    server = Start.start(0);
    // The port is read back from the running server because start is given 0.
    page = "http://localhost:" + Start.port(server) + "/ad74aTeleasistenciaWar/usuario/maint";
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
  }

  /**
   * Adds a Basic Authorization header, the Base64 of the UTF-8 text, only when credentials are
   * given; null sends no header. A new HttpClient is built for each call.
   */
  private static HttpResponse<String> send(String uri, String credentials) throws Exception {
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(uri));
    if (credentials != null) {
      request.header("Authorization",
                     "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
    }
    return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
  }

  /**
   * Sends the user's name as both user and password and requires status 200 before returning the
   * body.
   */
  private static String get(String uri, String user) throws Exception {
    HttpResponse<String> response = send(uri, user + ":" + user);
    assertEquals(200, response.statusCode());
    return response.body();
  }

  @Test
  public void pageShowsTheUserInBothFormsWithinTheLayout() throws Exception {
    // apellido2 and tlfno are left out of the query, so apellido2's inputs render with an empty
    // value.
    String html = get(page + "?id=7&nombre=Ana&apellido1=Ruiz&nif=12345678Z&email=ana@example.com", "ana");
    assertTrue(html.contains("<title>Teleasistencia</title>"));
    assertTrue(html.contains("id=\"ad74aTeleasistenciaWar_migas\""));
    assertTrue(html.contains("<h2>Mantenimiento Usuarios</h2>"));
    // Both forms render the same fields, with ids made from the field, the form and _table.
    for (String form : new String[] {"filter", "detail"}) {
      assertTrue(html.contains("<input id=\"nombre_" + form + "_table\" name=\"nombre\" type=\"text\" value=\"Ana\"/>"));
      assertTrue(html.contains("<input id=\"apellido1_" + form + "_table\" name=\"apellido1\" type=\"text\" value=\"Ruiz\"/>"));
      assertTrue(html.contains("<input id=\"apellido2_" + form + "_table\" name=\"apellido2\" type=\"text\" value=\"\"/>"));
      assertTrue(html.contains("<label for=\"tlfno_" + form + "_table\">Teléfono</label>"));
      assertTrue(html.contains("<label for=\"email_" + form + "_table\">Correo electrónico</label>"));
    }
    // The filter form must come before the table, and the table before the detail form.
    assertTrue(html.indexOf("UsuarioMto_filter_form") < html.indexOf("<table id=\"UsuarioMto\"")
               && html.indexOf("<table id=\"UsuarioMto\"") < html.indexOf("UsuarioMto_detail_form"));
    assertTrue(html.contains("<span class=\"footer-informacion-legal\">Aviso legal</span>"));
    assertTrue(html.contains("STATICS = '/ad74aStatics',"));
    assertTrue(html.contains("CTX_PATH = '/ad74aTeleasistenciaWar/',"));
    assertTrue(html.contains("<script src=\"/ad74aStatics/af20a/scripts/af20aNIS/usuario.js\""));
    assertTrue(html.contains("LOGGED_USER = 'ana',"));
    assertTrue(html.contains("const PERFIL_SSB = true;"));
    assertTrue(html.trim().endsWith("</html>"));
  }

  @Test
  public void ssbProfileOnlyForASignedInUserWithIt() throws Exception {
    // luis signs in but lacks the profile, so the flag renders false.
    assertTrue(get(page, "luis").contains("const PERFIL_SSB = false;"));
  }

  @Test
  public void pageAsksForSignIn() throws Exception {
    // No header, a user the server refuses and a wrong password each get 401 with a Basic
    // challenge; regionMatches ignores the scheme's case.
    for (String credentials : new String[] {null, "pedro:pedro", "ana:wrong"}) {
      HttpResponse<String> response = send(page, credentials);
      assertEquals(401, response.statusCode());
      assertTrue(response.headers().firstValue("WWW-Authenticate").get().regionMatches(true, 0, "Basic ", 0, 6));
    }
  }
}
