/*
 * Renders an HTML fragment of inline scripts and script tags that other layouts can include. It
 * first sets two page-scoped variables with JSTL set tags: the statics URL and the current locale.
 * It then writes a fixed sequence of UTF-8 text blocks, inserting EL and scripting values between
 * them: the locale, the context path, the statics URL, Spring MVC settings, the logged-in user's
 * name, a session-destroy value and a profile flag. _jspService sends all output through one
 * ByteWriter, repointing it while a tag body is buffered and restoring it afterwards. The
 * staleness methods report whether the page or its three includes changed, and the two release
 * helpers clean up tag handlers on normal end, page skip or failure.
 */
package jsp_servlet._web_45_inf._layouts;

import com.ejie.ad74a.util.comun.UtilSeguridad;
import com.ejie.x38.util.StaticsContainer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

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

/**
 * The static text blocks and their encoded bytes are shared by every instance.
 * expressionInterceptor is per instance and is replaced once in _jspInit, before requests are
 * served.
 */
public final class __base_45_includes extends JspBase implements StaleIndicator {
  /**
   * Walks from the given handler up through its parents, running pre-destroy on each one and
   * calling release only on classic Tag handlers. An exception from release is swallowed so the
   * walk still reaches the outermost ancestor. SimpleTag handlers are only stepped over through
   * getParent. A null start does nothing.
   */
  private static void _releaseTags(PageContext pageContext,JspTag t) {
    while (t!=null) {
      DependencyInjectionHelper.preDestroy(pageContext,t);
      if (t instanceof Tag)  {
        Tag t2 = (Tag)t;
        // The parent is read before release because release may reset the handler's state,
        // including its parent link.
        t = ((Tag)t).getParent();
        try { t2.release(); } catch (Exception e) { }
      }
      else {
        t = ((SimpleTag)t).getParent();
      }
    }
  }

  /**
   * Cleans up a single handler without walking its parents; unlike _releaseTags, an exception
   * thrown by release propagates to the caller.
   */
  private static void _releaseTagDIHelper(PageContext pageContext,JspTag t) {
    DependencyInjectionHelper.preDestroy(pageContext,t);
    if (t instanceof Tag)  {
      ((Tag)t).release();
    }
  }

  /**
   * Casts the servlet context to StaleChecker, so this assumes the container's context implements
   * that interface.
   */
  public boolean _isStale() {
    return _staticIsStale((StaleChecker) getServletConfig().getServletContext());
  }

  /**
   * Checks the page first and then its three included resources, returning true at the first one
   * reported stale. Each check passes that resource's recorded timestamp, release string and time
   * zone as given.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    if (checker.isResourceStale("/WEB-INF/layouts/base-includes.jsp", 1739782782397L, "12.2.1.4.0", "Europe/Paris")) {
        return true;
    }
    if (checker.isResourceStale("/WEB-INF/includeTemplate.inc", 1739782782704L, "12.2.1.4.0", "Europe/Paris")) {
        return true;
    }
    if (checker.isResourceStale("/WEB-INF/layouts/includes/rup.scripts.inc", 1739782782443L, "12.2.1.4.0", "Europe/Paris")) {
        return true;
    }
    if (checker.isResourceStale("/WEB-INF/layouts/includes/ad74a.scripts.inc", 1739782782460L, "12.2.1.4.0", "Europe/Paris")) {
        return true;
    }
    return false;
  }

  /**
   * Starts as a no-op interceptor so the field is usable even before _jspInit installs the
   * configured one.
   */
  private ExpressionInterceptor expressionInterceptor = JspRuntimeUtils.getNonOperExpressionInterceptor();

  /**
   * Cleared by _getBytes if UTF-8 encoding fails, and handed to the writer in _jspService together
   * with the encoding name.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8".intern();

  /**
   * Runs during static initialisation for each block. On UnsupportedEncodingException it returns
   * null and records the failure instead of throwing from a static initializer.
   */
  private static byte[] _getBytes(String s) {
    try { return s.getBytes(originalEncoding); }
    catch(UnsupportedEncodingException e) { encodedBytesOk = false; return null; }
  }

