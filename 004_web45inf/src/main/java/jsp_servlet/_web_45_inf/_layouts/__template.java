/*
 * Renders a shared HTML page layout. Fixed markup is written as pre-encoded UTF-8 byte blocks, and
 * a statics base URL is stored in page scope and echoed into stylesheet and icon links. A Spring
 * message tag fills the title, and Tiles insertAttribute tags fill named slots: header, menu,
 * breadCrumb, content, footer, base-includes and includes. _jspService writes everything in one
 * fixed order and hands each tag to a _jsp__tagN helper, which returns true when the rest of the
 * page must be skipped. _isStale and _staticIsStale let the container ask whether any of four
 * listed resources changed.
 */
package jsp_servlet._web_45_inf._layouts;

import com.ejie.x38.util.StaticsContainer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.ELHelper;
import weblogic.servlet.jsp.ExpressionInterceptor;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

public final class __template extends JspBase implements StaleIndicator{

  /**
   * Walks from the given tag up through its ancestors, running the pre-destroy hook on each tag.
   * It calls release() only on classic Tag instances and ignores any exception from it, so one
   * failing tag does not stop the walk. SimpleTag instances are only stepped past through
   * getParent(). A null tag does nothing.
   */
  private static  void _releaseTags(PageContext pageContext, JspTag t) {
    while (t != null) {
        DependencyInjectionHelper.preDestroy(pageContext, t);
        if (t instanceof Tag) {
            Tag tmp = (Tag)t;
            // The parent is fetched before release() is called, so the walk does not rely on any
            // state that release() may reset.
            t = ((Tag)t).getParent();	
            try {
               tmp.release();
            } catch (Exception e) {}  
        } else
            t = ((SimpleTag)t).getParent();	  
    }
  }


  /**
   * Releases only this one tag, not its ancestors. Unlike _releaseTags, an exception from
   * release() propagates to the caller.
   */
  private static void _releaseTagDIHelper(PageContext pageContext, JspTag tag) {
    DependencyInjectionHelper.preDestroy(pageContext, tag);
    if (tag instanceof Tag) {
      ((Tag)tag).release();
    }
  }

