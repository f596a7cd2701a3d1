/*
 * Stand-in for the host's description of a collection of child beans: GET lists them, POST creates one where the
 * tree is editable and the parent bean has a creator for it; its one child is the item "{name}".
 */
package weblogic.management.rest.lib.bean.resources;

import org.glassfish.admin.rest.model.TypeInfo;

public class BeanCollectionResourceMetaData extends BeanResourceMetaData {

  @Override
  protected boolean supportsPOST() throws Exception {
    return isEditableTree() && getChild().getCreator() != null;
  }

  /** The item describes the entity. */
  @Override
  protected void createEntities() throws Exception {
  }

  @Override
  public TypeInfo GETRespType() throws Exception {
    return arrayType(entityType());
  }

  @Override
  protected void createChildren() throws Exception {
    addChild(getChild(), getChild().newItemMetaData(), "{" + pathParamName() + "}");
  }
}
