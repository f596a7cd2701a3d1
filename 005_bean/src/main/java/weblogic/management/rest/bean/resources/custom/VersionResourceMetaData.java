/*
 * Metadata for a single API version item, addressed by a path template built from pathParamName.
 * Its entity has version, isLatest and a lifecycle string limited to "active" or "deprecated". GET
 * links point to six child paths: edit, domainConfig, serverConfig, domainRuntime, serverRuntime
 * and currentUser. createChildren adds six child metadata objects named for the same subtrees.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.ConstraintInfo;
import org.glassfish.admin.rest.model.ConstraintType;
import org.glassfish.admin.rest.model.EntityInfo;
import org.glassfish.admin.rest.model.MethodInfo;

import weblogic.management.rest.lib.bean.resources.ItemResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class VersionResourceMetaData extends ItemResourceMetaData {

  private static final String[] LIFECYCLE_LEGAL_VALUES = new String[] { "active", "deprecated" };  

  /**
   * Wraps the parameter name in braces, giving "{version}"; an override of pathParamName changes
   * both the template and the parameter name.
   */
  public String path() throws Exception {
    return "{" + pathParamName() + "}";
  }

  @Override
  public String entityClassName() throws Exception {
    return "weblogic.management.rest.bean.model.Version";
  }
  
  /**
   * The links are added in the same order as the children in createChildren.
   */
  protected void addGETLinks(MethodInfo m) throws Exception {
    addChildLink(m, "edit");
    addChildLink(m, "domainConfig");
    addChildLink(m, "serverConfig");
    addChildLink(m, "domainRuntime");
    addChildLink(m, "serverRuntime");
    addChildLink(m, "currentUser");
  }

  private void addChildLink(MethodInfo m, String path)
    throws Exception {
    addChildLink(m, path, null);
  }

  protected void createEntities() throws Exception {
    EntityInfo e = MetaDataUtils.ensureEntityCreated(request(), api(), entityClassName());
    // A null entity skips all three properties.
    if (null == e) return;
    MetaDataUtils.addStringProperty(request(), e, "version");
    MetaDataUtils.addBooleanProperty(request(), e, "isLatest");
    // The lifecycle property accepts only the values in LIFECYCLE_LEGAL_VALUES.
    MetaDataUtils.addStringProperty(request(), e, "lifecycle").addConstraint(new ConstraintInfo(ConstraintType.LEGAL_VALUES,
                                                                                                LIFECYCLE_LEGAL_VALUES));
    
  }

  protected void createChildren() throws Exception {
    initAndAddChild(new EditResourceMetaData());
    initAndAddChild(new DomainConfigResourceMetaData());
    initAndAddChild(new ServerConfigResourceMetaData());
    initAndAddChild(new DomainRuntimeResourceMetaData());
    initAndAddChild(new ServerRuntimeResourceMetaData());
    initAndAddChild(new CurrentUserResourceMetaData());
  }

  protected String pathParamName() throws Exception {
    return "version";
  }
}