  public boolean _isStale() {
    // Assumes the container's servlet context implements StaleChecker; any other context type
    // makes this cast throw ClassCastException.
    return _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());
  }

  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    // Checks the layout page first, then three include files, and returns true at the first one
    // the checker reports stale. Each check passes a fixed long stamp, a version string and a
    // time-zone id for the checker to compare against.
    if (sci.isResourceStale("/WEB-INF/layouts/template.jsp", 1705512096623L, "12.2.1.4.0", "Europe/Paris")){
      return true;
    }
    if (sci.isResourceStale("/WEB-INF/includeTemplate.inc", 1705512096484L, "12.2.1.4.0", "Europe/Paris")){
      return true;
    }
    if (sci.isResourceStale("/WEB-INF/layouts/includes/rup.styles.inc", 1705512096635L, "12.2.1.4.0", "Europe/Paris")){
      return true;
    }
    if (sci.isResourceStale("/WEB-INF/layouts/includes/af20a.styles.inc", 1705512096640L, "12.2.1.4.0", "Europe/Paris")){
      return true;
    }
    return false;
  }
  /**
   * Starts as a no-op interceptor so expression output works before _jspInit runs; _jspInit then
   * replaces it with one built from the servlet config.
   */
  private ExpressionInterceptor _jsp_expressionInterceptor = JspRuntimeUtils.getNonOperExpressionInterceptor();




    /**
     * Cleared by _getBytes when UTF-8 encoding fails, and later passed to setInitCharacterEncoding
     * so the writer knows whether the byte arrays are usable.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
      private static final String _WL_ORIGINAL_ENCODING = "UTF-8".intern();
      /**
       * These static fields are initialised in textual order, so the flag and encoding name must
       * stay above every _getBytes call. Moved below, the encoding name would still be null when
       * getBytes runs, and the later initialiser would reset the flag to true.
       */
      private static byte[] _getBytes(String block) {
        try {
          return block.getBytes(_WL_ORIGINAL_ENCODING);
        }  catch (java.io.UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
      }
      /**
       * Each text block is kept both as a String and as its bytes, and ByteWriter.write receives
       * both. Editing the markup only means editing the String, since its byte array is derived
       * from it. Block1, a single CRLF, is reused many times.
       */
      private static String _wl_block0 ="<!doctype html>\r\n \r\n";
      private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

      private static String _wl_block1 ="\r\n";
      private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

      /**
       * Ends inside the title element, so the message tag's output becomes the page title text.
       */
      private static String _wl_block2 ="\r\n\r\n<html class=\"no-js\" lang=\"es\">\r\n<head>\r\n\r\n\t<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\" />\r\n\t<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\r\n\t<title>";
      private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

      private static String _wl_block3 ="</title>\r\n\t<meta name=\"description\" content=\"\">\r\n  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\r\n\r\n\t";
      private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

      private static String _wl_block4 ="\r\n\t";
      private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

      private static String _wl_block5 ="\r\n  \r\n";
      private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

      private static String _wl_block6 ="\r\n\r\n";
      private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

      /**
       * Ends inside an href attribute; the statics URL is written between this block and block8.
       * For example, a statics URL of "/static" yields "/static/rup/css/rup.css".
       */
      private static String _wl_block7 ="\r\n<link href=\"";
      private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

      private static String _wl_block8 ="/rup/css/rup.css\" rel=\"stylesheet\" type=\"text/css\" />\r\n\r\n";
      private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

      /**
       * Like block7, this block and block10 each end inside an href attribute, so the statics URL
       * written after them prefixes the favicon and stylesheet paths.
       */
      private static String _wl_block9 ="\r\n\r\n<!-- Icono -->\r\n<link rel=\"shortcut icon\" href=\"";
      private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

      private static String _wl_block10 ="/af20a/favicon.ico\">\r\n\r\n<!-- CSS personalizado -->\r\n<link href=\"";
      private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

      private static String _wl_block11 ="/af20a/styles/af20a.css\" rel=\"stylesheet\" type=\"text/css\" />";
      private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

      /**
       * Ends just before the header slot, inside the container div that block20 closes.
       */
      private static String _wl_block12 ="\r\n\t\r\n\t<script>\r\n\t\t// Habilitar el env\u00edo de trazas a PIB.\r\n\t\twindow.IS_EJIE = true;\r\n\t</script>\r\n</head>\r\n<body>\r\n\t<div class=\"contenedor\">\r\n\t\t<!-- Cabecera -->\r\n\t\t";
      private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

      private static String _wl_block13 ="\r\n\r\n\t\t<!-- Idioma -->\r\n\t\t";
      private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

      private static String _wl_block14 ="\r\n\r\n\t\t<!-- Menu -->\r\n\t\t";
      private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

      private static String _wl_block15 ="\r\n\r\n\t\t<!-- Migas de pan -->\r\n\t\t";
      private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

      /**
       * Opens the content div; the content slot is written inside it and block17 closes it.
       */
      private static String _wl_block16 ="\r\n\r\n\t\t<!-- Contenidos -->\r\n\t\t<div id=\"af20aNISWar_content\" class=\"m-0 m-md-3 p-4 clear\" >\r\n\t\t\t";
      private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

      private static String _wl_block17 ="\r\n\t\t</div>\r\n\r\n\t\t<!-- Pie -->\r\n\t\t";
      private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

      private static String _wl_block18 ="\r\n\r\n\t\t<!-- Includes JS -->\r\n\t\t";
      private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

      private static String _wl_block19 ="\r\n\t\t";
      private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

      /**
       * Closes the container, body and html elements. It is written only if no earlier tag asked
       * to skip the page.
       */
      private static String _wl_block20 ="\r\n\t</div>\r\n</body>\r\n</html>";
      private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

  private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();
  /**
   * Every EL output in _jspService passes through this field, so this interceptor governs how the
   * statics URL is written.
   */
  protected void _jspInit() {
    this._jsp_expressionInterceptor = JspRuntimeUtils.getExpressionInterceptor(this.getServletConfig());
  }


    /**
     * Writes the page top to bottom: text blocks, then the c:set tag, then title and slot helpers
     * interleaved with more blocks. Any helper returning true ends output early, and the finally
     * block still releases the page context.
     */
    public void _jspService(HttpServletRequest request,  HttpServletResponse response) throws ServletException, java.io.IOException {
    ServletConfig config = getServletConfig();
    config.getServletContext();
    JspTag _activeTag = null;
    Object page = this;
    JspWriter out = null;
    // Arguments are: no error page URL, a session required, an 8192-byte buffer and autoflush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    // The cast requires the container's writer to be a ByteWriter, which is needed to write the
    // pre-encoded byte blocks.
    ByteWriter _bw = (ByteWriter)out;
    _bw.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING, _WL_ENCODED_BYTES_OK);

    JspWriter _originalOut = out;
    // Creates a session if the request has none.
    request.getSession(true);

    
    try {
      response.setContentType("text/html; charset=UTF-8");
      _bw.write(_wl_block0Bytes, _wl_block0);
      _bw.write(_wl_block1Bytes, _wl_block1);
      _bw.write(_wl_block1Bytes, _wl_block1);
      _bw.write(_wl_block1Bytes, _wl_block1);
      _bw.write(_wl_block1Bytes, _wl_block1);
      _bw.write(_wl_block1Bytes, _wl_block1);
      _bw.write(_wl_block1Bytes, _wl_block1);
      _bw.write(_wl_block1Bytes, _wl_block1);
      // A c:set tag stores StaticsContainer.staticsUrl under the name "staticsUrl". It has to run
      // before the three ${staticsUrl} evaluations below, which read that variable.
      org.apache.taglibs.standard.tag.rt.core.SetTag __jsp_tag_0 = null;

int result0 = 0;
if ( __jsp_tag_0 == null ) {
__jsp_tag_0 = new org.apache.taglibs.standard.tag.rt.core.SetTag();
DependencyInjectionHelper.inject(pageContext, __jsp_tag_0);}
__jsp_tag_0.setPageContext(pageContext);
__jsp_tag_0.setParent(null);
__jsp_tag_0.setVar((java.lang.String)JspRuntimeUtils.convertType("staticsUrl", java.lang.String.class, "var"));
__jsp_tag_0.setValue(StaticsContainer.staticsUrl);
_activeTag = __jsp_tag_0;
try {

result0 = __jsp_tag_0.doStartTag();
// A SKIP_PAGE result from doEndTag releases the tag chain and returns without writing anything
// further.
if ( __jsp_tag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE  ) {
_activeTag = null;
_releaseTags(pageContext, __jsp_tag_0);
return;
} 
} finally {
// Runs whether or not the tag ended normally, restoring the active tag to the tag's parent, which
// is null here.
_activeTag = __jsp_tag_0.getParent();
_releaseTagDIHelper(pageContext, __jsp_tag_0);
}
      _bw.write(_wl_block1Bytes, _wl_block1);
    _bw.write(_wl_block2Bytes, _wl_block2);
// The title helper returns true only when its tag's doEndTag returned SKIP_PAGE, and returning
// here stops all further output.
if(_jsp__tag1(request, response,pageContext,_activeTag,null))
return;
      _bw.write(_wl_block3Bytes, _wl_block3);
      _bw.write(_wl_block4Bytes, _wl_block4);
      _bw.write(_wl_block5Bytes, _wl_block5);
      _bw.write(_wl_block6Bytes, _wl_block6);
      _bw.write(_wl_block7Bytes, _wl_block7);
      // Evaluates ${staticsUrl} as a String and passes it through the interceptor before writing
      // it into the open href.
      out.write(_jsp_expressionInterceptor.intercept((String)ELHelper.evaluate("${staticsUrl}",java.lang.String.class,pageContext,null),pageContext,ExpressionInterceptor.Type.EL));
      _bw.write(_wl_block8Bytes, _wl_block8);
      _bw.write(_wl_block1Bytes, _wl_block1);
      _bw.write(_wl_block4Bytes, _wl_block4);
      _bw.write(_wl_block1Bytes, _wl_block1);
      _bw.write(_wl_block4Bytes, _wl_block4);
      _bw.write(_wl_block4Bytes, _wl_block4);
      _bw.write(_wl_block9Bytes, _wl_block9);
      out.write(_jsp_expressionInterceptor.intercept((String)ELHelper.evaluate("${staticsUrl}",java.lang.String.class,pageContext,null),pageContext,ExpressionInterceptor.Type.EL));
      _bw.write(_wl_block10Bytes, _wl_block10);
      out.write(_jsp_expressionInterceptor.intercept((String)ELHelper.evaluate("${staticsUrl}",java.lang.String.class,pageContext,null),pageContext,ExpressionInterceptor.Type.EL));
      _bw.write(_wl_block11Bytes, _wl_block11);
      _bw.write(_wl_block12Bytes, _wl_block12);
// The header slot. Each insertAttribute helper from here down always returns false, so these
// checks only return early if that changes.
if(_jsp__tag2(request, response,pageContext,_activeTag,null))
return;
      _bw.write(_wl_block13Bytes, _wl_block13);
      _bw.write(_wl_block14Bytes, _wl_block14);
if(_jsp__tag3(request, response,pageContext,_activeTag,null))
return;
      _bw.write(_wl_block15Bytes, _wl_block15);
if(_jsp__tag4(request, response,pageContext,_activeTag,null))
return;
      _bw.write(_wl_block16Bytes, _wl_block16);
if(_jsp__tag5(request, response,pageContext,_activeTag,null))
return;
      _bw.write(_wl_block17Bytes, _wl_block17);
if(_jsp__tag6(request, response,pageContext,_activeTag,null))
return;
      _bw.write(_wl_block18Bytes, _wl_block18);
if(_jsp__tag7(request, response,pageContext,_activeTag,null))
return;
      _bw.write(_wl_block19Bytes, _wl_block19);
if(_jsp__tag8(request, response,pageContext,_activeTag,null))
return;
      _bw.write(_wl_block20Bytes, _wl_block20);
    } catch (Throwable ex) {
      // A SkipPageException ends the page without further handling. Any other throwable pops
      // nested body writers back to the original, releases the active tag chain, and is passed to
      // handlePageException.
      if (!(ex instanceof javax.servlet.jsp.SkipPageException)) {
        while (out != null && out != _originalOut) out = pageContext.popBody();
        _releaseTags(pageContext,_activeTag);
        pageContext.handlePageException(ex);
      }
    } finally {
      // The page context goes back to the factory on every path, including the early returns
      // above.
      JspFactory.getDefaultFactory().releasePageContext(pageContext);
    }
  }

