/*
 * Stand-in for the host's JSP compiler runtime: maps the EL functions a page declares to their methods. The pages
 * here declare none, so no function resolves.
 */
package weblogic.jsp.internal.jsp;

import java.lang.reflect.Method;

import javax.el.FunctionMapper;

public final class JspFunctionMapper extends FunctionMapper {

  private static final JspFunctionMapper INSTANCE = new JspFunctionMapper();

  private JspFunctionMapper() {
  }

  public static JspFunctionMapper getInstance() {
    return INSTANCE;
  }

  @Override
  public Method resolveFunction(String prefix, String localName) {
    return null;
  }
}
