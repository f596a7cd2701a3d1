package weblogic.management.rest.bean.resources.custom;

/**
 * Uses the inherited upload request, whose only field is the required sourcePath file.
 */
public class RedeployLibraryResourceMetaData extends RedeployResourceMetaData {
  // no extra props added for library redeploy right now
}
