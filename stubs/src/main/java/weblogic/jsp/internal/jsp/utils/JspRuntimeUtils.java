/*
 * Stand-in for the host's JSP compiler runtime: the helpers the compiled pages call for tag attributes, tag parents
 * and the interceptor of written expressions.
 */
package weblogic.jsp.internal.jsp.utils;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import weblogic.servlet.jsp.ELHelper;
import weblogic.servlet.jsp.ExpressionInterceptor;

public final class JspRuntimeUtils {

  private static final ExpressionInterceptor NON_OPER = (value, pageContext, type) -> value;

  private JspRuntimeUtils() {
  }

  /** A tag attribute's literal value, coerced to the attribute's type by the EL rules. */
  public static Object convertType(String value, Class<?> type, String attribute) {
    return ELHelper.FACTORY.coerceToType(value, type);
  }

  public static ExpressionInterceptor getNonOperExpressionInterceptor() {
    return NON_OPER;
  }

  /** The interceptor configured for the page; this server configures none, so values are written as they are. */
  public static ExpressionInterceptor getExpressionInterceptor(ServletConfig config) {
    return NON_OPER;
  }

  /** A classic tag's parent: a simple tag parent is seen through a TagAdapter. */
  public static void setParentForClassicTag(Tag tag, JspTag parent) {
    tag.setParent(parent instanceof SimpleTag ? new TagAdapter((SimpleTag) parent) : (Tag) parent);
  }
}
