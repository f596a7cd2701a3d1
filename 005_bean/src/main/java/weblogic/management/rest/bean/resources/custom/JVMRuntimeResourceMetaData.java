/*
 * Extends the inherited JVM runtime entity schema with a read-only double property named
 * processCpuLoad.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.ConstraintInfo;
import org.glassfish.admin.rest.model.ConstraintType;

import weblogic.management.rest.lib.bean.resources.SingletonChildBeanResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class JVMRuntimeResourceMetaData extends SingletonChildBeanResourceMetaData {
    @Override
    protected void createEntities() throws Exception {
        // Runs first so the entity looked up by api().getEntity has been created before the
        // property is added.
        super.createEntities();
        MetaDataUtils.addDoubleProperty(request(), api().getEntity(entityClassName()), "processCpuLoad")
                .addConstraint(new ConstraintInfo(ConstraintType.READ_ONLY));
    }
}
