/*
 * Stand-in for the host's JSP runtime: tells whether a page's source file changed since it was compiled.
 */
package weblogic.servlet.jsp;

public interface StaleChecker {

  boolean isResourceStale(String resource, long compiledLastModified, String release, String timeZone);
}
