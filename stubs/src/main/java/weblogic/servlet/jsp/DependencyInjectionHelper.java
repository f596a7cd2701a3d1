/*
 * Stand-in for the host's JSP runtime: resource injection into a tag handler after it is made, and its pre-destroy
 * call before release. The tags the pages use declare no resources nor life-cycle methods, so both have nothing to do.
 */
package weblogic.servlet.jsp;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

public final class DependencyInjectionHelper {

  private DependencyInjectionHelper() {
  }

  public static void inject(PageContext pageContext, JspTag tag) {
  }

  public static void preDestroy(PageContext pageContext, JspTag tag) {
  }
}
