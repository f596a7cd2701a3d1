/*
 * Describes an action resource that runs a log search through POST. Besides the methods the base
 * class adds, a second POST is registered under the /POST-text scope that returns plain text.
 * Requests are an object of search criteria, each described by the key /POST/req/ followed by its
 * name. The structured response holds nextRecordId and an array of records described under
 * /POST/resp. Any role may call the POST.
 */
package weblogic.management.rest.bean.resources.custom;

import java.util.Set;

import javax.ws.rs.core.MediaType;

import org.glassfish.admin.rest.model.MethodInfo;
import org.glassfish.admin.rest.model.ObjectTypeInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.resources.CustomActionResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class WLDFLogSearchResourceMetaData extends CustomActionResourceMetaData {
   @Override
   public String entityClassName() throws Exception {
      return "weblogic.management.rest.bean.resources.WLDFLogSearch";
   }

   /**
    * Returns the same name as entityClassName, so both resolve to the one class.
    */
   public String className() throws Exception {
      return entityClassName();
   }

   @Override
   protected void addMethods() throws Exception {
      super.addMethods();
      
      String scope = "/POST-text";
      MethodInfo m;
      
      // Summary and descriptions are looked up under the /POST-text scope, with the usual POST
      // defaults passed alongside. The response is typed as a bare string instead of POSTRespType,
      // and the last argument is the base overload's flag, set to false here.
      m = POSTMethodInfo(summary(scope + "/summary", defaultPOSTSummary()),
                         description(scope, defaultPOSTDesc()),
                         POSTReqType(), stringType(), 
                         description(scope + "/req", defaultPOSTReqDesc()),
                         description(scope + "/resp", defaultPOSTRespDesc()),                             
                         scope, false);
      // Marks this variant as text/plain, which sets it apart from the POST added by
      // super.addMethods.
      m.setProduces(MediaType.TEXT_PLAIN);
   }
   
   protected Set<String> POSTRolesAllowed() throws Exception {
      return MetaDataUtils.ALL_ROLES_ALLOWED;
   }

   public TypeInfo POSTReqType() throws Exception {
      ObjectTypeInfo ot = objectType(description("/POST/req/criteria/title"));
      
      addParam(ot, "since", stringType());
      addParam(ot, "until", stringType());
      addParam(ot, "query", stringType());
      addParam(ot, "lastMinutes", longType());
      addParam(ot, "fromId", longType());
      addParam(ot, "limit", longType());
      
      return ot;
   }

   public TypeInfo POSTRespType() throws Exception {
      ObjectTypeInfo ot = objectType(description("/POST/resp/results/title"));
      
      addReturnField(ot, "nextRecordId", stringType());
      addReturnField(ot, "records", arrayType(anyObjectType(description("/POST/resp/record/title"))));
      
      return ot;
   }
   
   /**
    * Builds the description key from the name; for example, since maps to /POST/req/since.
    */
   private void addParam(ObjectTypeInfo ot, String name, TypeInfo type) throws Exception {
      MetaDataUtils.addProperty(ot, name, type, description("/POST/req/" + name));
   }
   private void addReturnField(ObjectTypeInfo ot, String name, TypeInfo type) throws Exception {
      MetaDataUtils.addProperty(ot, name, type, description("/POST/resp/" + name));
   }
}
