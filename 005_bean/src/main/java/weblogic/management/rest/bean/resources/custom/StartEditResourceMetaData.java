package weblogic.management.rest.bean.resources.custom;

/**
 * The change manager's startEdit action.
 */
public class StartEditResourceMetaData extends ChangeManagerActionResourceMetaData {
  public String path() throws Exception {
    return "startEdit";
  }
}
