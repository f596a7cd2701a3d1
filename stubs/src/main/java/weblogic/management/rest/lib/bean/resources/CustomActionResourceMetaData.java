/*
 * Stand-in for the host's description of an action: POST only, in the actions category.
 */
package weblogic.management.rest.lib.bean.resources;

import org.glassfish.admin.rest.model.TypeInfo;

public abstract class CustomActionResourceMetaData extends ResourceMetaData {

  @Override
  protected boolean supportsGET() throws Exception {
    return false;
  }

  @Override
  protected boolean supportsPOST() throws Exception {
    return true;
  }

  @Override
  public boolean isActionsCategory() throws Exception {
    return true;
  }

  @Override
  public TypeInfo POSTReqType() throws Exception {
    return voidType();
  }
}
