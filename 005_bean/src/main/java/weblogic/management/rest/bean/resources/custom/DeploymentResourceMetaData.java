/*
 * Metadata for one deployment in a collection. DELETE is offered only when the bean tree is
 * editable, is limited to deployer roles, and its method info is built with true fixed as the
 * third argument.
 */
package weblogic.management.rest.bean.resources.custom;

import java.util.Set;

import org.glassfish.admin.rest.model.MethodInfo;

import weblogic.management.rest.lib.bean.resources.CollectionChildBeanResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class DeploymentResourceMetaData extends CollectionChildBeanResourceMetaData {
    protected boolean supportsDELETE() throws Exception {
        return isEditableTree();
    }

    protected MethodInfo DELETEMethodInfo(String methodSummary, String methodDesc) throws Exception {
        return super.DELETEMethodInfo(methodSummary, methodDesc, true);
    }

    protected Set<String> DELETERolesAllowed() throws Exception {
        return MetaDataUtils.DEPLOYER_ROLES_ALLOWED;
    }
}