/**
 * Writes the message for code "app.title" through Spring's MessageTag. It returns true only when
 * doEndTag returns SKIP_PAGE, and false otherwise.
 */
private boolean _jsp__tag1(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response,PageContext pageContext,JspTag activeTag,JspTag parent) throws Throwable {
    JspTag _activeTag = activeTag;
    JspWriter out = pageContext.getOut();
    ByteWriter _bw   = (ByteWriter)out;

    org.springframework.web.servlet.tags.MessageTag __jsp_tag_1 = null;

    int result1 = 0;
    boolean skipPage1 = false;

      if ( __jsp_tag_1 == null ) {
        __jsp_tag_1 = new org.springframework.web.servlet.tags.MessageTag();
        DependencyInjectionHelper.inject(pageContext, __jsp_tag_1);}
      __jsp_tag_1.setPageContext(pageContext);
      JspRuntimeUtils.setParentForClassicTag(__jsp_tag_1, parent);
      __jsp_tag_1.setCode((java.lang.String)JspRuntimeUtils.convertType("app.title", java.lang.String.class, "code"));
      _activeTag = __jsp_tag_1;
try {
  try {
    result1 = __jsp_tag_1.doStartTag();
    // SKIP_BODY means the body is skipped. Buffered body evaluation is refused because this tag
    // is handled as a plain Tag.
    if (result1 != Tag.SKIP_BODY) {
      if(result1 == BodyTag.EVAL_BODY_BUFFERED)
        throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      
    }
    if ( __jsp_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE  ) {
      _activeTag = null;
      skipPage1 = true;
      return true;
    } 
  } finally {
    _activeTag = __jsp_tag_1.getParent();
    skipPage1 = false;
  }
} catch (Throwable t) { 
  // Any throwable from doStartTag or doEndTag is handed to the tag's doCatch instead of
  // propagating directly. Whatever doCatch throws reaches the catch block in _jspService.
  __jsp_tag_1.doCatch(t);
} finally {
  // doFinally runs on every path before the tag is released.
  __jsp_tag_1.doFinally();
  if ( !skipPage1 ) {
    DependencyInjectionHelper.preDestroy(pageContext, __jsp_tag_1);
    __jsp_tag_1.release();
  } else {
    _releaseTags(pageContext,__jsp_tag_1);
  }	
}

return false;
}

