/*
 * Describes one captured image in the collection. Its GET links to a contents child, and
 * createChildren registers that contents resource so the link has a matching child.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.MethodInfo;

import weblogic.management.rest.lib.bean.resources.CustomCollectionChildResourceMetaData;

public class WLDFCapturedImageResourceMetaData extends CustomCollectionChildResourceMetaData {
   @Override
   public String entityClassName() throws Exception {
      return "weblogic.management.runtime.WLDFCapturedImageMBean";
   }
   
   protected void addGETLinks(MethodInfo m) throws Exception {
      addChildLink(m, "contents", null);
   }
   
   protected void createChildren() throws Exception {
      initAndAddChild(new WLDFCapturedImageContentsResourceMetaData());
   }
}
