package weblogic.management.rest.bean.resources.custom;

/**
 * The change manager's activate action.
 */
public class ActivateResourceMetaData extends ChangeManagerActionResourceMetaData {
  public String path() throws Exception {
    return "activate";
  }
}