/**
 * Inserts the Tiles attribute "header" at the current writer. InsertAttributeTag is used as a
 * SimpleTag: it gets a JSP context, an optional parent and a name, and then doTag renders it.
 * Exceptions from doTag propagate to _jspService.
 */
private boolean _jsp__tag2(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response,PageContext pageContext,JspTag activeTag,JspTag parent) throws Throwable {
    JspTag _activeTag = activeTag;
    JspWriter out = pageContext.getOut();
    ByteWriter _bw   = (ByteWriter)out;

    org.apache.tiles.jsp.taglib.InsertAttributeTag __jsp_tag_2 = null;

    int result2 = 0;
    if ( __jsp_tag_2 == null ) {
      __jsp_tag_2 = new org.apache.tiles.jsp.taglib.InsertAttributeTag();
      DependencyInjectionHelper.inject(pageContext, __jsp_tag_2);}
    __jsp_tag_2.setJspContext(pageContext);
    // _jspService always passes null here, so the parent is never set.
    if ( parent != null ) {
      __jsp_tag_2.setParent(parent);
    }
    __jsp_tag_2.setName((java.lang.String)JspRuntimeUtils.convertType("header", java.lang.String.class, "name"));
 __jsp_tag_2.doTag();
DependencyInjectionHelper.preDestroy(pageContext, __jsp_tag_2);return false;
}

