/*
 * Stand-in for the host's description of the create form of a custom collection's items: GET only.
 */
package weblogic.management.rest.lib.bean.resources;

public abstract class CustomCollectionChildCreateFormResourceMetaData extends ResourceMetaData {
}
