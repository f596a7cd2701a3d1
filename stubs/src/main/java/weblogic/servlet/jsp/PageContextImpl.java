/*
 * Stand-in for the host's JSP runtime: the page context of one run of a compiled page. It writes through a
 * ByteWriter, pushes and pops the bodies of tags, keeps the four attribute scopes, evaluates EL through its
 * ELContext and includes other pages by paths relative to the page being run.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.BodyContent;

import com.sun.el.lang.VariableMapperImpl;

final class PageContextImpl extends PageContext {

  private final Map<String, Object> pageAttributes = new HashMap<>();
  private Servlet servlet;
  private HttpServletRequest request;
  private HttpServletResponse response;
  private JspWriter pageWriter;
  private JspWriter out;
  private ELContext elContext;

  /**
   * The errorPageURL is ignored, so handlePageException rethrows even for a page that names an
   * error page, where a JSP container forwards to that page.
   */
  @Override
  public void initialize(Servlet servlet, ServletRequest request, ServletResponse response, String errorPageURL,
                         boolean needsSession, int bufferSize, boolean autoFlush) {
    this.servlet = servlet;
    this.request = (HttpServletRequest) request;
    this.response = (HttpServletResponse) response;
    if (needsSession) {
      this.request.getSession(true);
    }
    this.pageWriter = new BodyWriter(response, bufferSize, autoFlush);
    this.out = pageWriter;
  }

  @Override
  public void release() {
    try {
      out.close();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public JspWriter getOut() {
    return out;
  }

  @Override
  public BodyContent pushBody() {
    BodyWriter body = new BodyWriter(out);
    out = body;
    return body;
  }

  @Override
  public JspWriter popBody() {
    out = ((BodyContent) out).getEnclosingWriter();
    return out;
  }

  @Override
  public void include(String relativeUrlPath) throws ServletException, IOException {
    include(relativeUrlPath, true);
  }

  /** Includes the page at the path; what it writes goes into this page's current writer, in order. */
  @Override
  public void include(String relativeUrlPath, boolean flush) throws ServletException, IOException {
    if (flush && out == pageWriter) {
      out.flush();
    }
    PrintWriter into = new PrintWriter(out);
    request.getRequestDispatcher(resolve(relativeUrlPath)).include(request, new HttpServletResponseWrapper(response) {
      @Override
      public PrintWriter getWriter() {
        return into;
      }
    });
  }

  @Override
  public void forward(String relativeUrlPath) throws ServletException, IOException {
    out.clear();
    request.getRequestDispatcher(resolve(relativeUrlPath)).forward(request, response);
  }

  /** A path without a leading slash is relative to the folder of the page being run, included or not. */
  private String resolve(String path) {
    if (path.startsWith("/")) {
      return path;
    }
    String page = (String) request.getAttribute(RequestDispatcher.INCLUDE_SERVLET_PATH);
    if (page == null) {
      page = request.getServletPath();
    }
    return page.substring(0, page.lastIndexOf('/') + 1) + path;
  }

  /** No page names an error page: the error goes on to the server. */
  @Override
  public void handlePageException(Exception e) throws ServletException, IOException {
    handlePageException((Throwable) e);
  }

  @Override
  public void handlePageException(Throwable t) throws ServletException, IOException {
    if (t instanceof ServletException) {
      throw (ServletException) t;
    }
    if (t instanceof IOException) {
      throw (IOException) t;
    }
    if (t instanceof RuntimeException) {
      throw (RuntimeException) t;
    }
    if (t instanceof Error) {
      throw (Error) t;
    }
    throw new ServletException(t);
  }

  @Override
  public ELContext getELContext() {
    if (elContext == null) {
      elContext = new PageELContext(this, null, new VariableMapperImpl());
    }
    return elContext;
  }

  @Override
  public HttpSession getSession() {
    return request.getSession(false);
  }

  @Override
  public Object getPage() {
    return servlet;
  }

  @Override
  public ServletRequest getRequest() {
    return request;
  }

  @Override
  public ServletResponse getResponse() {
    return response;
  }

  @Override
  public Exception getException() {
    return (Exception) request.getAttribute(EXCEPTION);
  }

  @Override
  public ServletConfig getServletConfig() {
    return servlet.getServletConfig();
  }

  @Override
  public ServletContext getServletContext() {
    return getServletConfig().getServletContext();
  }

  @Override
  public void setAttribute(String name, Object value) {
    setAttribute(name, value, PAGE_SCOPE);
  }

  /**
   * A scope outside the four constants goes to the application scope, and a null name is accepted,
   * where the JSP API throws IllegalArgumentException and NullPointerException.
   */
  @Override
  public void setAttribute(String name, Object value, int scope) {
    if (value == null) {
      removeAttribute(name, scope);
    } else if (scope == PAGE_SCOPE) {
      pageAttributes.put(name, value);
    } else if (scope == REQUEST_SCOPE) {
      request.setAttribute(name, value);
    } else if (scope == SESSION_SCOPE) {
      request.getSession(true).setAttribute(name, value);
    } else {
      getServletContext().setAttribute(name, value);
    }
  }

  @Override
  public Object getAttribute(String name) {
    return getAttribute(name, PAGE_SCOPE);
  }

  @Override
  public Object getAttribute(String name, int scope) {
    if (scope == PAGE_SCOPE) {
      return pageAttributes.get(name);
    }
    if (scope == REQUEST_SCOPE) {
      return request.getAttribute(name);
    }
    if (scope == SESSION_SCOPE) {
      return getSession() == null ? null : getSession().getAttribute(name);
    }
    return getServletContext().getAttribute(name);
  }

  @Override
  public Object findAttribute(String name) {
    int scope = getAttributesScope(name);
    return scope == 0 ? null : getAttribute(name, scope);
  }

  @Override
  public void removeAttribute(String name) {
    for (int scope = PAGE_SCOPE; scope <= APPLICATION_SCOPE; scope++) {
      removeAttribute(name, scope);
    }
  }

  @Override
  public void removeAttribute(String name, int scope) {
    if (scope == PAGE_SCOPE) {
      pageAttributes.remove(name);
    } else if (scope == REQUEST_SCOPE) {
      request.removeAttribute(name);
    } else if (scope == SESSION_SCOPE) {
      if (getSession() != null) {
        getSession().removeAttribute(name);
      }
    } else {
      getServletContext().removeAttribute(name);
    }
  }

  /** The first scope, page to application, holding the name; 0 when none does. */
  @Override
  public int getAttributesScope(String name) {
    for (int scope = PAGE_SCOPE; scope <= APPLICATION_SCOPE; scope++) {
      if (getAttribute(name, scope) != null) {
        return scope;
      }
    }
    return 0;
  }

  @Override
  public Enumeration<String> getAttributeNamesInScope(int scope) {
    if (scope == PAGE_SCOPE) {
      return Collections.enumeration(pageAttributes.keySet());
    }
    if (scope == REQUEST_SCOPE) {
      return request.getAttributeNames();
    }
    if (scope == SESSION_SCOPE) {
      return getSession() == null ? Collections.emptyEnumeration() : getSession().getAttributeNames();
    }
    return getServletContext().getAttributeNames();
  }

  /** The EL API before javax.el, which the pages do not use: they evaluate through getELContext. */
  @Override
  @SuppressWarnings("deprecation")
  public ExpressionEvaluator getExpressionEvaluator() {
    return null;
  }

  /**
   * Returns null, where a JSP container returns a resolver of the page's scoped and implicit
   * objects.
   */
  @Override
  @SuppressWarnings("deprecation")
  public VariableResolver getVariableResolver() {
    return null;
  }
}
