/*
 * Extends the upload-and-redeploy request for application deployments. It adds a required "model"
 * form part that holds planVersion and archiveVersion strings, and an optional planPath file part,
 * on top of the base request's required sourcePath.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.ObjectTypeInfo;
import org.glassfish.admin.rest.model.PropertyInfo;
import org.glassfish.admin.rest.model.TypeInfo;

public class RedeployAppDeploymentResourceMetaData extends RedeployResourceMetaData {

  @Override
  protected ObjectTypeInfo uploadAndRedeployReqType() throws Exception {
    ObjectTypeInfo modelType = objectType(description("/POST-upload/req/model/title"));
    addUploadModelProperty(modelType, "planVersion", stringType());
    addUploadModelProperty(modelType, "archiveVersion", stringType());
    // The base type is built first, so model and planPath are appended after the sourcePath part
    // it already contains.
    ObjectTypeInfo reqType = super.uploadAndRedeployReqType();
    addFormProperty(reqType, "model", modelType).setRequired(true);
    addFormProperty(reqType, "planPath", fileType());
    return reqType;
  }

  /**
   * Model property descriptions come from keys under "/POST-upload/req/model", e.g.
   * "/POST-upload/req/model/planVersion".
   */
  protected PropertyInfo addUploadModelProperty(ObjectTypeInfo modelType, String propertyName, TypeInfo propertyType) throws Exception {
    return addProp(modelType, "/POST-upload/req/model", propertyName, propertyType);
  }
}
