/*
 * Stand-in for the host's description of a bean's singleton child bean.
 */
package weblogic.management.rest.lib.bean.resources;

public class SingletonChildBeanResourceMetaData extends BeanResourceMetaData {
}
