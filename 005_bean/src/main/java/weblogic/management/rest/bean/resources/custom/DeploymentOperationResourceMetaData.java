/*
 * Metadata base for deployment operation actions. The entity class is borrowed from the parent
 * resource, and the class name is that entity plus this action's path. POST is restricted to
 * deployer roles.
 */
package weblogic.management.rest.bean.resources.custom;

import java.util.Set;

import org.glassfish.admin.rest.model.MethodInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.resources.CustomActionResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class DeploymentOperationResourceMetaData extends CustomActionResourceMetaData {
    @Override
    public String entityClassName() throws Exception {
        return parent().entityClassName();
    }

    public String className() throws Exception {
        return entityClassName() + "." + path();
    }

    /**
     * Narrows the inherited eight-argument form to six by fixing null and true as the last two
     * arguments, so subclasses cannot vary them.
     */
    protected MethodInfo POSTMethodInfo(String methodSummary, String methodDesc, TypeInfo requestType, TypeInfo responseType, String requestDesc, String responseDesc) throws Exception {
        return super.POSTMethodInfo(methodSummary, methodDesc, requestType, responseType, requestDesc, responseDesc, null, true);
    }

    protected Set<String> POSTRolesAllowed() throws Exception {
        return MetaDataUtils.DEPLOYER_ROLES_ALLOWED;
    }
}
