/*
 * Describes the REST collection of API versions at /management/weblogic for the generated API
 * metadata. A static factory builds the instance and records whether it is partitioned. The
 * description and summary texts get two extra format arguments: the latest version name and a
 * comma-separated list of the other versions. GET responses carry a "current" link to the latest
 * version, and a single version child is registered under the collection.
 */
package weblogic.management.rest.bean.resources.custom;

import javax.servlet.http.HttpServletRequest;

import org.glassfish.admin.rest.model.ApiInfo;
import org.glassfish.admin.rest.model.MethodInfo;

import weblogic.management.rest.bean.utils.custom.VersionUtils;
import weblogic.management.rest.lib.bean.resources.CollectionResourceMetaData;
import weblogic.management.rest.lib.bean.resources.ResourceMetaData;

public class VersionsResourceMetaData extends CollectionResourceMetaData {
   private boolean partitioned;
   
   /**
    * Pairs construction with init so callers receive an instance whose base state and partitioned
    * flag are both set; an instance made with the constructor alone keeps partitioned false.
    */
   public static ResourceMetaData newResourceMetaData(HttpServletRequest request, ApiInfo api, boolean partitioned) throws Exception {
      VersionsResourceMetaData rmd = new VersionsResourceMetaData();
      rmd.init(request, api, partitioned);
      return rmd;
   }
   
   private void init(HttpServletRequest request, ApiInfo api, boolean partitioned) throws Exception {
      super.init(request, api);      
      
      this.partitioned = partitioned;
   }
   
   @Override
   protected Object[] defaultDescriptionArgs() throws Exception {
      // The two version strings come after the superclass arguments, so templates refer to them by
      // the positions that follow those arguments.
      return appendArgs(super.defaultDescriptionArgs(), 
                        new Object[] {latestVersion(), deprecatedVersions()});
   }
   
   @Override
   protected Object[] defaultSummaryArgs() throws Exception {
      return appendArgs(super.defaultSummaryArgs(), 
                        new Object[] {latestVersion(), deprecatedVersions()});
   }
   
   private String latestVersion() throws Exception {
      return VersionUtils.LATEST_VERSION_NAME;
   }
   
   /**
    * Joins every name except the latest, in the order getVersionNames yields them, with ", "
    * between. For example, names A, B, C with C latest give "A, B"; if the latest is the only
    * name, the result is empty.
    */
   private String deprecatedVersions() throws Exception {
      StringBuilder sb = new StringBuilder();
      
      boolean first = true;
      for (String version : VersionUtils.getVersionNames()) {
         if (!latestVersion().equals(version)) {
            if (!first) {
               sb.append(", ");
            }
            else {
               first = false;
            }
         
            sb.append(version);
         }
      }
      
      return sb.toString();
   }
   
   public boolean isPartitioned() throws Exception {
      return this.partitioned;
   }

   public String path() throws Exception {
      return "/management/weblogic";
   }

   protected String category() throws Exception {
      return null;
   }

   @Override
   public String entityClassName() throws Exception {
      return "weblogic.management.rest.bean.model.Version";
   }

   protected void addGETLinks(MethodInfo m) throws Exception {
      addChildLink(m, "current", VersionUtils.LATEST_VERSION_NAME, null);
   }

   protected void createChildren() throws Exception {
      initAndAddChild(new VersionResourceMetaData());
   }
}
