/*
 * Metadata for the server runtimes collection, whose entity is the server runtime MBean type;
 * MetaDataUtils.createEntities builds its entities generically from this resource.
 */
package weblogic.management.rest.bean.resources.custom;

import weblogic.management.rest.lib.bean.resources.CustomCollectionResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class ServerRuntimesBeanResourceMetaData extends CustomCollectionResourceMetaData {

  @Override
  public String entityClassName() throws Exception {
    return "weblogic.management.runtime.ServerRuntimeMBean";
  }

  protected void createEntities() throws Exception {
    MetaDataUtils.createEntities(this);
  }
}
