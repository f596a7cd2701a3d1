/*
 * Stand-in for the host's description of a collection resource that is not a bean's.
 */
package weblogic.management.rest.lib.bean.resources;

import org.glassfish.admin.rest.model.TypeInfo;

public abstract class CollectionResourceMetaData extends ResourceMetaData {

  @Override
  public TypeInfo GETRespType() throws Exception {
    return arrayType(entityType());
  }
}