  /**
   * Each block is kept both as a String and as its UTF-8 bytes, and both forms are passed together
   * to ByteWriter.write.
   */
  private static String block0 =  "\r\n \r\n"
  ;
  private static final byte[] block0Bytes = _getBytes(__base_45_includes.block0);
  private static String block1 =  "\r\n"
  ;
  private static final byte[] block1Bytes = _getBytes(__base_45_includes.block1);
  private static String block2 =  "\r\n\r\n"
  ;
  private static final byte[] block2Bytes = _getBytes(__base_45_includes.block2);
  /**
   * Blocks 3 and 4 wrap the idiomaLocale value in single quotes as the JavaScript variable idioma.
   */
  private static String block3 =  "\r\n\r\n<script>\r\n\tvar idioma = '"
  ;
  private static final byte[] block3Bytes = _getBytes(__base_45_includes.block3);
  private static String block4 =  "';\r\n</script>"
  ;
  private static final byte[] block4Bytes = _getBytes(__base_45_includes.block4);
  /**
   * Blocks 5 to 17 build one script element of global assignments, and each block ends where a
   * runtime value is inserted. In order the values are: a flag, the context path, the statics URL
   * twice (RUP appends /rup), the layout, the cookie name, the parameter name, the available
   * languages, the default language, the user's full name, the session-destroy value and the SSB
   * profile flag.
   */
  private static String block5 =  "\r\n\r\n<!-- Include de los elementos comunes -->\r\n<script type=\"text/javascript\">\r\n\t// Añadir una variable para determinar si se hacen o no las trazas\r\n\tIS_EJIE = '"
  ;
  private static final byte[] block5Bytes = _getBytes(__base_45_includes.block5);
  private static String block6 =  "',\r\n\tAPP_RESOURCES = 'ad74a',\r\n\tCTX_PATH = '"
  ;
  private static final byte[] block6Bytes = _getBytes(__base_45_includes.block6);
  private static String block7 =  "/',\r\n\tSTATICS = '"
  ;
  private static final byte[] block7Bytes = _getBytes(__base_45_includes.block7);
  private static String block8 =  "',\r\n\tRUP = '"
  ;
  private static final byte[] block8Bytes = _getBytes(__base_45_includes.block8);
  private static String block9 =  "/rup',\r\n\tWAR_NAME = 'ad74aTeleasistencia',\r\n\t//model\r\n\tLAYOUT = '"
  ;
  private static final byte[] block9Bytes = _getBytes(__base_45_includes.block9);
  private static String block10 =  "',\r\n\t//mvc-config.xml\r\n\tLOCALE_COOKIE_NAME = '"
  ;
  private static final byte[] block10Bytes = _getBytes(__base_45_includes.block10);
  private static String block11 =  "',\r\n\tLOCALE_PARAM_NAME = '"
  ;
  private static final byte[] block11Bytes = _getBytes(__base_45_includes.block11);
  private static String block12 =  "',\r\n\tAVAILABLE_LANGS = '"
  ;
  private static final byte[] block12Bytes = _getBytes(__base_45_includes.block12);
  private static String block13 =  "',\r\n   <!-- DEFAULT_LANG = '"
  ;
  private static final byte[] block13Bytes = _getBytes(__base_45_includes.block13);
  private static String block14 =  "',-->\r\n\t//breadCrumbs\r\n\tLOGGED_USER = '"
  ;
  private static final byte[] block14Bytes = _getBytes(__base_45_includes.block14);
  private static String block15 =  "',\r\n\tDESTROY_XLNETS_SESSION = '"
  ;
  private static final byte[] block15Bytes = _getBytes(__base_45_includes.block15);
  /**
   * PERFIL_SSB is not quoted, so the inserted value becomes a bare JavaScript literal, true or
   * false.
   */
  private static String block16 =  "';\r\n\t\r\n\tconst PERFIL_SSB = "
  ;
  private static final byte[] block16Bytes = _getBytes(__base_45_includes.block16);
  private static String block17 =  ";\r\n</script>\r\n\r\n"
  ;
  private static final byte[] block17Bytes = _getBytes(__base_45_includes.block17);
  /**
   * Blocks 18 to 25 emit script tags whose src attributes are each prefixed with the statics URL.
   * Block 25 also installs an onbeforeunload handler that unhides the #disableLayer element.
   */
  private static String block18 =  "\r\n<script src=\""
  ;
  private static final byte[] block18Bytes = _getBytes(__base_45_includes.block18);
  private static String block19 =  "/rup/js/rup.js\" type=\"text/javascript\"></script>"
  ;
  private static final byte[] block19Bytes = _getBytes(__base_45_includes.block19);
  private static String block20 =  "\r\n\r\n<!-- Cargador del layout para el idioma, menu y migas -->\r\n<script src=\""
  ;
  private static final byte[] block20Bytes = _getBytes(__base_45_includes.block20);
  private static String block21 =  "/ad74a/scripts/ad74aTeleasistencia/_layoutLoader.js\" type=\"text/javascript\"></script>\r\n<script src=\""
  ;
  private static final byte[] block21Bytes = _getBytes(__base_45_includes.block21);
  private static String block22 =  "/ad74a/scripts/ad74aUtils.js\" type=\"text/javascript\"></script>\r\n<script src=\""
  ;
  private static final byte[] block22Bytes = _getBytes(__base_45_includes.block22);
  private static String block23 =  "/ad74a/scripts/uploadFile.js\" type=\"text/javascript\"></script>\r\n<script src=\""
  ;
  private static final byte[] block23Bytes = _getBytes(__base_45_includes.block23);
  private static String block24 =  "/ad74a/scripts/ad74aTeleasistencia/components/direccion.js\" type=\"text/javascript\"></script>\r\n<script src=\""
  ;
  private static final byte[] block24Bytes = _getBytes(__base_45_includes.block24);
  private static String block25 =  "/ad74a/scripts/ad74aTeleasistencia/components/direccionAutocomplete.js\" type=\"text/javascript\"></script>\r\n\r\n<script>\r\nwindow.onbeforeunload = function(event) {\r\n\tconst disableLayer = document.querySelector(\"#disableLayer\");\r\n\tdisableLayer.classList.remove(\"d-none\");\r\n\tevent.returnValue = '';\r\n};\r\n\r\n</script>"
  ;
  private static final byte[] block25Bytes = _getBytes(__base_45_includes.block25);
  private static JspFunctionMapper functionMapper = JspFunctionMapper.getInstance();
  /**
   * Every runtime value written below passes through this interceptor, tagged as either EL or
   * Scripting.
   */
  protected void _jspInit() {
    expressionInterceptor = JspRuntimeUtils.getExpressionInterceptor(getServletConfig());
  }

