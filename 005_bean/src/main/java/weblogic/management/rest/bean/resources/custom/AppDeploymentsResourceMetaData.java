/*
 * Extends the deployment collection's request schemas for applications. The upload form gains a
 * plan file. The JSON deploy model requires a source path and accepts a plan path and version. The
 * upload model accepts archive and plan versions. Each override takes the parent's type and adds
 * properties to it.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.ObjectTypeInfo;

public class AppDeploymentsResourceMetaData extends DeploymentsResourceMetaData {
    @Override
    protected ObjectTypeInfo uploadAndDeployReqType() throws Exception {
        ObjectTypeInfo reqType = super.uploadAndDeployReqType();
        addFormProperty(reqType, "planPath", fileType());
        return reqType;
    }

    @Override
    protected ObjectTypeInfo deployModelType() throws Exception {
        ObjectTypeInfo modelType = super.deployModelType();
        // Marked required here; the inherited model requires only name.
        addModelProperty(modelType, "sourcePath", stringType()).setRequired(true);
        addModelProperty(modelType, "planPath", stringType());
        addModelProperty(modelType, "planVersion", stringType());
        return modelType;
    }

    @Override
    protected ObjectTypeInfo uploadAndDeployModelType() throws Exception {
        ObjectTypeInfo modelType = super.uploadAndDeployModelType();
        addUploadModelProperty(modelType, "archiveVersion", stringType());
        addUploadModelProperty(modelType, "planVersion", stringType());
        return modelType;
    }
}
