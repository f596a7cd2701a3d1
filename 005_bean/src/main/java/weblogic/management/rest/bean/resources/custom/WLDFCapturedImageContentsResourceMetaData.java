/*
 * Describes the single contents child of a captured image, whose GET returns raw bytes. The
 * inherited GET description is reused with only its media type changed, so it matches the binary
 * response type.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.MethodInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.resources.CustomSingletonChildResourceMetaData;

public class WLDFCapturedImageContentsResourceMetaData extends CustomSingletonChildResourceMetaData {
   public String path() throws Exception {
      return "contents";
   }
   
   @Override
   public String entityClassName() throws Exception {
      return "weblogic.management.runtime.WLDFCapturedImageContents";
   }

   @Override
   protected MethodInfo GETMethodInfo(String methodSummary, String methodDesc,
      TypeInfo responseType, String responseDesc) throws Exception
   {
      MethodInfo m = super.GETMethodInfo(methodSummary, methodDesc, responseType, responseDesc);
      
      // Replaces whatever media type the base description set, so clients are told the body is an
      // opaque byte stream.
      m.setProduces("application/octet-stream");
      
      return m;
   }

   public TypeInfo GETRespType() throws Exception {
      return binaryType();
   }
}
