/*
 * Stand-in for the host's description of an item resource that is not a bean's.
 */
package weblogic.management.rest.lib.bean.resources;

public abstract class ItemResourceMetaData extends ResourceMetaData {
}
