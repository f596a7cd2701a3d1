package weblogic.management.rest.bean.resources.custom;

/**
 * The change manager's safeResolve action.
 */
public class SafeResolveResourceMetaData extends ChangeManagerActionResourceMetaData {
  public String path() throws Exception {
    return "safeResolve";
  }
}
