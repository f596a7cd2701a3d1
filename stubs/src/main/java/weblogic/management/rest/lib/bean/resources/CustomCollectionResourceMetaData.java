/*
 * Stand-in for the host's description of a custom collection under a bean.
 */
package weblogic.management.rest.lib.bean.resources;

import org.glassfish.admin.rest.model.TypeInfo;

public abstract class CustomCollectionResourceMetaData extends ResourceMetaData {

  @Override
  public TypeInfo GETRespType() throws Exception {
    return arrayType(entityType());
  }
}
