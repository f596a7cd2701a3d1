/*
 * Stand-in for the host's JSP runtime: evaluates a page's EL expression with the served javax.el, against the JSP
 * resolvers of the page context (implicit objects, page, request, session and application scopes, beans, maps).
 */
package weblogic.servlet.jsp;

import javax.el.ExpressionFactory;
import javax.el.FunctionMapper;
import javax.servlet.jsp.PageContext;

public final class ELHelper {

  public static final ExpressionFactory FACTORY = ExpressionFactory.newInstance();

  private ELHelper() {
  }

  public static Object evaluate(String expression, Class<?> expectedType, PageContext pageContext,
                                FunctionMapper functions) {
    PageELContext context = new PageELContext(pageContext, functions,
                                              pageContext.getELContext().getVariableMapper());
    return FACTORY.createValueExpression(context, expression, expectedType).getValue(context);
  }
}
