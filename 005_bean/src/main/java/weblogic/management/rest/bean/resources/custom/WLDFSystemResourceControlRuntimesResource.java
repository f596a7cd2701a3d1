/*
 * Accepts a multipart form POST with a JSON model part and a descriptor file part, and turns it
 * into an ordinary JSON POST. The model is parsed and passed through
 * WLDFSystemResourceControlModel to get a trimmed object, from which name and enabled are read.
 * The descriptor stream is read in full as UTF-8 text. The three values are posted as one JSON
 * object to the collection's sub-path on the local server, and that response is copied back to the
 * caller.
 */
package weblogic.management.rest.bean.resources.custom;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonUtil;
import org.glassfish.admin.rest.utils.MultipartRequestMap;

import weblogic.management.rest.bean.model.custom.WLDFSystemResourceControlModel;
import weblogic.management.rest.lib.bean.resources.BeanCollectionResource;
import weblogic.management.rest.lib.bean.utils.InvocationContext;
import weblogic.management.rest.lib.bean.utils.PathUtils;
import weblogic.management.rest.lib.bean.utils.RestInvoker;
import weblogic.management.rest.lib.bean.utils.URLUtils;

public class WLDFSystemResourceControlRuntimesResource extends BeanCollectionResource {
   /**
    * Part names and JSON keys shared with the metadata class, which advertises the same descriptor
    * and model form parts.
    */
   public static final String PROP_MODEL = "model";
   public static final String PROP_DESCRIPTOR = "descriptor";
   public static final String PROP_NAME = "name";
   public static final String PROP_ENABLED = "enabled";
   
   @POST
   @Consumes(MediaType.MULTIPART_FORM_DATA)
   @Produces(MediaType.APPLICATION_JSON)
   public Response jaxrsMultiPartPost() throws Exception {
      MultipartRequestMap map = new MultipartRequestMap(getRequest());
      // The model part must hold JSON object text; JSONObject throws on text it cannot parse, and
      // the request then fails before anything is posted.
      JSONObject entity = new JSONObject(map.getStringParameter(PROP_MODEL));
      
      JSONObject trimmedEntity = getJsonModel(getTypedModel(WLDFSystemResourceControlModel.class, entity));
      // name is read with getString and enabled with optBoolean, so enabled may be absent from the
      // model.
      String name = JsonUtil.getString(trimmedEntity, PROP_NAME);
      boolean enabled = JsonUtil.optBoolean(trimmedEntity, PROP_ENABLED);
      
      String descriptor = readEntireFile(new InputStreamReader(map.getInputStream(PROP_DESCRIPTOR), "UTF-8"));
      
      // Invoke the local post
      JSONObject params = new JSONObject();
      JsonUtil.put(params, PROP_NAME, name);
      JsonUtil.put(params, PROP_ENABLED, enabled);
      JsonUtil.put(params, PROP_DESCRIPTOR, descriptor);
      
      InvocationContext ic = invocationContext();
      // The target is the current path with the property type's name appended, rehosted to the
      // local server address.
      String url = URLUtils.reHostToLocalServer(PathUtils.getSubUri(ic, new String[] {getPropertyType().getName()}).toString());
      
      // Query parameters of the incoming request are forwarded in their undecoded form, as the
      // false argument asks.
      RestInvoker.ResponseWrapper rw = RestInvoker.post(ic, url, params, ic.uriInfo().getQueryParameters(false));
      
      return RestInvoker.copyResponse(getRequest(), rw, null);
   }
   
   /**
    * Rebuilds the text line by line, adding \n after each line, so line endings become \n and a
    * final newline is always added. For example, "a\r\nb" returns "a\nb\n", and an empty stream
    * returns an empty string. Closing the BufferedReader also closes the reader passed in and its
    * stream.
    */
   private static String readEntireFile(Reader r) {
      BufferedReader br = null;
      StringBuilder sb = new StringBuilder();
      
      try {
         br = new BufferedReader(r);
         
         String line = br.readLine();
         
         while (line != null) {
            sb.append(line).append("\n");
            line = br.readLine();
         }
         
      }
      catch (IOException ioe) {
         // Ignored; whatever was read so far is returned
      }
      finally {
         if (br != null) {
            try {
               br.close();
            }
            catch (IOException ioe) {
               // Do nothing
            }
         }
      }
      
      return sb.toString();
   }
}
