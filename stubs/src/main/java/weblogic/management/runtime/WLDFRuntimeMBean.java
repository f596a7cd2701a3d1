/*
 * Stand-in for the host's runtime bean of a server's diagnostics.
 */
package weblogic.management.runtime;

public interface WLDFRuntimeMBean {

  String getName();

  WLDFSystemResourceControlRuntimeMBean[] getWLDFSystemResourceControlRuntimes();

  WLDFSystemResourceControlRuntimeMBean createWLDFSystemResourceControl(String name, String descriptor);
}
