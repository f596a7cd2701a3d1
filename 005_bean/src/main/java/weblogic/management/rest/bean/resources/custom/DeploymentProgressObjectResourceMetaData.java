/*
 * Builds entity metadata for deployment progress items by calling the shared
 * MetaDataUtils.createEntities with the async flag set to true.
 */
package weblogic.management.rest.bean.resources.custom;

import weblogic.management.rest.lib.bean.resources.CollectionChildBeanResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class DeploymentProgressObjectResourceMetaData extends CollectionChildBeanResourceMetaData {
    protected void createEntities() throws Exception {
        boolean async = true;
        MetaDataUtils.createEntities(request(), api(), entityClassName(), async);
    }
}
