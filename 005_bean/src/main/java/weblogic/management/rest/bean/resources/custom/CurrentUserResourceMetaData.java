/*
 * Describes the currentUser item resource. The one PATH string also serves as its bean tree and
 * its category. Its entity gets three string properties naming the user and partition, added only
 * when ensureEntityCreated returns an entity.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.EntityInfo;

import weblogic.management.rest.lib.bean.resources.ItemResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class CurrentUserResourceMetaData extends ItemResourceMetaData {
    public static final String PATH = "currentUser";

    public String path() throws Exception {
        return PATH;
    }

    @Override
    public String entityClassName() throws Exception {
        return "weblogic.management.rest.bean.model.CurrentUser";
    }

    /**
     * Reusing path() gives the tree name "currentUser", so changing PATH renames the path, tree
     * and category together.
     */
    public String beanTree() throws Exception {
        return path();
    }

    protected void createEntities() throws Exception {
        EntityInfo e = MetaDataUtils.ensureEntityCreated(request(), api(), entityClassName());
        if (e == null) {
            return;
        }
        MetaDataUtils.addStringProperty(request(), e, "user");
        MetaDataUtils.addStringProperty(request(), e, "partitionId");
        MetaDataUtils.addStringProperty(request(), e, "partitionName");
    }

    protected String category() throws Exception {
        return path();
    }
}
