/*
 * Describes a singleton descriptor bean whose entity type is an open object type labeled
 * "Descriptor", not a fixed property schema.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.resources.SingletonChildBeanResourceMetaData;

public class DescriptorBeanResourceMetaData extends SingletonChildBeanResourceMetaData {
    public TypeInfo entityType() throws Exception {
        return anyObjectType("Descriptor");
    }
}
