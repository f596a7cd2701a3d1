package weblogic.management.rest.bean.resources.custom;

/**
 * The change manager's forceResolve action.
 */
public class ForceResolveResourceMetaData extends ChangeManagerActionResourceMetaData {
  public String path() throws Exception {
    return "forceResolve";
  }
}
