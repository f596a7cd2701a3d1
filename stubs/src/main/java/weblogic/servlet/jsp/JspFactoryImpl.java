/*
 * Stand-in for the host's JSP runtime: hands out the page contexts of the compiled pages and the application's EL
 * setup.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.io.UncheckedIOException;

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
    try {
      pageContext.initialize(servlet, request, response, errorPageURL, needsSession, buffer, autoflush);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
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
      @Override
      public void addELResolver(ELResolver resolver) {
        PageELContext.APPLICATION_RESOLVERS.add(resolver);
      }

      @Override
      public ExpressionFactory getExpressionFactory() {
        return ELHelper.FACTORY;
      }

      @Override
      public void addELContextListener(ELContextListener listener) {
      }
    };
  }
}
