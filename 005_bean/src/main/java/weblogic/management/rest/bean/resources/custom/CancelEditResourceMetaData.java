package weblogic.management.rest.bean.resources.custom;

/**
 * The change manager's cancelEdit action.
 */
public class CancelEditResourceMetaData extends ChangeManagerActionResourceMetaData {
  public String path() throws Exception {
    return "cancelEdit";
  }
}
