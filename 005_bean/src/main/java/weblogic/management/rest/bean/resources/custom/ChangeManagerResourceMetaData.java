/*
 * Describes the change manager singleton resource under a fixed entity class. It registers that
 * entity's lock, owner, change, merge and edit session properties. GET responses get links for
 * five edit-session actions, and five child action metadata objects are attached. The base class
 * calls createEntities, addGETLinks and createChildren as hooks, so none of them is called here
 * directly.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.EntityInfo;
import org.glassfish.admin.rest.model.MethodInfo;

import weblogic.management.rest.lib.bean.resources.CustomSingletonChildResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class ChangeManagerResourceMetaData extends CustomSingletonChildResourceMetaData {
    @Override
    public String entityClassName() throws Exception {
        return "weblogic.management.rest.bean.model.ChangeManager";
    }

    protected void addGETLinks(MethodInfo m) throws Exception {
        addChildLink(m, "startEdit", null);
        addChildLink(m, "activate", null);
        addChildLink(m, "cancelEdit", null);
        addChildLink(m, "safeResolve", null);
        addChildLink(m, "forceResolve", null);
    }

    protected void createEntities() throws Exception {
        EntityInfo e = MetaDataUtils.ensureEntityCreated(request(), api(), entityClassName());
        // A null result skips every property below, so nothing is added to an entity that
        // ensureEntityCreated did not return.
        if (e == null) {
            return;
        }
        MetaDataUtils.addBooleanProperty(request(), e, "locked");
        MetaDataUtils.addStringProperty(request(), e, "lockOwner");
        MetaDataUtils.addBooleanProperty(request(), e, "hasChanges");
        MetaDataUtils.addBooleanProperty(request(), e, "mergeNeeded");
        MetaDataUtils.addStringProperty(request(), e, "editSession");
    }

    /**
     * Each child is initialized and added in turn, so the children appear in this order.
     */
    protected void createChildren() throws Exception {
        initAndAddChild(new StartEditResourceMetaData());
        initAndAddChild(new ActivateResourceMetaData());
        initAndAddChild(new CancelEditResourceMetaData());
        initAndAddChild(new SafeResolveResourceMetaData());
        initAndAddChild(new ForceResolveResourceMetaData());
    }
}
