/*
 * For library deployments, the JSON deploy model also requires a string sourcePath; the upload
 * schemas are inherited unchanged.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.ObjectTypeInfo;

public class LibrariesResourceMetaData extends DeploymentsResourceMetaData {
    @Override
    protected ObjectTypeInfo deployModelType() throws Exception {
        ObjectTypeInfo modelType = super.deployModelType();
        addModelProperty(modelType, "sourcePath", stringType()).setRequired(true);
        return modelType;
    }
}
