/*
 * Extends the collection metadata with a second POST under the /POST-upload scope, describing the
 * multipart form that the matching resource accepts. The form has a required descriptor file part
 * and a required model part typed as the collection's entity, both using the part names shared
 * with the resource. The method returns no body and is marked as consuming multipart/form-data.
 */
package weblogic.management.rest.bean.resources.custom;

import javax.ws.rs.core.MediaType;

import org.glassfish.admin.rest.model.MethodInfo;
import org.glassfish.admin.rest.model.ObjectTypeInfo;
import org.glassfish.admin.rest.model.PropertyInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.resources.BeanCollectionResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class WLDFSystemResourceControlRuntimesResourceMetaData extends
      BeanCollectionResourceMetaData {

   @Override
   protected void addMethods() throws Exception {
      super.addMethods();
      
      String scope = "/POST-upload";
      ObjectTypeInfo reqType = multiPartFormObjectType();

      addFormProperty(reqType, scope, WLDFSystemResourceControlRuntimesResource.PROP_DESCRIPTOR, fileType()).setRequired(true);
      addFormProperty(reqType, scope, WLDFSystemResourceControlRuntimesResource.PROP_MODEL, entityType()).setRequired(true);

      MethodInfo m = POSTMethodInfo(summary(scope + "/summary", defaultPOSTSummary()),
            description(scope, defaultPOSTDesc()),
            reqType, voidType(), 
            description(scope + "/req", defaultPOSTReqDesc()),
            description(scope + "/resp", defaultPOSTRespDesc()),
            scope, true);
      m.setConsumes(MediaType.MULTIPART_FORM_DATA);
   }
   
   protected PropertyInfo addFormProperty(ObjectTypeInfo reqType,
         String scope, String propertyName, TypeInfo propertyType)
   throws Exception {
      // The description key is the scope, then /req, then the name, so the descriptor part under
      // /POST-upload reads /POST-upload/req/descriptor.
      return MetaDataUtils.addProperty(reqType, propertyName, propertyType, description(scope + "/req" + "/" + propertyName));
   }
}
