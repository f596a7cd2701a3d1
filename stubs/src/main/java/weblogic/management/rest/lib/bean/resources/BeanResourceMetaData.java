/*
 * Stand-in for the host's description of a management bean's resource: its entity is its bean type's, and its
 * children are those its bean type lists for this tree.
 */
package weblogic.management.rest.lib.bean.resources;

import weblogic.management.rest.lib.bean.utils.BeanType;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public abstract class BeanResourceMetaData extends ResourceMetaData {

  private BeanType beanType;

  private BeanType.Child child;

  public void init(ResourceMetaData parent, BeanType beanType) throws Exception {
    this.beanType = beanType;
    super.init(parent);
  }

  /** The entry of the parent's bean type that made this resource; null for a root. */
  public BeanType.Child getChild() {
    return child;
  }

  @Override
  public String entityClassName() throws Exception {
    return beanType.getName();
  }

  @Override
  protected void createEntities() throws Exception {
    MetaDataUtils.createEntities(this);
  }

  @Override
  protected void createChildren() throws Exception {
    for (BeanType.Child c : beanType.getChildren(beanTree())) {
      addChild(c, c.newMetaData(), c.getName());
    }
  }

  protected void addChild(BeanType.Child c, ResourceMetaData rmd, String path) throws Exception {
    if (rmd instanceof BeanResourceMetaData) {
      ((BeanResourceMetaData) rmd).beanType = c.getType();
      ((BeanResourceMetaData) rmd).child = c;
    }
    initAndAddChild(rmd, path);
  }
}
