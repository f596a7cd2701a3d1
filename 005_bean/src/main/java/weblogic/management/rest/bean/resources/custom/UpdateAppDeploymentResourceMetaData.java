package weblogic.management.rest.bean.resources.custom;

/**
 * Uses the inherited deployment-operation metadata unchanged.
 */
public class UpdateAppDeploymentResourceMetaData extends DeploymentOperationResourceMetaData {
  // no extra props added for update/deployment application
}
