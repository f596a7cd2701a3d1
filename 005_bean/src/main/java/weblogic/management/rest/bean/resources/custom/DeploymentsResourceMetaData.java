/*
 * Describes a deployments collection whose POST accepts either a JSON deploy model or a multipart
 * upload carrying an archive file. addMethods adds the upload POST after the inherited methods.
 * The request schemas come from overridable factory methods, which subclasses extend by calling
 * super and adding properties. Every property description is looked up by a scope path plus the
 * property name. The three add helpers fix that scope for the JSON model, the upload form and the
 * upload's embedded model.
 */
package weblogic.management.rest.bean.resources.custom;

import java.util.Set;

import org.glassfish.admin.rest.model.MethodInfo;
import org.glassfish.admin.rest.model.ObjectTypeInfo;
import org.glassfish.admin.rest.model.PropertyInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.configuration.TargetMBean;
import weblogic.management.rest.lib.bean.resources.BeanCollectionResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public abstract class DeploymentsResourceMetaData extends BeanCollectionResourceMetaData {
    /**
     * Gates the upload POST in addMethods, so outside the edit tree only the inherited methods are
     * described.
     */
    protected boolean supportsPOST() throws Exception {
        return isEditTree();
    }

    /**
     * Empty body, so this hook adds no extra links to the collection's GET.
     */
    protected void addGETLinks(MethodInfo m) throws Exception {
    }

    @Override
    protected void addMethods() throws Exception {
        // Inherited methods come first. The upload POST is then registered under scope
        // "/POST-upload", so its texts come from keys such as "/POST-upload/summary", with the
        // default POST texts given as the second argument. It consumes multipart/form-data.
        super.addMethods();
        if (supportsPOST()) {
            String scope = "/POST-upload";
            POSTMethodInfo(summary(scope + "/summary", defaultPOSTSummary()),
                    description(scope, defaultPOSTDesc()),
                    uploadAndDeployReqType(),
                    voidType(),
                    null,
                    description(scope + "/resp", defaultPOSTRespDesc()),
                    scope, true).setConsumes("multipart/form-data");
        }
    }

    /**
     * The plain POST takes the JSON deploy model directly as its body.
     */
    public TypeInfo POSTReqType() throws Exception {
        return deployModelType();
    }

    protected ObjectTypeInfo deployModelType() throws Exception {
        // The base model requires only name; targets is a list of references to target beans.
        ObjectTypeInfo modelType = objectType(description("/POST/req/model/title"));
        addModelProperty(modelType, "name", stringType()).setRequired(true);
        addModelProperty(modelType, "targets", beanReferencesType(TargetMBean.class.getName()));
        return modelType;
    }

    protected ObjectTypeInfo uploadAndDeployModelType() throws Exception {
        ObjectTypeInfo modelType = objectType(description("/POST-upload/req/model/title"));
        addUploadModelProperty(modelType, "name", stringType()).setRequired(true);
        addUploadModelProperty(modelType, "targets", beanReferencesType(TargetMBean.class.getName()));
        return modelType;
    }

    /**
     * Two required form parts: "model", holding the upload model, and "sourcePath", holding the
     * archive file.
     */
    protected ObjectTypeInfo uploadAndDeployReqType() throws Exception {
        ObjectTypeInfo reqType = multiPartFormObjectType();
        addFormProperty(reqType, "model", uploadAndDeployModelType()).setRequired(true);
        addFormProperty(reqType, "sourcePath", fileType()).setRequired(true);
        return reqType;
    }

    protected PropertyInfo addFormProperty(ObjectTypeInfo reqType, String propertyName, TypeInfo propertyType) throws Exception {
        return addProp(reqType, "/POST-upload/req", propertyName, propertyType);
    }

    protected PropertyInfo addModelProperty(ObjectTypeInfo modelType, String propertyName, TypeInfo propertyType) throws Exception {
        return addProp(modelType, "/POST/req", propertyName, propertyType);
    }

    protected PropertyInfo addUploadModelProperty(ObjectTypeInfo modelType, String propertyName, TypeInfo propertyType) throws Exception {
        return addProp(modelType, "/POST-upload/req/model", propertyName, propertyType);
    }

    /**
     * Description key example: addModelProperty(t, "name", ...) reads "/POST/req/name", while
     * addUploadModelProperty for the same name reads "/POST-upload/req/model/name".
     */
    private PropertyInfo addProp(ObjectTypeInfo type, String scope, String propertyName, TypeInfo propertyType) throws Exception {
        return MetaDataUtils.addProperty(type, propertyName, propertyType, description(scope + "/" + propertyName));
    }

    /**
     * Fixes null and true as the last two arguments of the inherited eight-argument form.
     */
    protected MethodInfo POSTMethodInfo(String methodSummary, String methodDesc, TypeInfo requestType, TypeInfo responseType, String requestDesc, String responseDesc) throws Exception {
        return super.POSTMethodInfo(methodSummary, methodDesc, requestType, responseType, requestDesc, responseDesc, null, true);
    }

    protected Set<String> POSTRolesAllowed() throws Exception {
        return MetaDataUtils.DEPLOYER_ROLES_ALLOWED;
    }
}
