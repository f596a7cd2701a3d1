/*
 * Describes the collection of captured diagnostic images, which accepts POST to create one. Each
 * item is described by the per-image child. The POST request is an object carrying lockoutMinutes
 * as a string, and POST is limited to the admin role set.
 */
package weblogic.management.rest.bean.resources.custom;

import java.util.Set;

import org.glassfish.admin.rest.model.EntityInfo;
import org.glassfish.admin.rest.model.MethodInfo;
import org.glassfish.admin.rest.model.ObjectTypeInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.resources.CustomCollectionResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class WLDFCapturedImagesResourceMetaData extends CustomCollectionResourceMetaData {
   @Override
   public String entityClassName() throws Exception {
      return "weblogic.management.runtime.WLDFCapturedImageMBean";
   }
   
   public boolean supportsPOST() throws Exception {
      return true;
   }
   
   protected void createEntities() throws Exception {
      EntityInfo e = MetaDataUtils.ensureEntityCreated(request(), api(), entityClassName());
      
      // ensureEntityCreated can return null; in that case no name property is added and the entity
      // is left as it is.
      if (e != null) {
         MetaDataUtils.addStringProperty(request(), e, "name");
      }
   }
   
   protected void createChildren() throws Exception {
      initAndAddChild(new WLDFCapturedImageResourceMetaData());
   }
   
   protected MethodInfo POSTMethodInfo(String methodSummary, String methodDesc,
      TypeInfo requestType, TypeInfo responseType, String requestDesc,
      String responseDesc) throws Exception
   {
      // Keeps the caller's values and supplies null and true as the two extra arguments of the
      // wider base overload.
      return super.POSTMethodInfo(methodSummary, methodDesc, requestType, responseType, requestDesc, responseDesc, null, true);
   }

   public TypeInfo POSTReqType() throws Exception {
      ObjectTypeInfo ot = objectType(description("/POST/req/lockout/title"));
      
      MetaDataUtils.addProperty(ot, 
                                "lockoutMinutes", 
                                stringType(), 
                                description("/POST/req/lockoutMinutes"));
      
      return ot;
   }
   
   protected Set<String> POSTRolesAllowed() throws Exception {
      return MetaDataUtils.ADMIN_ROLE_ALLOWED;
   }
}
