/*
 * Base metadata for change manager actions: the entity class comes from the parent resource, the
 * class name appends this action's path to it, and POST is limited to deployer roles.
 */
package weblogic.management.rest.bean.resources.custom;

import java.util.Set;

import weblogic.management.rest.lib.bean.resources.CustomActionResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public abstract class ChangeManagerActionResourceMetaData extends CustomActionResourceMetaData {
    @Override
    public String entityClassName() throws Exception {
        return parent().entityClassName();
    }

    public String className() throws Exception {
        return entityClassName() + "." + path();
    }

    protected Set<String> POSTRolesAllowed() throws Exception {
        return MetaDataUtils.DEPLOYER_ROLES_ALLOWED;
    }
}
