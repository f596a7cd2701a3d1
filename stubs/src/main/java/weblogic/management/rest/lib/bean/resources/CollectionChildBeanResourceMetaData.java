/*
 * Stand-in for the host's description of one bean of a collection.
 */
package weblogic.management.rest.lib.bean.resources;

public class CollectionChildBeanResourceMetaData extends BeanResourceMetaData {
}
