/*
 * Stand-in for the host's description of a custom collection under a bean.
 */
package weblogic.management.rest.lib.bean.resources;

public abstract class CustomCollectionResourceMetaData extends CollectionResourceMetaData {
}
