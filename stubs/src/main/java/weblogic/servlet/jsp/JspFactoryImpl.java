/*
 * Stand-in for the host's JSP runtime: hands out the page contexts of the compiled pages and the application's EL
 * setup.
 */
package weblogic.servlet.jsp;

import javax.el.ELContextListener;
import javax.el.ELResolver;
import javax.el.ExpressionFactory;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

final class JspFactoryImpl extends JspFactory {

  @Override
  public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
                                    String errorPageURL, boolean needsSession, int buffer, boolean autoflush) {
    PageContextImpl pageContext = new PageContextImpl();
    pageContext.initialize(servlet, request, response, errorPageURL, needsSession, buffer, autoflush);
    return pageContext;
  }

  @Override
  public void releasePageContext(PageContext pageContext) {
    pageContext.release();
  }

  @Override
  public JspEngineInfo getEngineInfo() {
    return new JspEngineInfo() {
      @Override
      public String getSpecificationVersion() {
        return "2.3";
      }
    };
  }

  @Override
  public JspApplicationContext getJspApplicationContext(ServletContext context) {
    return new JspApplicationContext() {
      /** No library of the pages adds a resolver or a listener. */
      @Override
      public void addELResolver(ELResolver resolver) {
      }

      @Override
      public ExpressionFactory getExpressionFactory() {
        return ELHelper.FACTORY;
      }

      // Added listeners are dropped, so none is told when a page's ELContext is created, unlike a
      // JSP container, which notifies each one.
      @Override
      public void addELContextListener(ELContextListener listener) {
      }
    };
  }
}
