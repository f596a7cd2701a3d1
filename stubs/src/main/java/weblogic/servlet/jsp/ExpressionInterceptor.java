/*
 * Stand-in for the host's JSP runtime: sees each dynamic value a page writes, EL or scripting, before it is written.
 */
package weblogic.servlet.jsp;

import javax.servlet.jsp.PageContext;

public interface ExpressionInterceptor {

  enum Type { EL, Scripting }

  String intercept(String value, PageContext pageContext, Type type);
}
