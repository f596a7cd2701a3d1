/*
 * Stand-in for the host's description of a custom singleton child of a bean.
 */
package weblogic.management.rest.lib.bean.resources;

public abstract class CustomSingletonChildResourceMetaData extends ResourceMetaData {
}
