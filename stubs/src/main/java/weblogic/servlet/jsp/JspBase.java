/*
 * Stand-in for the host's JSP runtime: the base class of the pages compiled to servlets. init runs the page's
 * _jspInit, each request its _jspService; the first page loaded installs the runtime's JspFactory.
 */
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;
import javax.servlet.jsp.JspFactory;

public abstract class JspBase extends HttpServlet implements HttpJspPage {

  private static final long serialVersionUID = 1L;

  static {
    if (JspFactory.getDefaultFactory() == null) {
      JspFactory.setDefaultFactory(new JspFactoryImpl());
    }
  }

  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    jspInit();
  }

  @Override
  public void jspInit() {
    _jspInit();
  }

  protected void _jspInit() {
  }

  @Override
  public void jspDestroy() {
  }

  @Override
  protected void service(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    _jspService(request, response);
  }
}
