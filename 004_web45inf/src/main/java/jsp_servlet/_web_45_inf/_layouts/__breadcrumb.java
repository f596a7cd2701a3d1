/*
 * Renders a small HTML breadcrumb fragment. It stores StaticsContainer.staticsUrl as staticsUrl,
 * stores the current Spring locale as idiomaLocale, and emits a script that copies that locale
 * into a JavaScript variable idioma. When the EL test on menu passes, it also emits an empty
 * breadcrumb div. Fixed text is pre-encoded to UTF-8 bytes and written through the ByteWriter.
 * Each JSTL tag is created, injected, driven through its start/body/end calls and then released,
 * while activeTag tracks the tag in progress so the catch block can release it on failure.
 */
package jsp_servlet._web_45_inf._layouts;

import com.ejie.x38.util.StaticsContainer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.springframework.context.i18n.LocaleContextHolder;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.ELHelper;
import weblogic.servlet.jsp.ExpressionInterceptor;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __breadcrumb extends JspBase implements StaleIndicator {
  /**
   * Walks from the given tag up through its parents, running preDestroy on each so that the whole
   * enclosing chain is cleaned up.
   */
  private static void releaseTags(PageContext pageContext, JspTag t) {
    while (t != null) {

      DependencyInjectionHelper.preDestroy(pageContext, t);

      // The parent is read before release() so the walk can still continue after the tag is
      // released; exceptions from release() are ignored so every ancestor is still visited.
      if (t instanceof Tag) {
        Tag tmp = (Tag)t;
        t = ((Tag)t).getParent();
        try {
          tmp.release();
        } catch (Exception e) {
        }
      }
      else {
        // SimpleTag has no release(), so it only gets preDestroy before moving to its parent.
        t = ((SimpleTag)t).getParent();
      }
    }
  }
  /**
   * Handles just the one tag, and unlike releaseTags it lets any exception from release()
   * propagate.
   */
  private static void releaseTag(PageContext pageContext, JspTag tag) {

    DependencyInjectionHelper.preDestroy(pageContext, tag);

    if (tag instanceof Tag) {
      ((Tag)tag).release();
    }
  }
  /**
   * Lets the container reload the page when one of the two resources checked in _staticIsStale has
   * changed.
   */
  public boolean _isStale() {
  return _staticIsStale((StaleChecker)getServletConfig().getServletContext());
  }
  public static boolean _staticIsStale(StaleChecker staleChecker) {
if(staleChecker.isResourceStale("/WEB-INF/layouts/breadCrumb.jsp", 1739782782422L, "12.2.1.4.0", "Europe/Paris")) return true;
if(staleChecker.isResourceStale("/WEB-INF/includeTemplate.inc", 1739782782704L, "12.2.1.4.0", "Europe/Paris")) return true;
  return false;
  }
  /**
   * Starts as a no-op interceptor and is replaced by the configured one in _jspInit.
   */
  private ExpressionInterceptor expressionInterceptor = JspRuntimeUtils.getNonOperExpressionInterceptor();
  /**
   * Becomes false only if UTF-8 encoding fails in toBytes; the flag is passed to
   * setInitCharacterEncoding so the writer knows whether the byte blocks (then null) can be used.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8".intern();
  private static byte[] toBytes(String block) {
    try {
      return block.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException u) {
      encodedBytesOk = false;
      return null;
    }
  }
  private static String block0 = "\r\n";
  private static final byte[] block0Bytes = toBytes(block0);
  private static String block1 = "\r\n\r\n";
  private static final byte[] block1Bytes = toBytes(block1);
  private static String block2 = "\r\n\r\n<script>\r\n	var idioma = '";
  private static final byte[] block2Bytes = toBytes(block2);
  private static String block3 = "';\r\n</script>";
  private static final byte[] block3Bytes = toBytes(block3);
  private static String block4 = "\r\n	<div id=\"ad74aTeleasistenciaWar_migas\" class=\"container-fluid mb-2 clear rup-breadCrumb_root\"></div>\r\n";
  private static final byte[] block4Bytes = toBytes(block4);
  private static JspFunctionMapper functionMapper = JspFunctionMapper.getInstance();
  protected void _jspInit() {
    expressionInterceptor = JspRuntimeUtils.getExpressionInterceptor(getServletConfig());
  }
  /**
   * Builds the response in a fixed order: blank lines, the staticsUrl variable, the locale
   * variable, the script, then the optional div.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    ServletConfig config = getServletConfig();
    config.getServletContext();
    JspWriter out = null;
    Object page = this;

    JspTag activeTag = null;

    // Gets a page context with an 8192-byte buffer, autoflush and session support.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    // The cast assumes the container's writer is a ByteWriter, and byteWriter is reassigned
    // whenever a body is pushed or popped.
    ByteWriter byteWriter = (ByteWriter)out;

    byteWriter.setInitCharacterEncoding(originalEncoding, encodedBytesOk);
    // Kept so the catch block can pop every pushed body until out is back to this writer.
    JspWriter originalOut = out;    // ByteWriter corresponding to the original out
    request.getSession(true);
    try {
      response.setContentType("text/html; charset=UTF-8");
      // Eight line breaks are written before any tag output.
      byteWriter.write(block0Bytes, block0);
      byteWriter.write(block0Bytes, block0);
      byteWriter.write(block0Bytes, block0);
      byteWriter.write(block0Bytes, block0);
      byteWriter.write(block0Bytes, block0);
      byteWriter.write(block0Bytes, block0);
      byteWriter.write(block0Bytes, block0);
      byteWriter.write(block0Bytes, block0);

SetTag staticsUrlTag = null;
int staticsUrlResult = 0;

if (staticsUrlTag == null) {
      staticsUrlTag = new SetTag();
   DependencyInjectionHelper.inject(pageContext, staticsUrlTag);
}
staticsUrlTag.setPageContext(pageContext);
staticsUrlTag.setParent(null);
staticsUrlTag.setVar((String) JspRuntimeUtils.convertType("staticsUrl", String.class, "var"));
// With no scope set, the value is stored under the name staticsUrl for the rest of the page.
staticsUrlTag.setValue(StaticsContainer.staticsUrl);
activeTag = staticsUrlTag;
staticsUrlBlock : {
try {
staticsUrlResult = staticsUrlTag.doStartTag();
if (staticsUrlTag.doEndTag() != Tag.SKIP_PAGE) {
  break staticsUrlBlock;
}

activeTag = null;
releaseTags(pageContext, staticsUrlTag);
}
finally {
// This finally also runs when break leaves the block, so the tag is released on the normal path
// too.
activeTag = staticsUrlTag.getParent();
releaseTag(pageContext, staticsUrlTag);
}
// the tag asked to skip the rest of the page
return;
}

      byteWriter.write(block1Bytes, block1);

SetTag idiomaTag = null;
int idiomaResult = 0;

if (idiomaTag == null) {
      idiomaTag = new SetTag();
   DependencyInjectionHelper.inject(pageContext, idiomaTag);
}
idiomaTag.setPageContext(pageContext);
idiomaTag.setParent(null);
// No value is set here, so the tag takes its value from the body evaluated below.
idiomaTag.setVar((String) JspRuntimeUtils.convertType("idiomaLocale", String.class, "var"));
activeTag = idiomaTag;
idiomaBlock : {
try {
idiomaResult = idiomaTag.doStartTag();
if (idiomaResult != Tag.SKIP_BODY) {
  try {
    // A buffered body pushes a BodyContent so the printed locale is captured by the tag instead of
    // reaching the response.
    if (idiomaResult == BodyTag.EVAL_BODY_BUFFERED) {
      out = pageContext.pushBody();
      byteWriter = (ByteWriter)out;
      idiomaTag.setBodyContent((BodyContent)out);
      idiomaTag.doInitBody();
    }
    do {
      // Prints the locale's toString, e.g. a Spanish/Spain locale gives "es_ES", which becomes the
      // value of idiomaLocale.
      out.print(expressionInterceptor.intercept(String.valueOf(LocaleContextHolder.getLocale()), pageContext, ExpressionInterceptor.Type.Scripting));
    } while (idiomaTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
  }
  finally {
    if (idiomaResult == BodyTag.EVAL_BODY_BUFFERED) {
      // Restores the outer writer even if printing throws, so later writes go to the response.
      out = pageContext.popBody();
      byteWriter = (ByteWriter)out;
    }
  }
}
if (idiomaTag.doEndTag() != Tag.SKIP_PAGE) {
  break idiomaBlock;
}

activeTag = null;
releaseTags(pageContext, idiomaTag);
}
finally {
activeTag = idiomaTag.getParent();
releaseTag(pageContext, idiomaTag);
}
// the tag asked to skip the rest of the page
return;
}

      byteWriter.write(block2Bytes, block2);
      // Reads idiomaLocale back through EL and writes it between the quotes of the JavaScript
      // string.
      out.write(expressionInterceptor.intercept((String) ELHelper.evaluate("${idiomaLocale}",String.class,pageContext,null), pageContext, ExpressionInterceptor.Type.EL));
      byteWriter.write(block3Bytes, block3);
      byteWriter.write(block1Bytes, block1);


IfTag menuTag = null;
int menuResult = 0;

if (menuTag == null) {
      menuTag = new IfTag();
   DependencyInjectionHelper.inject(pageContext, menuTag);
}
menuTag.setPageContext(pageContext);
JspRuntimeUtils.setParentForClassicTag(menuTag, null);
// The test is true when no menu attribute exists or when it is truthy; for example, menu set to
// false leaves out the div.
menuTag.setTest((Boolean) ELHelper.evaluate("${ menu == null or menu }",boolean.class,pageContext,functionMapper));
activeTag = menuTag;
try {
menuResult = menuTag.doStartTag();
if (menuResult != Tag.SKIP_BODY) {
  if (menuResult == BodyTag.EVAL_BODY_BUFFERED) {
    // IfTag does not implement BodyTag, so a buffered-body result is rejected.
    throw new JspTagException("Since tag class org.apache.taglibs.standard.tag.rt.core.IfTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
  }
  do {
      byteWriter.write(block4Bytes, block4);
  } while (menuTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
}
// When the end tag does not ask to skip the page, the method returns here, and the finally
// releases the tag first.
if (menuTag.doEndTag() != Tag.SKIP_PAGE) {
  return;
}

activeTag = null;
releaseTags(pageContext, menuTag);
}
finally {
activeTag = menuTag.getParent();
releaseTag(pageContext, menuTag);
}

    } catch (Throwable ex) {
       // A SkipPageException ends the page silently; any other error unwinds pushed bodies,
       // releases the tags from activeTag upward and goes to the page's error handling.
       if (!(ex instanceof SkipPageException)){
          while ((out != null) && (out != originalOut)) {
             out = pageContext.popBody();
          }
          releaseTags(pageContext, activeTag);
          pageContext.handlePageException(ex);
       }
    } finally {
       // Runs on every exit path, including the early returns, so the page context is always given
       // back.
       JspFactory.getDefaultFactory().releasePageContext(pageContext);
    }
  }
}