  @Override
  public void _jspService(HttpServletRequest request,HttpServletResponse response)
    throws ServletException, IOException
  {
    ServletConfig config = getServletConfig();
    config.getServletContext();
    JspTag parentTag = null;
    Object page = this;
    // Arguments: no error page, a session is required, an 8192-byte buffer and autoflush enabled.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request,response,null,true,8192,true);
    // UTF-8 is declared in both the header and the content type so it matches the encoding of the
    // block bytes.
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    JspWriter out = pageContext.getOut();
 // Static blocks go through _byteWriter and dynamic values through out. Both refer to the same
 // writer except while a tag body is buffered, when both are repointed together.
 ByteWriter _byteWriter = (ByteWriter)out;
    _byteWriter.setInitCharacterEncoding(originalEncoding,encodedBytesOk);
    // Keeps the page's top-level writer so the error path can pop any body buffers still pushed by
    // a tag.
    final Object oldout = out;
    // Creates a session if none exists; the session-destroy expression later reads sessionScope.
    request.getSession(true);

    try {
       response.setContentType("text/html; charset=UTF-8"); 
      _byteWriter.write(block0Bytes, block0);
      _byteWriter.write(block1Bytes, block1);
      _byteWriter.write(block1Bytes, block1);
      _byteWriter.write(block1Bytes, block1);
      _byteWriter.write(block1Bytes, block1);
      _byteWriter.write(block1Bytes, block1);
      _byteWriter.write(block1Bytes, block1);
      _byteWriter.write(block1Bytes, block1);
      // The first set tag stores StaticsContainer.staticsUrl in page scope as staticsUrl, the
      // value read by every ${staticsUrl} expression below.
      org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = null;
      int _jspx_eval_c_set_0 = 0;
      if (_jspx_th_c_set_0 == null){
        _jspx_th_c_set_0 = new org.apache.taglibs.standard.tag.rt.core.SetTag();
        DependencyInjectionHelper.inject(pageContext, _jspx_th_c_set_0);
      }
      _jspx_th_c_set_0.setPageContext(pageContext);
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar((String) JspRuntimeUtils.convertType("staticsUrl",String.class,"var"));
      _jspx_th_c_set_0.setValue(StaticsContainer.staticsUrl);
      // parentTag holds the innermost active handler, so the catch block can release it if an
      // exception escapes mid-tag.
      parentTag = _jspx_th_c_set_0;
      try {
        _jspx_eval_c_set_0=_jspx_th_c_set_0.doStartTag();
        // SKIP_PAGE from doEndTag ends the page: the handler chain is released and the method
        // returns, and the enclosing finally blocks still run.
        if(_jspx_th_c_set_0.doEndTag()==Tag.SKIP_PAGE){
           parentTag = null;
           _releaseTags(pageContext, _jspx_th_c_set_0);
           return ; 
        }
      } finally {
        // Resets parentTag to this handler's parent (null here), so the outer catch will not
        // release a handler already cleaned up here.
        parentTag = _jspx_th_c_set_0.getParent();
        _releaseTagDIHelper(pageContext, _jspx_th_c_set_0);
      }  
      _byteWriter.write(block2Bytes, block2);
      org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_1 = null;
      int _jspx_eval_c_set_1 = 0;
      if (_jspx_th_c_set_1 == null){
        _jspx_th_c_set_1 = new org.apache.taglibs.standard.tag.rt.core.SetTag();
        DependencyInjectionHelper.inject(pageContext, _jspx_th_c_set_1);
      }
      _jspx_th_c_set_1.setPageContext(pageContext);
      _jspx_th_c_set_1.setParent(null);
      // This set tag has no value attribute, so its value comes from its body: the string form of
      // the locale in Spring's LocaleContextHolder, for example es_ES for Spanish as used in
      // Spain.
      _jspx_th_c_set_1.setVar((String) JspRuntimeUtils.convertType("idiomaLocale",String.class,"var"));
      parentTag = _jspx_th_c_set_1;
      try {
        _jspx_eval_c_set_1=_jspx_th_c_set_1.doStartTag();
        if(_jspx_eval_c_set_1 != Tag.SKIP_BODY){
        try {
          // With EVAL_BODY_BUFFERED, output goes to a pushed BodyContent that the tag reads at
          // doEndTag, and _byteWriter is repointed to that buffer so both writers stay aligned.
          if(_jspx_eval_c_set_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            _byteWriter = (ByteWriter)out;
            _jspx_th_c_set_1.setBodyContent((BodyContent) out);
            _jspx_th_c_set_1.doInitBody();
          }
          // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
          do {
            out.print(expressionInterceptor.intercept(String.valueOf(LocaleContextHolder.getLocale()),pageContext,ExpressionInterceptor.Type.Scripting));
          } while (_jspx_th_c_set_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        } finally {
          // popBody restores the outer writer before doEndTag runs. Without it, the blocks that
          // follow would land in the tag's buffer instead of the response.
          if(_jspx_eval_c_set_1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.popBody();
            _byteWriter = (ByteWriter)out;
          }
        }
       }
        if(_jspx_th_c_set_1.doEndTag()==Tag.SKIP_PAGE){
           parentTag = null;
           _releaseTags(pageContext, _jspx_th_c_set_1);
           return ; 
        }
      } finally {
        parentTag = _jspx_th_c_set_1.getParent();
        _releaseTagDIHelper(pageContext, _jspx_th_c_set_1);
      }  
      _byteWriter.write(block3Bytes, block3);
      // Reads the idiomaLocale variable set by the tag above. EL coerces a missing variable to an
      // empty string, which would leave idioma as ''.
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${idiomaLocale}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block4Bytes, block4);
      _byteWriter.write(block1Bytes, block1);
      _byteWriter.write(block5Bytes, block5);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${isEjie}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block6Bytes, block6);
      // Block 7 begins with a slash, so a root context (empty path) gives CTX_PATH '/', and /app
      // gives '/app/'.
      out.print(expressionInterceptor.intercept(String.valueOf(request.getContextPath()),pageContext,ExpressionInterceptor.Type.Scripting));
      _byteWriter.write(block7Bytes, block7);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${staticsUrl}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block8Bytes, block8);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${staticsUrl}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block9Bytes, block9);
      // Uses defaultLayout when it is non-empty and falls back to mvcInterceptor.defaultLayout
      // otherwise.
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${empty defaultLayout ?  mvcInterceptor.defaultLayout : defaultLayout}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block10Bytes, block10);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${localeResolver.cookieName}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block11Bytes, block11);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${mvcInterceptor.paramName}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block12Bytes, block12);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${mvcInterceptor.availableLangs}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block13Bytes, block13);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${mvcInterceptor.defaultLanguage}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block14Bytes, block14);
      // An absent credentials bean or name evaluates to an empty string, so LOGGED_USER becomes
      // ''.
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${udaAuthenticationProvider.userCredentials.fullName}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block15Bytes, block15);
      // When the Spring Security context in the session has a principal, the value comes from its
      // credentials; otherwise it comes from the plain session attribute.
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${!empty sessionScope.SPRING_SECURITY_CONTEXT.authentication.principal ? sessionScope.SPRING_SECURITY_CONTEXT.authentication.credentials.destroySessionSecuritySystem : sessionScope.destroySessionSecuritySystem}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block16Bytes, block16);
      // String.valueOf renders the boolean as true or false, which block 16 places unquoted.
      out.print(expressionInterceptor.intercept(String.valueOf(UtilSeguridad.isSSB(request)),pageContext,ExpressionInterceptor.Type.Scripting));
      _byteWriter.write(block17Bytes, block17);
      _byteWriter.write(block1Bytes, block1);
      _byteWriter.write(block0Bytes, block0);
      _byteWriter.write(block2Bytes, block2);
      _byteWriter.write(block18Bytes, block18);
      // Each script src from here to the end starts with the statics URL; RUP's rup.js sits under
      // its /rup folder.
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${staticsUrl}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block19Bytes, block19);
      _byteWriter.write(block1Bytes, block1);
      _byteWriter.write(block20Bytes, block20);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${staticsUrl}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block21Bytes, block21);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${staticsUrl}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block22Bytes, block22);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${staticsUrl}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block23Bytes, block23);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${staticsUrl}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block24Bytes, block24);
      out.write(expressionInterceptor.intercept((java.lang.String) ELHelper.evaluate("${staticsUrl}", java.lang.String.class, pageContext, null),pageContext,ExpressionInterceptor.Type.EL));
      _byteWriter.write(block25Bytes, block25);
      _byteWriter.write(block1Bytes, block1);
    } catch (java.lang.Throwable t) {
      if (!(t instanceof SkipPageException)){
        // unwind any body content still pushed
        for (; out != null && out != oldout; out = pageContext.popBody()) { }
        _releaseTags(pageContext, parentTag);
        pageContext.handlePageException(t);
      }
    } finally {
      // The page context is returned to the factory whether the page finished, returned early or
      // failed.
      JspFactory.getDefaultFactory().releasePageContext(pageContext);
    }
  }

}