/**
 * Same steps as _jsp__tag2, for the "menu" attribute written after the menu marker.
 */
private boolean _jsp__tag3(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response,PageContext pageContext,JspTag activeTag,JspTag parent) throws Throwable {
    JspTag _activeTag = activeTag;
    JspWriter out = pageContext.getOut();
    ByteWriter _bw   = (ByteWriter)out;

    org.apache.tiles.jsp.taglib.InsertAttributeTag __jsp_tag_3 = null;

    int result3 = 0;
    if ( __jsp_tag_3 == null ) {
      __jsp_tag_3 = new org.apache.tiles.jsp.taglib.InsertAttributeTag();
      DependencyInjectionHelper.inject(pageContext, __jsp_tag_3);}
    __jsp_tag_3.setJspContext(pageContext);
    if ( parent != null ) {
      __jsp_tag_3.setParent(parent);
    }
    __jsp_tag_3.setName((java.lang.String)JspRuntimeUtils.convertType("menu", java.lang.String.class, "name"));
 __jsp_tag_3.doTag();
DependencyInjectionHelper.preDestroy(pageContext, __jsp_tag_3);return false;
}

/**
 * Same steps as _jsp__tag2, for the "breadCrumb" attribute placed before the content div.
 */
private boolean _jsp__tag4(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response,PageContext pageContext,JspTag activeTag,JspTag parent) throws Throwable {
    JspTag _activeTag = activeTag;
    JspWriter out = pageContext.getOut();
    ByteWriter _bw   = (ByteWriter)out;

    org.apache.tiles.jsp.taglib.InsertAttributeTag __jsp_tag_4 = null;

    int result4 = 0;
    if ( __jsp_tag_4 == null ) {
      __jsp_tag_4 = new org.apache.tiles.jsp.taglib.InsertAttributeTag();
      DependencyInjectionHelper.inject(pageContext, __jsp_tag_4);}
    __jsp_tag_4.setJspContext(pageContext);
    if ( parent != null ) {
      __jsp_tag_4.setParent(parent);
    }
    __jsp_tag_4.setName((java.lang.String)JspRuntimeUtils.convertType("breadCrumb", java.lang.String.class, "name"));
 __jsp_tag_4.doTag();
DependencyInjectionHelper.preDestroy(pageContext, __jsp_tag_4);return false;
}

/**
 * Same steps as _jsp__tag2, for the "content" attribute rendered inside the content div.
 */
