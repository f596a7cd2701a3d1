/*
 * Renders an HTML detail-edit panel for a user record: a Spring form bound to the model attribute
 * usuario, holding seven labeled input fields, followed by cancel and save buttons. _jspService
 * writes fixed markup blocks that are kept as strings with matching UTF-8 byte arrays. It sets
 * staticsUrl through a JSTL set tag, calls renderTag1 for the form, and calls renderTag16 and
 * renderTag17 for the button captions. renderTag1 interleaves markup with pairs of input and
 * message tags, one pair per field. Every renderTag method returns true when a tag ends the page
 * with SKIP_PAGE, and each caller then stops writing at once.
 */
package jsp_servlet._web_45_inf._views._usuario._includes;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.servlet.jsp.ExpressionInterceptor;
import weblogic.servlet.jsp.JspBase;

/**
 * Implements StaleIndicator so the container can ask, through _isStale, whether this page must be
 * rebuilt. The per-request writer, page context and tag instances are all locals, and the only
 * instance field is the expression interceptor set once at init.
 */
public final class __usuariomtoedit
  extends weblogic.servlet.jsp.JspBase
  implements weblogic.servlet.jsp.StaleIndicator
{


  /**
   * Walks from t up through every ancestor, running the pre-destroy hook on each one and calling
   * release on classic Tag instances. A null t does nothing, so callers can pass __activeTag even
   * when no tag is active.
   */
  private static void _releaseTags( javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag t)
  {
    // make sure we release and invoke the preDestroy method for
    // every jsp tag that we have
    while( t != null ) {
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy( pageContext, t );
      if (t instanceof javax.servlet.jsp.tagext.Tag) {
        javax.servlet.jsp.tagext.Tag tmp = (javax.servlet.jsp.tagext.Tag) t;
        // The parent is fetched before release() is called, so the upward walk does not depend on
        // whatever state release() leaves behind in the tag.
        t = ((javax.servlet.jsp.tagext.Tag) t).getParent();
        try {
          // Exceptions from release() are swallowed so one failing tag cannot stop the remaining
          // ancestors from being cleaned up.
          tmp.release();
        } catch (Exception e) {}
      } else {
        // SimpleTag has no release(), so only its pre-destroy hook runs and its parent link is
        // followed.
        t = ((javax.servlet.jsp.tagext.SimpleTag) t).getParent();
      }
    }
  }

  /**
   * Cleans up one tag without touching its parents. Unlike _releaseTags, it does not catch an
   * exception from release(); inside a finally block such an exception would replace any exception
   * already propagating.
   */
  private static void _releaseTagDIHelper(javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag tag) {
    weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, tag);
    if( tag instanceof javax.servlet.jsp.tagext.Tag ) {
      ((javax.servlet.jsp.tagext.Tag) tag).release();
    }
  }

  /**
   * Called by the container through StaleIndicator. The servlet context must implement
   * StaleChecker, because the cast otherwise throws ClassCastException.
   */
  public boolean _isStale() {

    return _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());

  }

  /**
   * Returns true as soon as one dependency is reported stale. The page resource is checked first,
   * and the include template is checked only when the page is reported current. Each call passes
   * the resource path together with the values recorded for it, and the checker compares against
   * those values.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {

    if(sci.isResourceStale( "/WEB-INF/views/usuario/includes/UsuarioMtoEdit.jsp", 1705518444797L , "12.2.1.4.0" , "Europe/Paris" )) {
      return true;
    }
    // The include template is tracked as a second dependency, so a change reported there alone is
    // enough to make this page stale.
    if(sci.isResourceStale( "/WEB-INF/includeTemplate.inc", 1705512096484L , "12.2.1.4.0" , "Europe/Paris" )) {
      return true;
    }
    return false;
  }

  /**
   * Holds a no-op interceptor until _jspInit replaces it with the one obtained from this servlet's
   * configuration.
   */
  private ExpressionInterceptor expressionInterceptor = JspRuntimeUtils.getNonOperExpressionInterceptor();
  /**
   * Must stay declared before the block byte arrays. Static initializers run in textual order, so
   * if this line came after them, its true initializer would overwrite a false already set by
   * _getBytes.
   */
  private static boolean encodedBytesOk = true;
  /**
   * The intern() call keeps this from being a compile-time constant, so it is assigned in textual
   * order during class initialization. It must come before the first _getBytes call, which would
   * otherwise pass null to getBytes and throw NullPointerException.
   */
  final private static String originalEncoding = "UTF-8".intern();

  /**
   * Encodes a markup block once, at class load, rather than on every request. An unsupported
   * encoding returns null and clears encodedBytesOk. Nothing sets the flag back to true, so a
   * single failure marks all blocks as having no bytes.
   */
  private static byte[] _getBytes(String block) {
    try {
      return block.getBytes(originalEncoding);
    } catch (java.io.UnsupportedEncodingException u) {
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * A bare CRLF. _jspService writes it six times in a row before the set tag, so it contributes
   * only leading line breaks to the response.
   */
  static final private java.lang.String block0 = "\r\n";
  /**
   * Every blockN string has a matching blockNBytes array, and each write passes both to the
   * ByteWriter. A block's text and its byte array must therefore always be edited together.
   */
  static final private byte block0Bytes[] = _getBytes(block0);

  /**
   * Opens the detail container, its navigation bar, a separator and the content wrapper. It is
   * written right after staticsUrl is set and just before the form tag, so the form element
   * renders inside the dialog-content-material div.
   */
  static final private java.lang.String block1 = "\r\n\r\n<!-- Formulario de detalle -->\r\n" +
"<div id=\"UsuarioMto_detail_div\" class=\"rup-table-formEdit-detail d-none\">\r\n" +
"\t<!-- Barra de navegación del detalle -->\r\n" +
"\t<div id =\"UsuarioMto_detail_navigation\" class=\"row no-gutters\"></div>\r\n" +
"\t<!-- Separador -->\r\n" +
"\t<hr class=\"m-1\">\r\n" +
"\t<div class=\"dialog-content-material\">\r\n" +
"\t\t<!-- Formulario -->\r\n" +
"\t\t";
  /**
   * Its bytes are derived from block1 at class load; when encoding fails, this array stays null.
   */
  static final private byte block1Bytes[] = _getBytes(block1);

  /**
   * The first markup inside the form body: a feedback area, the responsive field row and the first
   * field's wrapper div. It ends exactly where the id input is written.
   */
  static final private java.lang.String block2 = "\r\n" +
"\t\t\t<!-- Feedback del formulario de detalle -->\r\n" +
"\t\t\t<div id =\"UsuarioMto_detail_feedback\"></div>\r\n" +
"\t\t\t<div class=\"form-row row-cols-1 row-cols-sm-2 row-cols-md-3\">\t\r\n" +
"\t\t\t\t<!-- Campos del formulario de detalle -->\r\n" +
"\t\t\t\t\t\t<div class=\"form-groupMaterial col\">\r\n" +
"\t\t\t\t\t\t\t";
  static final private byte block2Bytes[] = _getBytes(block2);

  /**
   * Opens the label for the id input. The message tag written next supplies the label text, and
   * block4 closes the label.
   */
  static final private java.lang.String block3 = "\r\n" +
"\t\t\t\t\t<label for=\"id_detail_table\">";
  static final private byte block3Bytes[] = _getBytes(block3);

  /**
   * The shared separator between consecutive fields: it closes the previous label and its wrapper
   * div, then opens the next wrapper. It is written six times, once between each pair of the seven
   * fields.
   */
  static final private java.lang.String block4 = "</label>\r\n" +
"\t\t\t\t\t</div>\r\n" +
"\t\t\t\t\t\t<div class=\"form-groupMaterial col\">\r\n" +
"\t\t\t\t\t\t\t";
  static final private byte block4Bytes[] = _getBytes(block4);

  /**
   * The label opener for nombre. Its for value must equal the element id given to the nombre input
   * tag in renderTag4.
   */
  static final private java.lang.String block5 = "\r\n" +
"\t\t\t\t\t<label for=\"nombre_detail_table\">";
  static final private byte block5Bytes[] = _getBytes(block5);

  /**
   * The label opener for apellido1. Its for value matches the id set in renderTag6.
   */
  static final private java.lang.String block6 = "\r\n" +
"\t\t\t\t\t<label for=\"apellido1_detail_table\">";
  static final private byte block6Bytes[] = _getBytes(block6);

  /**
   * The label opener for apellido2. Its for value matches the id set in renderTag8.
   */
  static final private java.lang.String block7 = "\r\n" +
"\t\t\t\t\t<label for=\"apellido2_detail_table\">";
  static final private byte block7Bytes[] = _getBytes(block7);

  /**
   * The label opener for nif. Its for value matches the id set in renderTag10.
   */
  static final private java.lang.String block8 = "\r\n" +
"\t\t\t\t\t<label for=\"nif_detail_table\">";
  static final private byte block8Bytes[] = _getBytes(block8);

  /**
   * The label opener for tlfno. Its for value matches the id set in renderTag12.
   */
  static final private java.lang.String block9 = "\r\n" +
"\t\t\t\t\t<label for=\"tlfno_detail_table\">";
  static final private byte block9Bytes[] = _getBytes(block9);

  /**
   * The label opener for email, the last field. After its message tag, block11 closes the label
   * instead of block4.
   */
  static final private java.lang.String block10 = "\r\n" +
"\t\t\t\t\t<label for=\"email_detail_table\">";
  static final private byte block10Bytes[] = _getBytes(block10);

  /**
   * Closes the last label, its wrapper and the field row. It ends the form body, so if the form
   * asked to repeat its body, output would start again with block2.
   */
  static final private java.lang.String block11 = "</label>\r\n" +
"\t\t\t\t\t</div>\r\n" +
"\t\t\t\t<!-- Fin campos del formulario de detalle -->\r\n" +
"\t\t\t</div>\r\n" +
"\t\t";
  static final private byte block11Bytes[] = _getBytes(block11);

  /**
   * Written after the form tag has finished. It closes the content wrapper and opens the button
   * panel and the cancel button, whose caption renderTag16 writes.
   */
  static final private java.lang.String block12 = "\r\n" +
"\t</div>\r\n" +
"\t<!-- Botonera del formulario de detalle -->\r\n" +
"\t<div class=\"rup-table-buttonpanel-material\">\r\n" +
"\t\t<div class=\"text-right\">\r\n" +
"\t\t\t<!-- Botón cancelar -->\r\n" +
"\t\t\t<button id=\"UsuarioMto_detail_button_cancel\" class=\"btn-material btn-material-sm btn-material-primary-low-emphasis\" type=\"button\">\r\n" +
"\t\t\t\t";
  static final private byte block12Bytes[] = _getBytes(block12);

  /**
   * Closes the cancel button and opens the save button, whose caption comes from renderTag17.
   */
  static final private java.lang.String block13 = "\r\n" +
"\t\t\t</button>\r\n" +
"\t\t\t<!-- Botón guardar -->\r\n" +
"\t\t\t<button id=\"UsuarioMto_detail_button_save\" class=\"btn-material btn-material-sm btn-material-primary-high-emphasis\" type=\"button\">\r\n" +
"\t\t\t\t";
  static final private byte block13Bytes[] = _getBytes(block13);

  /**
   * Closes the save button, the button panel and the outer detail div opened in block1, so it must
   * stay the last write of the page.
   */
  static final private java.lang.String block14 = "\r\n" +
"\t\t\t</button>\r\n" +
"\t\t</div>\r\n" +
"\t</div>\t\r\n" +
"</div>\r\n";
  static final private byte block14Bytes[] = _getBytes(block14);

  private static weblogic.jsp.internal.jsp.JspFunctionMapper functionMapper=weblogic.jsp.internal.jsp.JspFunctionMapper.getInstance();

  protected void _jspInit() {
    this.expressionInterceptor = JspRuntimeUtils.getExpressionInterceptor(getServletConfig());
  }

  /**
   * Handles one request. It obtains a page context, writes markup and tag output in a fixed order,
   * and releases the page context in finally on every exit: normal completion, an early stop on
   * SKIP_PAGE, or a failure.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
    throws ServletException, IOException
  {
    // The page context is requested with needsSession true, a buffer size of 8192 and autoflush
    // on. No error page URL is passed, so failures are left to handlePageException in the catch
    // block.
    final javax.servlet.ServletConfig config = this.getServletConfig();    final javax.servlet.ServletContext application = config.getServletContext();    javax.servlet.jsp.tagext.JspTag __activeTag = null;    final JspBase page = this;    javax.servlet.jsp.PageContext pageContext =  javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    // The header names UTF-8, which matches originalEncoding, the encoding the blocks were stored
    // in. setContentType repeats the same value inside the try block.
    response.setHeader("Content-Type","text/html; charset=UTF-8");
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // The cast requires the container to supply a ByteWriter as the page's writer. That writer is
    // what accepts the paired text and byte forms of each block.
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;
    // Tells the writer which encoding the blocks use and whether their byte arrays exist. When the
    // flag is false, every blockNBytes array is null.
    _bw.setInitCharacterEncoding(originalEncoding, encodedBytesOk);
    // Kept so the error path can pop any nested body writers until out is back to this one.
    javax.servlet.jsp.JspWriter _originalOut = out;
    // Passing true creates a session if the request has none, so every hit on this page ends up
    // with a session.
    javax.servlet.http.HttpSession session = request.getSession(true);

    try {

      response.setContentType("text/html; charset=UTF-8");
      // Six CRLF blocks precede the set tag. Adding or removing one changes only the leading
      // whitespace of the response.
      _bw.write(block0Bytes, block0);
      _bw.write(block0Bytes, block0);
      _bw.write(block0Bytes, block0);
      _bw.write(block0Bytes, block0);
      _bw.write(block0Bytes, block0);
      _bw.write(block0Bytes, block0);
      { 
        // STARTS: org.apache.taglibs.standard.tag.rt.core.SetTag
        // BASIC TAG
        org.apache.taglibs.standard.tag.rt.core.SetTag _jsp__tag0 = null;
        int __result2 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
        // Always true at this point, so a new SetTag is built and injected on each request and no
        // tag state is reused between requests.
        if (_jsp__tag0 == null) {
          _jsp__tag0 = new org.apache.taglibs.standard.tag.rt.core.SetTag();
          weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag0);
        }
        _jsp__tag0.setPageContext(pageContext);
        // A null parent makes the set tag top-level.
        _jsp__tag0.setParent(null);
        // Exposes the value under the name staticsUrl. With no scope given, the JSTL set tag
        // stores it in page scope, visible only while this page renders.
        _jsp__tag0.setVar((java.lang.String)JspRuntimeUtils.convertType("staticsUrl", java.lang.String.class, "var"));
        _jsp__tag0.setValue(com.ejie.x38.util.StaticsContainer.staticsUrl);
        
        // Recording the set tag as active lets the catch block release it if doStartTag or
        // doEndTag throws.
        __activeTag = _jsp__tag0;
        try {
          __result2 = _jsp__tag0.doStartTag();
          // SKIP_PAGE means nothing more may be written. The tag chain is released and the method
          // returns, and the outer finally still releases the page context.
          if (_jsp__tag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            __activeTag = null;
            _releaseTags(pageContext, _jsp__tag0);
            return;
          }
        } finally {
          // Runs on every path out of the set tag. Because the tag's parent is null, no tag is
          // recorded as active once it ends.
          __activeTag = _jsp__tag0.getParent();
          _releaseTagDIHelper(pageContext, _jsp__tag0);
            
        } 
        // ENDS: org.apache.taglibs.standard.tag.rt.core.SetTag
        _bw.write(block1Bytes, block1);
        // renderTag1 renders the whole form as a top-level tag, since the parent passed is null. A
        // true result means a tag ended the page, so nothing after it is written, not even the
        // closing markup in block14.
        if (renderTag1(request, response, pageContext, __activeTag, null)) return;
        _bw.write(block12Bytes, block12);
        // The cancel caption sits between block12, which opens the cancel button, and block13,
        // which closes it.
        if (renderTag16(request, response, pageContext, __activeTag, null)) return;
        _bw.write(block13Bytes, block13);
        // The save caption. block14 then closes every element opened since block1.
        if (renderTag17(request, response, pageContext, __activeTag, null)) return;
        _bw.write(block14Bytes, block14);
      }
    } catch (java.lang.Throwable t) {
      // SkipPageException is dropped without any further handling, which is how a tag stops the
      // page without an error. Any other throwable goes through the cleanup below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
        // Pop any out from tags.
        while (out != null && out != _originalOut)
          out = pageContext.popBody();
        
        // Releases the tag recorded as active, together with its ancestors. Tags created inside
        // the renderTag methods are cleaned up by those methods' own finally blocks instead.
        _releaseTags(pageContext, __activeTag);
        // Cleanup happens first, and only then is the throwable handed to the page context for
        // reporting.
        pageContext.handlePageException(t);      }
    } finally { 
      // Runs on every exit, including the early returns after SKIP_PAGE and the error path.
      javax.servlet.jsp.JspFactory.getDefaultFactory().releasePageContext(pageContext);
    }

  }

  /**
   * Renders the Spring form bound to usuario with id UsuarioMto_detail_form, and the seven fields
   * inside it. It returns true when a nested tag or the form itself signals SKIP_PAGE. After a
   * nested true, the form's doEndTag is skipped, but finally still runs doFinally and release.
   */
  private boolean renderTag1(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.form.FormTag
    // CLASSIC TAG WITH BODY
    org.springframework.web.servlet.tags.form.FormTag _jsp__tag1 = null;
    int __result5 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag1 == null) {
      _jsp__tag1 = new org.springframework.web.servlet.tags.form.FormTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag1);
    }
    _jsp__tag1.setPageContext(pageContext);
    // The parent is null when called from _jspService, so the form is top-level.
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag1, __parent);
    // usuario is the model attribute that the nested input paths id, nombre, email and the rest
    // are resolved against.
    _jsp__tag1.setModelAttribute((java.lang.String)JspRuntimeUtils.convertType("usuario", java.lang.String.class, "modelAttribute"));
    _jsp__tag1.setId((java.lang.String)JspRuntimeUtils.convertType("UsuarioMto_detail_form", java.lang.String.class, "id"));

    __currentTag = _jsp__tag1;
    try {
      __result5 = _jsp__tag1.doStartTag();
      // SKIP_BODY skips all seven fields and goes straight to doEndTag.
      if (__result5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // A buffered body needs a BodyTag, and this tag is not one. That result is rejected with a
        // JspTagException, which the catch below hands to doCatch.
        if (__result5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.form.FormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        // The body runs at least once and repeats while doAfterBody returns EVAL_BODY_AGAIN. Each
        // pass writes all seven fields again, starting with block2.
        do {
          _bw.write(block2Bytes, block2);
          { 
            // Each child tag receives the form as its parent so that it nests under it. A true
            // result returns at once, skipping the remaining fields, block11 and the form's
            // doEndTag.
            if (renderTag2(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            // Each field is written input first, then the label opener, then the label text.
            _bw.write(block3Bytes, block3);
            if (renderTag3(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block4Bytes, block4);
            if (renderTag4(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block5Bytes, block5);
            if (renderTag5(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block4Bytes, block4);
            if (renderTag6(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block6Bytes, block6);
            if (renderTag7(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block4Bytes, block4);
            if (renderTag8(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block7Bytes, block7);
            if (renderTag9(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block4Bytes, block4);
            if (renderTag10(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block8Bytes, block8);
            if (renderTag11(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block4Bytes, block4);
            if (renderTag12(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block9Bytes, block9);
            if (renderTag13(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block4Bytes, block4);
            if (renderTag14(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block10Bytes, block10);
            if (renderTag15(request, response, pageContext, __currentTag, _jsp__tag1)) return true;
            _bw.write(block11Bytes, block11);
          }
        } while (_jsp__tag1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
      }
      // SKIP_PAGE from the form's own end is passed up as true, so _jspService stops before the
      // button markup.
      if (_jsp__tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      // Any throwable from the start, the body or the end goes to the form's doCatch instead of
      // straight up the stack. What happens next depends on that method.
      _jsp__tag1.doCatch(t);
    } finally {
      // Cleanup runs in the order doFinally, then the pre-destroy hook, then release. It runs
      // whether the method returns true, returns false or throws.
      __currentTag = _jsp__tag1.getParent();
      _jsp__tag1.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag1);
      _jsp__tag1.release();
    }
    // ENDS: org.springframework.web.servlet.tags.form.FormTag
    return false;
  }

  /**
   * Writes the input for path id with element id id_detail_table, the first field in the form.
   * Returns true only when its doEndTag asks to skip the rest of the page.
   */
  private boolean renderTag2(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.form.InputTag
    // BASIC TAG
    org.springframework.web.servlet.tags.form.InputTag _jsp__tag7 = null;
    int __result10 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag7 == null) {
      _jsp__tag7 = new org.springframework.web.servlet.tags.form.InputTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag7);
    }
    _jsp__tag7.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag7, __parent);
    // The path is resolved against the enclosing form's model attribute, which is why __parent
    // must be the form tag passed from renderTag1.
    _jsp__tag7.setPath((java.lang.String)JspRuntimeUtils.convertType("id", java.lang.String.class, "path"));
    // The element id must match the for attribute in block3, or the label loses its link to this
    // input.
    _jsp__tag7.setId((java.lang.String)JspRuntimeUtils.convertType("id_detail_table", java.lang.String.class, "id"));
    __currentTag = _jsp__tag7;
    try {
      __result10 = _jsp__tag7.doStartTag();
      // This tag takes no body, so only a buffered-body result is checked, and it is rejected.
      if (__result10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      // The throwable goes to doCatch. If doCatch throws again, the finally block below still
      // cleans up the tag before the exception leaves this method.
      _jsp__tag7.doCatch(t);
    } finally {
      __currentTag = _jsp__tag7.getParent();
      _jsp__tag7.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag7);
      _jsp__tag7.release();
    }
    // ENDS: org.springframework.web.servlet.tags.form.InputTag
    return false;
  }

  /**
   * Writes the text for message code id as the content of the id label. The output lands between
   * block3, which opens the label, and block4, which closes it.
   */
  private boolean renderTag3(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.MessageTag
    // BASIC TAG
    org.springframework.web.servlet.tags.MessageTag _jsp__tag8 = null;
    int __result12 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag8 == null) {
      _jsp__tag8 = new org.springframework.web.servlet.tags.MessageTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag8);
    }
    _jsp__tag8.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag8, __parent);
    // The code is looked up as a message key, so the label text comes from the application's
    // messages and not from this markup.
    _jsp__tag8.setCode((java.lang.String)JspRuntimeUtils.convertType("id", java.lang.String.class, "code"));
    __currentTag = _jsp__tag8;
    try {
      __result12 = _jsp__tag8.doStartTag();
      if (__result12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag8.doCatch(t);
    } finally {
      __currentTag = _jsp__tag8.getParent();
      _jsp__tag8.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag8);
      _jsp__tag8.release();
    }
    // ENDS: org.springframework.web.servlet.tags.MessageTag
    return false;
  }

  /**
   * Renders the nombre input with element id nombre_detail_table, which block5's label points at
   * through its for attribute.
   */
  private boolean renderTag4(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.form.InputTag
    // BASIC TAG
    org.springframework.web.servlet.tags.form.InputTag _jsp__tag9 = null;
    int __result14 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag9 == null) {
      _jsp__tag9 = new org.springframework.web.servlet.tags.form.InputTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag9);
    }
    _jsp__tag9.setPageContext(pageContext);
    // __parent is the form tag handed down from renderTag1, so the path nombre resolves against
    // usuario.
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag9, __parent);
    _jsp__tag9.setPath((java.lang.String)JspRuntimeUtils.convertType("nombre", java.lang.String.class, "path"));
    _jsp__tag9.setId((java.lang.String)JspRuntimeUtils.convertType("nombre_detail_table", java.lang.String.class, "id"));
    __currentTag = _jsp__tag9;
    try {
      __result14 = _jsp__tag9.doStartTag();
      if (__result14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag9.doCatch(t);
    } finally {
      __currentTag = _jsp__tag9.getParent();
      _jsp__tag9.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag9);
      _jsp__tag9.release();
    }
    // ENDS: org.springframework.web.servlet.tags.form.InputTag
    return false;
  }

  /**
   * Writes the label text for nombre from message code nombre. It is called between block5 and the
   * block4 that closes the label.
   */
  private boolean renderTag5(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.MessageTag
    // BASIC TAG
    org.springframework.web.servlet.tags.MessageTag _jsp__tag10 = null;
    int __result16 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag10 == null) {
      _jsp__tag10 = new org.springframework.web.servlet.tags.MessageTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag10);
    }
    _jsp__tag10.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag10, __parent);
    // The message code and the input path are the same string here, and the same pattern holds for
    // every field in the form.
    _jsp__tag10.setCode((java.lang.String)JspRuntimeUtils.convertType("nombre", java.lang.String.class, "code"));
    __currentTag = _jsp__tag10;
    try {
      __result16 = _jsp__tag10.doStartTag();
      if (__result16 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag10.doCatch(t);
    } finally {
      __currentTag = _jsp__tag10.getParent();
      _jsp__tag10.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag10);
      _jsp__tag10.release();
    }
    // ENDS: org.springframework.web.servlet.tags.MessageTag
    return false;
  }

  /**
   * Renders the apellido1 input. Its element id, apellido1_detail_table, is what block6's label
   * targets, so renaming one requires renaming the other.
   */
  private boolean renderTag6(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.form.InputTag
    // BASIC TAG
    org.springframework.web.servlet.tags.form.InputTag _jsp__tag11 = null;
    int __result18 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag11 == null) {
      _jsp__tag11 = new org.springframework.web.servlet.tags.form.InputTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag11);
    }
    _jsp__tag11.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag11, __parent);
    // apellido1 is read from the usuario model attribute bound by the enclosing form.
    _jsp__tag11.setPath((java.lang.String)JspRuntimeUtils.convertType("apellido1", java.lang.String.class, "path"));
    _jsp__tag11.setId((java.lang.String)JspRuntimeUtils.convertType("apellido1_detail_table", java.lang.String.class, "id"));
    __currentTag = _jsp__tag11;
    try {
      __result18 = _jsp__tag11.doStartTag();
      if (__result18 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag11.doCatch(t);
    } finally {
      __currentTag = _jsp__tag11.getParent();
      _jsp__tag11.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag11);
      _jsp__tag11.release();
    }
    // ENDS: org.springframework.web.servlet.tags.form.InputTag
    return false;
  }

  /**
   * Message code apellido1 fills the label opened in block6, and the next block4 closes it.
   */
  private boolean renderTag7(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.MessageTag
    // BASIC TAG
    org.springframework.web.servlet.tags.MessageTag _jsp__tag12 = null;
    int __result20 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag12 == null) {
      _jsp__tag12 = new org.springframework.web.servlet.tags.MessageTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag12);
    }
    _jsp__tag12.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag12, __parent);
    _jsp__tag12.setCode((java.lang.String)JspRuntimeUtils.convertType("apellido1", java.lang.String.class, "code"));
    __currentTag = _jsp__tag12;
    try {
      __result20 = _jsp__tag12.doStartTag();
      if (__result20 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag12.doCatch(t);
    } finally {
      __currentTag = _jsp__tag12.getParent();
      _jsp__tag12.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag12);
      _jsp__tag12.release();
    }
    // ENDS: org.springframework.web.servlet.tags.MessageTag
    return false;
  }

  /**
   * Renders the apellido2 input with id apellido2_detail_table, which block7's label targets.
   */
  private boolean renderTag8(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.form.InputTag
    // BASIC TAG
    org.springframework.web.servlet.tags.form.InputTag _jsp__tag13 = null;
    int __result22 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag13 == null) {
      _jsp__tag13 = new org.springframework.web.servlet.tags.form.InputTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag13);
    }
    _jsp__tag13.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag13, __parent);
    // apellido2 is resolved against the form's model attribute, the same way as the other fields.
    _jsp__tag13.setPath((java.lang.String)JspRuntimeUtils.convertType("apellido2", java.lang.String.class, "path"));
    _jsp__tag13.setId((java.lang.String)JspRuntimeUtils.convertType("apellido2_detail_table", java.lang.String.class, "id"));
    __currentTag = _jsp__tag13;
    try {
      __result22 = _jsp__tag13.doStartTag();
      if (__result22 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag13.doCatch(t);
    } finally {
      __currentTag = _jsp__tag13.getParent();
      _jsp__tag13.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag13);
      _jsp__tag13.release();
    }
    // ENDS: org.springframework.web.servlet.tags.form.InputTag
    return false;
  }

  /**
   * Writes the apellido2 label text from its message code, between block7 and block4.
   */
  private boolean renderTag9(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.MessageTag
    // BASIC TAG
    org.springframework.web.servlet.tags.MessageTag _jsp__tag14 = null;
    int __result24 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag14 == null) {
      _jsp__tag14 = new org.springframework.web.servlet.tags.MessageTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag14);
    }
    _jsp__tag14.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag14, __parent);
    _jsp__tag14.setCode((java.lang.String)JspRuntimeUtils.convertType("apellido2", java.lang.String.class, "code"));
    __currentTag = _jsp__tag14;
    try {
      __result24 = _jsp__tag14.doStartTag();
      if (__result24 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag14.doCatch(t);
    } finally {
      __currentTag = _jsp__tag14.getParent();
      _jsp__tag14.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag14);
      _jsp__tag14.release();
    }
    // ENDS: org.springframework.web.servlet.tags.MessageTag
    return false;
  }

  /**
   * Renders the nif input with id nif_detail_table, which block8's label targets.
   */
  private boolean renderTag10(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.form.InputTag
    // BASIC TAG
    org.springframework.web.servlet.tags.form.InputTag _jsp__tag15 = null;
    int __result26 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag15 == null) {
      _jsp__tag15 = new org.springframework.web.servlet.tags.form.InputTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag15);
    }
    _jsp__tag15.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag15, __parent);
    _jsp__tag15.setPath((java.lang.String)JspRuntimeUtils.convertType("nif", java.lang.String.class, "path"));
    // This id must stay in step with the for attribute in block8.
    _jsp__tag15.setId((java.lang.String)JspRuntimeUtils.convertType("nif_detail_table", java.lang.String.class, "id"));
    __currentTag = _jsp__tag15;
    try {
      __result26 = _jsp__tag15.doStartTag();
      if (__result26 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag15.doCatch(t);
    } finally {
      __currentTag = _jsp__tag15.getParent();
      _jsp__tag15.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag15);
      _jsp__tag15.release();
    }
    // ENDS: org.springframework.web.servlet.tags.form.InputTag
    return false;
  }

  /**
   * Writes the nif label text from message code nif.
   */
  private boolean renderTag11(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.MessageTag
    // BASIC TAG
    org.springframework.web.servlet.tags.MessageTag _jsp__tag16 = null;
    int __result28 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag16 == null) {
      _jsp__tag16 = new org.springframework.web.servlet.tags.MessageTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag16);
    }
    _jsp__tag16.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag16, __parent);
    _jsp__tag16.setCode((java.lang.String)JspRuntimeUtils.convertType("nif", java.lang.String.class, "code"));
    __currentTag = _jsp__tag16;
    try {
      __result28 = _jsp__tag16.doStartTag();
      if (__result28 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag16.doCatch(t);
    } finally {
      __currentTag = _jsp__tag16.getParent();
      _jsp__tag16.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag16);
      _jsp__tag16.release();
    }
    // ENDS: org.springframework.web.servlet.tags.MessageTag
    return false;
  }

  /**
   * Renders the tlfno input with id tlfno_detail_table, which block9's label targets.
   */
  private boolean renderTag12(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.form.InputTag
    // BASIC TAG
    org.springframework.web.servlet.tags.form.InputTag _jsp__tag17 = null;
    int __result30 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag17 == null) {
      _jsp__tag17 = new org.springframework.web.servlet.tags.form.InputTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag17);
    }
    _jsp__tag17.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag17, __parent);
    // tlfno is a property path on usuario, resolved through the parent form tag.
    _jsp__tag17.setPath((java.lang.String)JspRuntimeUtils.convertType("tlfno", java.lang.String.class, "path"));
    _jsp__tag17.setId((java.lang.String)JspRuntimeUtils.convertType("tlfno_detail_table", java.lang.String.class, "id"));
    __currentTag = _jsp__tag17;
    try {
      __result30 = _jsp__tag17.doStartTag();
      if (__result30 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag17.doCatch(t);
    } finally {
      __currentTag = _jsp__tag17.getParent();
      _jsp__tag17.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag17);
      _jsp__tag17.release();
    }
    // ENDS: org.springframework.web.servlet.tags.form.InputTag
    return false;
  }

  /**
   * Writes the tlfno label text, between block9 and block4.
   */
  private boolean renderTag13(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.MessageTag
    // BASIC TAG
    org.springframework.web.servlet.tags.MessageTag _jsp__tag18 = null;
    int __result32 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag18 == null) {
      _jsp__tag18 = new org.springframework.web.servlet.tags.MessageTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag18);
    }
    _jsp__tag18.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag18, __parent);
    _jsp__tag18.setCode((java.lang.String)JspRuntimeUtils.convertType("tlfno", java.lang.String.class, "code"));
    __currentTag = _jsp__tag18;
    try {
      __result32 = _jsp__tag18.doStartTag();
      if (__result32 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag18.doCatch(t);
    } finally {
      __currentTag = _jsp__tag18.getParent();
      _jsp__tag18.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag18);
      _jsp__tag18.release();
    }
    // ENDS: org.springframework.web.servlet.tags.MessageTag
    return false;
  }

  /**
   * Renders the email input, the last field. After it come block10's label and then block11, not
   * block4.
   */
  private boolean renderTag14(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.form.InputTag
    // BASIC TAG
    org.springframework.web.servlet.tags.form.InputTag _jsp__tag19 = null;
    int __result34 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag19 == null) {
      _jsp__tag19 = new org.springframework.web.servlet.tags.form.InputTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag19);
    }
    _jsp__tag19.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag19, __parent);
    // email_detail_table must match the for attribute in block10.
    _jsp__tag19.setPath((java.lang.String)JspRuntimeUtils.convertType("email", java.lang.String.class, "path"));
    _jsp__tag19.setId((java.lang.String)JspRuntimeUtils.convertType("email_detail_table", java.lang.String.class, "id"));
    __currentTag = _jsp__tag19;
    try {
      __result34 = _jsp__tag19.doStartTag();
      if (__result34 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag19.doCatch(t);
    } finally {
      __currentTag = _jsp__tag19.getParent();
      _jsp__tag19.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag19);
      _jsp__tag19.release();
    }
    // ENDS: org.springframework.web.servlet.tags.form.InputTag
    return false;
  }

  /**
   * Writes the email label text. block11 follows it, closing the label and the field row and
   * ending one pass of the form body.
   */
  private boolean renderTag15(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.MessageTag
    // BASIC TAG
    org.springframework.web.servlet.tags.MessageTag _jsp__tag20 = null;
    int __result36 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag20 == null) {
      _jsp__tag20 = new org.springframework.web.servlet.tags.MessageTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag20);
    }
    _jsp__tag20.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag20, __parent);
    // This is the last call in the form body. After it, renderTag1 writes block11 and asks
    // doAfterBody whether to repeat.
    _jsp__tag20.setCode((java.lang.String)JspRuntimeUtils.convertType("email", java.lang.String.class, "code"));
    __currentTag = _jsp__tag20;
    try {
      __result36 = _jsp__tag20.doStartTag();
      if (__result36 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag20.doCatch(t);
    } finally {
      __currentTag = _jsp__tag20.getParent();
      _jsp__tag20.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag20);
      _jsp__tag20.release();
    }
    // ENDS: org.springframework.web.servlet.tags.MessageTag
    return false;
  }

  /**
   * Writes the cancel button caption from message code cancel. It is called from _jspService with
   * a null parent after the form tag has ended, so the caption is not nested under the form tag.
   */
  private boolean renderTag16(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.MessageTag
    // BASIC TAG
    org.springframework.web.servlet.tags.MessageTag _jsp__tag21 = null;
    int __result38 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag21 == null) {
      _jsp__tag21 = new org.springframework.web.servlet.tags.MessageTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag21);
    }
    _jsp__tag21.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag21, __parent);
    // The cancel key is read from the same message lookup as the field labels.
    _jsp__tag21.setCode((java.lang.String)JspRuntimeUtils.convertType("cancel", java.lang.String.class, "code"));
    __currentTag = _jsp__tag21;
    try {
      __result38 = _jsp__tag21.doStartTag();
      if (__result38 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag21.doCatch(t);
    } finally {
      __currentTag = _jsp__tag21.getParent();
      _jsp__tag21.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag21);
      _jsp__tag21.release();
    }
    // ENDS: org.springframework.web.servlet.tags.MessageTag
    return false;
  }

  /**
   * Writes the save button caption from message code save. Like renderTag16, it is top-level with
   * a null parent, and a true result stops _jspService before block14.
   */
  private boolean renderTag17(javax.servlet.ServletRequest request, javax.servlet.ServletResponse response, javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag __activeTag, javax.servlet.jsp.tagext.JspTag __parent)
    throws java.lang.Throwable
  {
    javax.servlet.jsp.tagext.JspTag __currentTag = __activeTag;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

    // STARTS: org.springframework.web.servlet.tags.MessageTag
    // BASIC TAG
    org.springframework.web.servlet.tags.MessageTag _jsp__tag22 = null;
    int __result40 = javax.servlet.jsp.tagext.Tag.SKIP_BODY;
    if (_jsp__tag22 == null) {
      _jsp__tag22 = new org.springframework.web.servlet.tags.MessageTag();
      weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, _jsp__tag22);
    }
    _jsp__tag22.setPageContext(pageContext);
    JspRuntimeUtils.setParentForClassicTag(_jsp__tag22, __parent);
    // The save caption is the last tag output. Only block14 is written after it.
    _jsp__tag22.setCode((java.lang.String)JspRuntimeUtils.convertType("save", java.lang.String.class, "code"));
    __currentTag = _jsp__tag22;
    try {
      __result40 = _jsp__tag22.doStartTag();
      if (__result40 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
        throw new javax.servlet.jsp.JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
      }
      if (_jsp__tag22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
    } catch (Throwable t) {
      _jsp__tag22.doCatch(t);
    } finally {
      __currentTag = _jsp__tag22.getParent();
      // Cleanup runs on every exit from the save caption, as it does for all the other tags.
      _jsp__tag22.doFinally();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, _jsp__tag22);
      _jsp__tag22.release();
    }
    // ENDS: org.springframework.web.servlet.tags.MessageTag
    return false;
  }

}
