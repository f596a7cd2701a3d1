/*
 * Stand-in for the host's runtime bean of a diagnostics system resource control.
 */
package weblogic.management.runtime;

public interface WLDFSystemResourceControlRuntimeMBean {

  String getName();

  String getDescriptor();

  boolean isEnabled();

  void setEnabled(boolean enabled);
}
