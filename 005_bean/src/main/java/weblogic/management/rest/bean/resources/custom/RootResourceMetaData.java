/*
 * Base for root resources. A subclass supplies a bean type name; init resolves that name to a
 * BeanType for the current request and hands it to the parent init. beanTree reports the
 * resource's own path as the bean tree name.
 */
package weblogic.management.rest.bean.resources.custom;

import weblogic.management.rest.lib.bean.resources.BeanResourceMetaData;
import weblogic.management.rest.lib.bean.resources.ResourceMetaData;
import weblogic.management.rest.lib.bean.utils.BeanType;

public abstract class RootResourceMetaData extends BeanResourceMetaData {

  protected abstract String beanTypeName() throws Exception;

  public void init(ResourceMetaData parent) throws Exception {
    super.init(parent, BeanType.getBeanType(request(), beanTypeName()));
  }

  public String beanTree() throws Exception {
    return path();
  }
}