private boolean _jsp__tag5(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response,PageContext pageContext,JspTag activeTag,JspTag parent) throws Throwable {
    JspTag _activeTag = activeTag;
    JspWriter out = pageContext.getOut();
    ByteWriter _bw   = (ByteWriter)out;

    org.apache.tiles.jsp.taglib.InsertAttributeTag __jsp_tag_5 = null;

    int result5 = 0;
    if ( __jsp_tag_5 == null ) {
      __jsp_tag_5 = new org.apache.tiles.jsp.taglib.InsertAttributeTag();
      DependencyInjectionHelper.inject(pageContext, __jsp_tag_5);}
    __jsp_tag_5.setJspContext(pageContext);
    if ( parent != null ) {
      __jsp_tag_5.setParent(parent);
    }
    __jsp_tag_5.setName((java.lang.String)JspRuntimeUtils.convertType("content", java.lang.String.class, "name"));
 __jsp_tag_5.doTag();
DependencyInjectionHelper.preDestroy(pageContext, __jsp_tag_5);return false;
}

/**
 * Same steps as _jsp__tag2, for the "footer" attribute written after the content div closes.
 */
private boolean _jsp__tag6(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response,PageContext pageContext,JspTag activeTag,JspTag parent) throws Throwable {
    JspTag _activeTag = activeTag;
    JspWriter out = pageContext.getOut();
    ByteWriter _bw   = (ByteWriter)out;

    org.apache.tiles.jsp.taglib.InsertAttributeTag __jsp_tag_6 = null;

    int result6 = 0;
    if ( __jsp_tag_6 == null ) {
      __jsp_tag_6 = new org.apache.tiles.jsp.taglib.InsertAttributeTag();
      DependencyInjectionHelper.inject(pageContext, __jsp_tag_6);}
    __jsp_tag_6.setJspContext(pageContext);
    if ( parent != null ) {
      __jsp_tag_6.setParent(parent);
    }
    __jsp_tag_6.setName((java.lang.String)JspRuntimeUtils.convertType("footer", java.lang.String.class, "name"));
 __jsp_tag_6.doTag();
DependencyInjectionHelper.preDestroy(pageContext, __jsp_tag_6);return false;
}

/**
 * Same steps as _jsp__tag2, for the "base-includes" attribute written after the includes marker.
 */
private boolean _jsp__tag7(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response,PageContext pageContext,JspTag activeTag,JspTag parent) throws Throwable {
    JspTag _activeTag = activeTag;
    JspWriter out = pageContext.getOut();
    ByteWriter _bw   = (ByteWriter)out;

    org.apache.tiles.jsp.taglib.InsertAttributeTag __jsp_tag_7 = null;

    int result7 = 0;
    if ( __jsp_tag_7 == null ) {
      __jsp_tag_7 = new org.apache.tiles.jsp.taglib.InsertAttributeTag();
      DependencyInjectionHelper.inject(pageContext, __jsp_tag_7);}
    __jsp_tag_7.setJspContext(pageContext);
    if ( parent != null ) {
      __jsp_tag_7.setParent(parent);
    }
    __jsp_tag_7.setName((java.lang.String)JspRuntimeUtils.convertType("base-includes", java.lang.String.class, "name"));
 __jsp_tag_7.doTag();
DependencyInjectionHelper.preDestroy(pageContext, __jsp_tag_7);return false;
}

/**
 * Same steps as _jsp__tag2, for the "includes" attribute, which is the last slot before block20
 * closes the document.
 */
private boolean _jsp__tag8(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response,PageContext pageContext,JspTag activeTag,JspTag parent) throws Throwable {
    JspTag _activeTag = activeTag;
    JspWriter out = pageContext.getOut();
    ByteWriter _bw   = (ByteWriter)out;

    org.apache.tiles.jsp.taglib.InsertAttributeTag __jsp_tag_8 = null;

    int result8 = 0;
    if ( __jsp_tag_8 == null ) {
      __jsp_tag_8 = new org.apache.tiles.jsp.taglib.InsertAttributeTag();
      DependencyInjectionHelper.inject(pageContext, __jsp_tag_8);}
    __jsp_tag_8.setJspContext(pageContext);
    if ( parent != null ) {
      __jsp_tag_8.setParent(parent);
    }
    __jsp_tag_8.setName((java.lang.String)JspRuntimeUtils.convertType("includes", java.lang.String.class, "name"));
 __jsp_tag_8.doTag();
DependencyInjectionHelper.preDestroy(pageContext, __jsp_tag_8);return false;
}
}
