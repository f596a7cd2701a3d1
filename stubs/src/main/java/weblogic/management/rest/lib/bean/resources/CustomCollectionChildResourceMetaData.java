/*
 * Stand-in for the host's description of one item of a custom collection, at "{name}".
 */
package weblogic.management.rest.lib.bean.resources;

public abstract class CustomCollectionChildResourceMetaData extends ResourceMetaData {

  @Override
  public String path() throws Exception {
    return "{" + pathParamName() + "}";
  }
}
