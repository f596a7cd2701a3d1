/*
 * Describes the create form for a captured image in the collection. Its GET response is an object
 * with one lockoutMinutes property, declared as a string rather than a number. The object title
 * and the property text come from description keys under /GET/resp.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.ObjectTypeInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.resources.CustomCollectionChildCreateFormResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class WLDFCapturedImageCreateFormResourceMetaData extends CustomCollectionChildCreateFormResourceMetaData {
   public String entityClassName() throws Exception {
      return "weblogic.management.runtime.WLDFCapturedImageMBean";
   }
   
   public TypeInfo GETRespType() throws Exception {
      ObjectTypeInfo ot = objectType(description("/GET/resp/lockout/title"));
      
      MetaDataUtils.addProperty(ot, 
                                "lockoutMinutes", 
                                stringType(), 
                                description("/GET/resp/lockoutMinutes"));
      
      return ot;
   }
}
