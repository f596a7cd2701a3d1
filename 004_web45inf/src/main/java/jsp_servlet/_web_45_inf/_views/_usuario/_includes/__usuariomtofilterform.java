/*
 * Renders an HTML filter-form fragment: a toolbar div and a fieldset holding six text inputs bound
 * to the "usuario" model attribute, each followed by a label whose text comes from a message code,
 * then clear and filter buttons. _jspService sets up the page context and writer, stores the
 * statics URL in the page variable "staticsUrl", writes leading markup and hands the form to
 * _jsp__tag1. _jsp__tag1 writes the fixed markup blocks in order and calls one method per nested
 * input or message tag, passing the form tag as parent. Every tag method returns true only when a
 * tag asks to skip the rest of the page, and each caller then returns at once. The static byte
 * blocks are encoded once at class load and shared by all requests; tag instances are created and
 * released within each call.
 */
package jsp_servlet._web_45_inf._views._usuario._includes;

import com.ejie.x38.util.StaticsContainer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.springframework.web.servlet.tags.MessageTag;
import org.springframework.web.servlet.tags.form.FormTag;
import org.springframework.web.servlet.tags.form.InputTag;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.ExpressionInterceptor;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

@SuppressWarnings({"serial","null"})
public final class __usuariomtofilterform extends JspBase implements StaleIndicator {
 
  // Walks from the given tag up through its parent chain, running the container's pre-destroy step
  // on each tag and releasing each classic Tag, so a whole nesting of open tags is cleaned up
  // after a skip or a failure. A null start does nothing.
  private static void _releaseTags(PageContext pageContext, JspTag t) {
    // The loop ends when a tag with no parent is reached; in _jspService the outermost tags get a
    // null parent, so the walk stops there.
    while (t != null) {
      DependencyInjectionHelper.preDestroy(pageContext, t);
      // The parent is read before release() is called, since release may clear the tag's state,
      // including its parent link.
      if (t instanceof Tag) {
        Tag tmp = (Tag)t;
        t = ((Tag)t).getParent();
        // Exceptions from release are ignored so that one failing tag does not stop the walk up
        // the rest of the chain.
        try {
          tmp.release();
        }
        catch (Exception e){}
      } else {
        // SimpleTag has no release method, so only the parent link is followed.
        t = ((SimpleTag)t).getParent();
      }
    }
  }

  // Cleans up a single tag and not its ancestors; unlike _releaseTags, an exception thrown by
  // release() propagates to the caller.
  private static void _releaseTagDIHelper(PageContext pageContext, JspTag tag) {
    DependencyInjectionHelper.preDestroy(pageContext, tag);
    if (tag instanceof Tag) {
      ((Tag) tag).release();
    }
  }


// Reports whether the page must be reloaded, by handing the servlet context, cast to StaleChecker,
// to the static check; the cast fails if the context does not implement that interface.
public  boolean _isStale() {
    return _staticIsStale((StaleChecker)getServletConfig().getServletContext());
}

// Returns true as soon as either checked resource is reported stale, and false only when both
// pass.
public static boolean _staticIsStale(StaleChecker sci) {
    // Checks the page itself against the recorded values.
    if (sci.isResourceStale("/WEB-INF/views/usuario/includes/UsuarioMtoFilterForm.jsp", 1705518444804L, "12.2.1.4.0", "Europe/Paris"))
        return true;  
    // Also checks the included template, so a change to the include alone marks this page stale.
    if (sci.isResourceStale("/WEB-INF/includeTemplate.inc",1705512096484L, "12.2.1.4.0", "Europe/Paris"))
        return true;  
    return false;
}

	// Starts as the no-op interceptor and is replaced in _jspInit with the one for this servlet's
	// configuration.
	private ExpressionInterceptor _jsp_expressionInterceptor = JspRuntimeUtils.getNonOperExpressionInterceptor();

	// Cleared by _getBytes if the encoding is unsupported, and passed to the writer in _jspService
	// so it knows whether the byte arrays can be used. Its initializer runs before the block
	// fields below, so a failure recorded by _getBytes is not overwritten.
	private static boolean _WL_ENCODED_BYTES_OK = true;
	// Must be declared before the block fields, since static initializers run in textual order and
	// _getBytes reads this value while those fields are being set.
	private static final String _WL_ORIGINAL_ENCODING = "UTF-8".intern();

	// Encodes a markup block once, at class load, so each request writes ready-made bytes. Every
	// Java runtime is required to support UTF-8, so the null branch is not expected to be taken.
	private static byte[] _getBytes(String block) {
		try {
			return block.getBytes(_WL_ORIGINAL_ENCODING);
		}
		catch (UnsupportedEncodingException u) {
			// Records the failure for every block; the null returned here leaves only the string
			// form usable.
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	// A lone line break, written six times in a row at the start of _jspService.
	private static String _wl_block0 ="\r\n";
	private static final byte[]  _wl_block0Bytes = _getBytes(_wl_block0);

	// Opens the fragment with an HTML comment; written just before the form tag starts.
	private static String _wl_block1 ="\r\n\r\n<!-- Formulario de filtrado -->\r\n";
	private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);

	// Written first inside the form body: the toolbar div, the fieldset, the responsive row and
	// the first field's wrapper div, ending just where the id input is written.
	private static String _wl_block2 ="\r\n\t<!-- Barra de herramientas del formulario de filtrado -->\r\n\t<div id=\"UsuarioMto_filter_toolbar\" class=\"formulario_legend\"></div>\r\n\t<fieldset id=\"UsuarioMto_filter_fieldset\" class=\"rup-table-filter-fieldset\">\r\n\t\t<div class=\"form-row row-cols-1 row-cols-sm-2 row-cols-md-3 row-cols-lg-4 row-cols-xl-6\">\r\n\t\t\t<!-- Campos del formulario de filtrado -->\r\n\t\t\t\t\t\t\t<div class=\"form-groupMaterial col\">\r\n\t\t\t\t\t\t\t\t";
	private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);

	// The for attribute must match the id set on the input in _jsp__tag2, "id_filter_table", or
	// the label will not be tied to its field.
	private static String _wl_block3 ="\r\n\t\t\t\t\t<label for=\"id_filter_table\">";
	private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);

	// Closes a label and its wrapper div and opens the next field's wrapper; reused between each
	// pair of fields, five times in all.
	private static String _wl_block4 ="</label>\r\n\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t<div class=\"form-groupMaterial col\">\r\n\t\t\t\t\t\t\t\t";
	private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);

	// Label for the input with id "nombre_filter_table" in _jsp__tag4.
	private static String _wl_block5 ="\r\n\t\t\t\t\t<label for=\"nombre_filter_table\">";
	private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

	// Label for the input with id "apellido1_filter_table" in _jsp__tag6.
	private static String _wl_block6 ="\r\n\t\t\t\t\t<label for=\"apellido1_filter_table\">";
	private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

	// Label for the input with id "apellido2_filter_table" in _jsp__tag8.
	private static String _wl_block7 ="\r\n\t\t\t\t\t<label for=\"apellido2_filter_table\">";
	private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

	// Label for the input with id "nif_filter_table" in _jsp__tag10.
	private static String _wl_block8 ="\r\n\t\t\t\t\t<label for=\"nif_filter_table\">";
	private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);

	// Label for the input with id "tlfno_filter_table" in _jsp__tag12.
	private static String _wl_block9 ="\r\n\t\t\t\t\t<label for=\"tlfno_filter_table\">";
	private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);

	// Label for the input with id "email_filter_table" in _jsp__tag14.
	private static String _wl_block10 ="\r\n\t\t\t\t\t<label for=\"email_filter_table\">";
	private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);

	// Closes the last label, the field row and opens the button set; ends inside the clear
	// button's span, which _jsp__tag16 fills with message text.
	private static String _wl_block11 ="</label>\r\n\t\t\t\t\t</div>\r\n\t\t\t<!-- Fin campos del formulario de filtrado -->\r\n\t\t</div>\r\n\t\t<!-- Botonera del formulario de filtrado -->\r\n\t\t<div id=\"UsuarioMto_filter_buttonSet\" class=\"text-right\">\r\n\t\t\t<!-- Botón de limpiar -->\r\n\t\t\t<button id=\"UsuarioMto_filter_cleanButton\" type=\"button\" class=\"btn-material btn-material-primary-low-emphasis mr-2\">\r\n\t\t\t\t<i class=\"mdi mdi-eraser\"></i>\r\n\t\t\t\t<span>";
	private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);

	// Closes the clear button and opens the filter button; its span is filled by _jsp__tag17.
	private static String _wl_block12 ="</span>\r\n\t\t\t</button>\r\n\t\t\t<!-- Botón de filtrado -->\r\n\t\t\t<button id=\"UsuarioMto_filter_filterButton\" type=\"button\" class=\"btn-material btn-material-primary-low-emphasis\" >\r\n\t\t\t\t<i class=\"mdi mdi-filter\"></i>\r\n\t\t\t\t<span>";
	private static final byte[]  _wl_block12Bytes = _getBytes(_wl_block12);

	// Closes the filter button, the button set and the fieldset; the form element itself is closed
	// by the form tag's end.
	private static String _wl_block13 ="</span>\r\n\t\t\t</button>\r\n\t\t</div>\r\n\t</fieldset>\r\n";
	private static final byte[]  _wl_block13Bytes = _getBytes(_wl_block13);





	private static   JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();

	// Runs once when the servlet is initialised, before any request, and swaps in the interceptor
	// tied to this servlet's configuration.
	protected  void _jspInit() {
		_jsp_expressionInterceptor = JspRuntimeUtils.getExpressionInterceptor(getServletConfig());
	}
	

	// Handles each request: obtains a page context, writes the leading markup, sets the statics
	// URL variable, then delegates the form. Any failure other than a skip-page exception is
	// passed to the page context for error handling, and the page context is always released at
	// the end.
	public void _jspService(HttpServletRequest request, HttpServletResponse  response)
		throws IOException, ServletException {
 
		ServletConfig   config = getServletConfig();
		config.getServletContext();
		JspTag _activeTag = null;
		Object page = this;
		JspWriter out;
		// Asks for a session, an 8192-character output buffer and auto flush, so output goes to
		// the client whenever the buffer fills instead of failing on overflow.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, /* needs session */true, 8192, /* auto flush */true);
		
  		// The content type is set as a header here and again through setContentType inside the try
  		// block, both as UTF-8 HTML.
  		response.setHeader("Content-Type","text/html; charset=UTF-8");
        out = pageContext.getOut();
        // The container's page writer is expected to be a ByteWriter; the pre-encoded blocks are
        // written through it.
        ByteWriter _bw = (ByteWriter)out;
        // Tells the writer which encoding the byte blocks use and whether they were encoded
        // successfully, so it knows whether they can be used as they are.
        _bw.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING, _WL_ENCODED_BYTES_OK);
        // Kept so the error path can pop any body writers pushed by tags and get back to this one.
        JspWriter _originalOut = out;
        // Creates a session if none exists, matching the session requirement passed to
        // getPageContext.
        request.getSession(true);

		try {

		 	response.setContentType("text/html; charset=UTF-8");

	
      // Six line-break blocks in a row, written before any tag runs.
      _bw.write(_wl_block0Bytes, _wl_block0);
  _bw.write(_wl_block0Bytes, _wl_block0);
  _bw.write(_wl_block0Bytes, _wl_block0);
  _bw.write(_wl_block0Bytes, _wl_block0);
  _bw.write(_wl_block0Bytes, _wl_block0);
  _bw.write(_wl_block0Bytes, _wl_block0);
  {
        // The set tag is created fresh for each request and has no parent, since it is not nested
        // in any other tag.
        SetTag __tag0 = null;
        int __result__tag0=0;
       
        if(__tag0 == null) {
          __tag0 = new SetTag();
          DependencyInjectionHelper.inject(pageContext, __tag0);
        }
        __tag0.setPageContext(pageContext);
        __tag0.setParent(null);
        // Names the page variable that will hold the value; with no scope set, the standard set
        // tag uses page scope.
        __tag0.setVar((String)JspRuntimeUtils.convertType("staticsUrl",String.class,"var")); 
        // The value is read from the shared StaticsContainer field on each request, so a change to
        // that field is seen by the next request.
        __tag0.setValue(StaticsContainer.staticsUrl);     
     _activeTag = __tag0 ;

      try {
         
         // The start result is not used; only the end result decides whether the page goes on.
         __result__tag0 = __tag0.doStartTag();
         
         // If the end tag asks to skip the page, the active tag is cleared and the tag released
         // before returning, so nothing else is written.
         if(__tag0.doEndTag() == Tag.SKIP_PAGE) {
            _activeTag = null;
            _releaseTags(pageContext, __tag0);
            return ;
         }
         
      } finally {
        // Runs on both normal and skip paths; the active tag returns to the set tag's parent,
        // which is null, before the form is rendered.
        _activeTag = __tag0.getParent();
         _releaseTagDIHelper(pageContext, __tag0);
      }
    }

	
      // Writes the opening comment, then renders the whole form; a true result means a nested tag
      // asked to skip the page, so the rest of the method is skipped.
      _bw.write(_wl_block1Bytes, _wl_block1);
  if(_jsp__tag1(request, response,pageContext, _activeTag,null))
     return;

		} catch (Throwable __ee) {
			// SkipPageException is treated as a normal stop and only returns. For any other
			// failure the writer stack is popped back to the original writer so buffered body
			// output is discarded, the open tag chain is released, and the page context handles
			// the error.
			if (! (__ee instanceof SkipPageException)) {
				while (out != null && out != _originalOut) out = pageContext.popBody();

				_releaseTags(pageContext, _activeTag);
				// handlePageException forwards to the configured error page or rethrows, which is
				// why the method returns right after.
				pageContext.handlePageException(__ee);
			}
			// The return here still runs the finally block below, so the page context is released
			// on every path.
			return;
		} finally {
			// Return page context back to factory to recycle.
			JspFactory.getDefaultFactory().releasePageContext( pageContext );
		}
	}

	// Renders the form tag and its whole body. The form tag is set as parent of each nested tag so
	// they can find their enclosing form. Returns true when any nested tag or the form itself asks
	// to skip the page, false when rendering finished normally.
	private boolean _jsp__tag1(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		FormTag __tag1 = null;
		int __result__tag1=0;
		boolean _skipPage__tag1 = false;
       
        if(__tag1 == null) {
          __tag1 = new FormTag();
          DependencyInjectionHelper.inject(pageContext, __tag1);
        }
        __tag1.setPageContext(pageContext);
        // Links the form tag to its parent, which is null when called from _jspService.
        JspRuntimeUtils.setParentForClassicTag(__tag1, parent);
        // Binds the form to the model attribute "usuario"; each input's path below is resolved
        // against this attribute.
        __tag1.setModelAttribute((String)JspRuntimeUtils.convertType("usuario",String.class,"modelAttribute")); 
        // The HTML id given here is what the surrounding page uses to address this form.
        __tag1.setId((String)JspRuntimeUtils.convertType("UsuarioMto_filter_form",String.class,"id")); 
     _activeTag = __tag1 ;

		try {
 		  
				
		// A SKIP_BODY result leaves out all fields and buttons, so only the form's own start and
		// end markup are written.
		__result__tag1 = __tag1.doStartTag();
        if(__result__tag1 != Tag.SKIP_BODY) {
         // Only plain body evaluation is allowed; a buffered-body request is rejected because this
         // tag cannot take a body content buffer.
         if (__result__tag1 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.form.FormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        // The body runs once and is repeated only if doAfterBody asks for another pass, in which
        // case all markup and fields are written again.
        do { 
 
	
      // Writes the toolbar, fieldset and first wrapper, then the id input. Each field follows the
      // same pattern: input, opening label block, message text, then the shared block 4 that
      // closes it and opens the next wrapper.
      _bw.write(_wl_block2Bytes, _wl_block2);
  // Returning true without calling doEndTag still runs the finally block below, so the form tag is
  // released.
  if(_jsp__tag2(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      // Label opening for the id field, then its message text.
      _bw.write(_wl_block3Bytes, _wl_block3);
  if(_jsp__tag3(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      // Shared close-and-open block, then the nombre input.
      _bw.write(_wl_block4Bytes, _wl_block4);
  if(_jsp__tag4(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block5Bytes, _wl_block5);
  if(_jsp__tag5(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      // The same pattern repeats for apellido1, apellido2, nif, tlfno and email; the order of
      // these calls is the order of the fields on screen.
      _bw.write(_wl_block4Bytes, _wl_block4);
  if(_jsp__tag6(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block6Bytes, _wl_block6);
  if(_jsp__tag7(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block4Bytes, _wl_block4);
  if(_jsp__tag8(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block7Bytes, _wl_block7);
  if(_jsp__tag9(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block4Bytes, _wl_block4);
  if(_jsp__tag10(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block8Bytes, _wl_block8);
  if(_jsp__tag11(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block4Bytes, _wl_block4);
  if(_jsp__tag12(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block9Bytes, _wl_block9);
  if(_jsp__tag13(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block4Bytes, _wl_block4);
  if(_jsp__tag14(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      _bw.write(_wl_block10Bytes, _wl_block10);
  if(_jsp__tag15(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      // After the last label, the button set opens and the clear button's text comes from the
      // message tag in _jsp__tag16.
      _bw.write(_wl_block11Bytes, _wl_block11);
  if(_jsp__tag16(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      // Closes the clear button and fills the filter button's text from _jsp__tag17.
      _bw.write(_wl_block12Bytes, _wl_block12);
  if(_jsp__tag17(request, response,pageContext, _activeTag,__tag1))
     return true;
 
	
      // Final block closes the button set and the fieldset, ending one body pass.
      _bw.write(_wl_block13Bytes, _wl_block13);
 	} while (__tag1.doAfterBody()==javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN); 
      }
 	// Returns true to stop the page; the finally block still runs first.
 	if (__tag1.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        // Any failure in the body or end step goes to the tag's doCatch, which decides whether it
        // propagates; the finally block then runs doFinally and releases the tag.
        __tag1.doCatch(__t);
      } finally {
        // doFinally runs before release so the tag can clean up while its state is still set.
        __tag1.doFinally();
		_activeTag = __tag1.getParent();
		if(!_skipPage__tag1) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag1);
        	__tag1.release();
		} else {
           _releaseTags(pageContext, __tag1);
        }
      }

    // Reached only when the form and all nested tags completed without a skip request.
    return false;
	}
	// Renders the text input bound to the "id" property of the form's model attribute with HTML id
	// "id_filter_table". This method and the other input methods share one shape: create, set page
	// context, parent, path and id, run start and end, and release in finally. Returns true only
	// if the end tag asks to skip the page.
	private boolean _jsp__tag2(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		InputTag __tag2 = null;
		int __result__tag2=0;
		boolean _skipPage__tag2 = false;
       
        if(__tag2 == null) {
          __tag2 = new InputTag();
          DependencyInjectionHelper.inject(pageContext, __tag2);
        }
        __tag2.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag2, parent);
        // The path names the property read from the form's model attribute to fill the input.
        __tag2.setPath((String)JspRuntimeUtils.convertType("id",String.class,"path")); 
        __tag2.setId((String)JspRuntimeUtils.convertType("id_filter_table",String.class,"id")); 
     _activeTag = __tag2 ;

		try {
 		  
				
		__result__tag2 = __tag2.doStartTag();
        // A body is not expected here; if the start result is not SKIP_BODY nothing else is
        // written, and a buffered-body request is rejected.
        if(__result__tag2 != Tag.SKIP_BODY) {
         if (__result__tag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	// Only the end result can stop the page; any other value returns false after cleanup.
        	if (__tag2.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        // Failures go to doCatch instead of straight to the caller, so the tag can handle or
        // rethrow them.
        __tag2.doCatch(__t);
      } finally {
        __tag2.doFinally();
		_activeTag = __tag2.getParent();
		// Normal cleanup for this single tag: pre-destroy then release.
		if(!_skipPage__tag2) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag2);
        	__tag2.release();
		} else {
           _releaseTags(pageContext, __tag2);
        }
      }

    return false;
	}
	// Writes the message for code "id" as the label text of the first field. This method and the
	// other message methods differ only in the code: nombre, apellido1, apellido2, nif, tlfno,
	// email, clear and filter.
	private boolean _jsp__tag3(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		MessageTag __tag3 = null;
		int __result__tag3=0;
		boolean _skipPage__tag3 = false;
       
        if(__tag3 == null) {
          __tag3 = new MessageTag();
          DependencyInjectionHelper.inject(pageContext, __tag3);
        }
        __tag3.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag3, parent);
        // The code is looked up in the message source for the current request; the input's path
        // and label code use the same word for each field.
        __tag3.setCode((String)JspRuntimeUtils.convertType("id",String.class,"code")); 
     _activeTag = __tag3 ;

		try {
 		  
				
		__result__tag3 = __tag3.doStartTag();
        if(__result__tag3 != Tag.SKIP_BODY) {
         if (__result__tag3 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag3.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag3.doCatch(__t);
      } finally {
        __tag3.doFinally();
		_activeTag = __tag3.getParent();
		if(!_skipPage__tag3) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag3);
        	__tag3.release();
		} else {
           _releaseTags(pageContext, __tag3);
        }
      }

    return false;
	}
	// Text input for property "nombre" with id "nombre_filter_table"; its label is written in
	// _jsp__tag5.
	private boolean _jsp__tag4(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		InputTag __tag4 = null;
		int __result__tag4=0;
		boolean _skipPage__tag4 = false;
       
        if(__tag4 == null) {
          __tag4 = new InputTag();
          DependencyInjectionHelper.inject(pageContext, __tag4);
        }
        __tag4.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag4, parent);
        // Path and id follow the rule id equals path plus "_filter_table", and the label blocks
        // depend on that id.
        __tag4.setPath((String)JspRuntimeUtils.convertType("nombre",String.class,"path")); 
        __tag4.setId((String)JspRuntimeUtils.convertType("nombre_filter_table",String.class,"id")); 
     _activeTag = __tag4 ;

		try {
 		  
				
		__result__tag4 = __tag4.doStartTag();
        if(__result__tag4 != Tag.SKIP_BODY) {
         if (__result__tag4 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag4.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag4.doCatch(__t);
      } finally {
        __tag4.doFinally();
		_activeTag = __tag4.getParent();
		if(!_skipPage__tag4) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag4);
        	__tag4.release();
		} else {
           _releaseTags(pageContext, __tag4);
        }
      }

    return false;
	}
	// Label text for the nombre field, from message code "nombre".
	private boolean _jsp__tag5(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		MessageTag __tag5 = null;
		int __result__tag5=0;
		boolean _skipPage__tag5 = false;
       
        if(__tag5 == null) {
          __tag5 = new MessageTag();
          DependencyInjectionHelper.inject(pageContext, __tag5);
        }
        __tag5.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag5, parent);
        // Same word as the input path in _jsp__tag4, so field and label stay paired.
        __tag5.setCode((String)JspRuntimeUtils.convertType("nombre",String.class,"code")); 
     _activeTag = __tag5 ;

		try {
 		  
				
		__result__tag5 = __tag5.doStartTag();
        if(__result__tag5 != Tag.SKIP_BODY) {
         if (__result__tag5 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag5.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag5.doCatch(__t);
      } finally {
        __tag5.doFinally();
		_activeTag = __tag5.getParent();
		if(!_skipPage__tag5) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag5);
        	__tag5.release();
		} else {
           _releaseTags(pageContext, __tag5);
        }
      }

    return false;
	}
	// Text input for property "apellido1", id "apellido1_filter_table"; its label follows in
	// _jsp__tag7.
	private boolean _jsp__tag6(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		InputTag __tag6 = null;
		int __result__tag6=0;
		boolean _skipPage__tag6 = false;
       
        if(__tag6 == null) {
          __tag6 = new InputTag();
          DependencyInjectionHelper.inject(pageContext, __tag6);
        }
        __tag6.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag6, parent);
        // Renaming this id requires changing the for attribute in block 6 as well.
        __tag6.setPath((String)JspRuntimeUtils.convertType("apellido1",String.class,"path")); 
        __tag6.setId((String)JspRuntimeUtils.convertType("apellido1_filter_table",String.class,"id")); 
     _activeTag = __tag6 ;

		try {
 		  
				
		__result__tag6 = __tag6.doStartTag();
        if(__result__tag6 != Tag.SKIP_BODY) {
         if (__result__tag6 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag6.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag6.doCatch(__t);
      } finally {
        __tag6.doFinally();
		_activeTag = __tag6.getParent();
		if(!_skipPage__tag6) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag6);
        	__tag6.release();
		} else {
           _releaseTags(pageContext, __tag6);
        }
      }

    return false;
	}
	// Label text for the apellido1 field, from message code "apellido1".
	private boolean _jsp__tag7(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		MessageTag __tag7 = null;
		int __result__tag7=0;
		boolean _skipPage__tag7 = false;
       
        if(__tag7 == null) {
          __tag7 = new MessageTag();
          DependencyInjectionHelper.inject(pageContext, __tag7);
        }
        __tag7.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag7, parent);
        __tag7.setCode((String)JspRuntimeUtils.convertType("apellido1",String.class,"code")); 
     _activeTag = __tag7 ;

		try {
 		  
				
		__result__tag7 = __tag7.doStartTag();
        if(__result__tag7 != Tag.SKIP_BODY) {
         if (__result__tag7 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag7.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag7.doCatch(__t);
      } finally {
        __tag7.doFinally();
		_activeTag = __tag7.getParent();
		if(!_skipPage__tag7) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag7);
        	__tag7.release();
		} else {
           _releaseTags(pageContext, __tag7);
        }
      }

    return false;
	}
	// Text input for property "apellido2", id "apellido2_filter_table"; its label follows in
	// _jsp__tag9 through block 7.
	private boolean _jsp__tag8(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		InputTag __tag8 = null;
		int __result__tag8=0;
		boolean _skipPage__tag8 = false;
       
        if(__tag8 == null) {
          __tag8 = new InputTag();
          DependencyInjectionHelper.inject(pageContext, __tag8);
        }
        __tag8.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag8, parent);
        __tag8.setPath((String)JspRuntimeUtils.convertType("apellido2",String.class,"path")); 
        __tag8.setId((String)JspRuntimeUtils.convertType("apellido2_filter_table",String.class,"id")); 
     _activeTag = __tag8 ;

		try {
 		  
				
		__result__tag8 = __tag8.doStartTag();
        if(__result__tag8 != Tag.SKIP_BODY) {
         if (__result__tag8 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag8.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag8.doCatch(__t);
      } finally {
        __tag8.doFinally();
		_activeTag = __tag8.getParent();
		if(!_skipPage__tag8) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag8);
        	__tag8.release();
		} else {
           _releaseTags(pageContext, __tag8);
        }
      }

    return false;
	}
	// Label text for the apellido2 field, from message code "apellido2".
	private boolean _jsp__tag9(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		MessageTag __tag9 = null;
		int __result__tag9=0;
		boolean _skipPage__tag9 = false;
       
        if(__tag9 == null) {
          __tag9 = new MessageTag();
          DependencyInjectionHelper.inject(pageContext, __tag9);
        }
        __tag9.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag9, parent);
        __tag9.setCode((String)JspRuntimeUtils.convertType("apellido2",String.class,"code")); 
     _activeTag = __tag9 ;

		try {
 		  
				
		__result__tag9 = __tag9.doStartTag();
        if(__result__tag9 != Tag.SKIP_BODY) {
         if (__result__tag9 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag9.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag9.doCatch(__t);
      } finally {
        __tag9.doFinally();
		_activeTag = __tag9.getParent();
		if(!_skipPage__tag9) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag9);
        	__tag9.release();
		} else {
           _releaseTags(pageContext, __tag9);
        }
      }

    return false;
	}
	// Text input for property "nif", id "nif_filter_table"; its label follows in _jsp__tag11
	// through block 8.
	private boolean _jsp__tag10(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		InputTag __tag10 = null;
		int __result__tag10=0;
		boolean _skipPage__tag10 = false;
       
        if(__tag10 == null) {
          __tag10 = new InputTag();
          DependencyInjectionHelper.inject(pageContext, __tag10);
        }
        __tag10.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag10, parent);
        __tag10.setPath((String)JspRuntimeUtils.convertType("nif",String.class,"path")); 
        __tag10.setId((String)JspRuntimeUtils.convertType("nif_filter_table",String.class,"id")); 
     _activeTag = __tag10 ;

		try {
 		  
				
		__result__tag10 = __tag10.doStartTag();
        if(__result__tag10 != Tag.SKIP_BODY) {
         if (__result__tag10 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag10.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag10.doCatch(__t);
      } finally {
        __tag10.doFinally();
		_activeTag = __tag10.getParent();
		if(!_skipPage__tag10) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag10);
        	__tag10.release();
		} else {
           _releaseTags(pageContext, __tag10);
        }
      }

    return false;
	}
	// Label text for the nif field, from message code "nif".
	private boolean _jsp__tag11(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		MessageTag __tag11 = null;
		int __result__tag11=0;
		boolean _skipPage__tag11 = false;
       
        if(__tag11 == null) {
          __tag11 = new MessageTag();
          DependencyInjectionHelper.inject(pageContext, __tag11);
        }
        __tag11.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag11, parent);
        __tag11.setCode((String)JspRuntimeUtils.convertType("nif",String.class,"code")); 
     _activeTag = __tag11 ;

		try {
 		  
				
		__result__tag11 = __tag11.doStartTag();
        if(__result__tag11 != Tag.SKIP_BODY) {
         if (__result__tag11 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag11.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag11.doCatch(__t);
      } finally {
        __tag11.doFinally();
		_activeTag = __tag11.getParent();
		if(!_skipPage__tag11) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag11);
        	__tag11.release();
		} else {
           _releaseTags(pageContext, __tag11);
        }
      }

    return false;
	}
	// Text input for property "tlfno", id "tlfno_filter_table"; its label follows in _jsp__tag13
	// through block 9.
	private boolean _jsp__tag12(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		InputTag __tag12 = null;
		int __result__tag12=0;
		boolean _skipPage__tag12 = false;
       
        if(__tag12 == null) {
          __tag12 = new InputTag();
          DependencyInjectionHelper.inject(pageContext, __tag12);
        }
        __tag12.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag12, parent);
        __tag12.setPath((String)JspRuntimeUtils.convertType("tlfno",String.class,"path")); 
        __tag12.setId((String)JspRuntimeUtils.convertType("tlfno_filter_table",String.class,"id")); 
     _activeTag = __tag12 ;

		try {
 		  
				
		__result__tag12 = __tag12.doStartTag();
        if(__result__tag12 != Tag.SKIP_BODY) {
         if (__result__tag12 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag12.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag12.doCatch(__t);
      } finally {
        __tag12.doFinally();
		_activeTag = __tag12.getParent();
		if(!_skipPage__tag12) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag12);
        	__tag12.release();
		} else {
           _releaseTags(pageContext, __tag12);
        }
      }

    return false;
	}
	// Label text for the tlfno field, from message code "tlfno".
	private boolean _jsp__tag13(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		MessageTag __tag13 = null;
		int __result__tag13=0;
		boolean _skipPage__tag13 = false;
       
        if(__tag13 == null) {
          __tag13 = new MessageTag();
          DependencyInjectionHelper.inject(pageContext, __tag13);
        }
        __tag13.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag13, parent);
        __tag13.setCode((String)JspRuntimeUtils.convertType("tlfno",String.class,"code")); 
     _activeTag = __tag13 ;

		try {
 		  
				
		__result__tag13 = __tag13.doStartTag();
        if(__result__tag13 != Tag.SKIP_BODY) {
         if (__result__tag13 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag13.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag13.doCatch(__t);
      } finally {
        __tag13.doFinally();
		_activeTag = __tag13.getParent();
		if(!_skipPage__tag13) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag13);
        	__tag13.release();
		} else {
           _releaseTags(pageContext, __tag13);
        }
      }

    return false;
	}
	// Last input, for property "email" with id "email_filter_table"; after its label, block 11
	// closes the field row instead of block 4.
	private boolean _jsp__tag14(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		InputTag __tag14 = null;
		int __result__tag14=0;
		boolean _skipPage__tag14 = false;
       
        if(__tag14 == null) {
          __tag14 = new InputTag();
          DependencyInjectionHelper.inject(pageContext, __tag14);
        }
        __tag14.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag14, parent);
        __tag14.setPath((String)JspRuntimeUtils.convertType("email",String.class,"path")); 
        __tag14.setId((String)JspRuntimeUtils.convertType("email_filter_table",String.class,"id")); 
     _activeTag = __tag14 ;

		try {
 		  
				
		__result__tag14 = __tag14.doStartTag();
        if(__result__tag14 != Tag.SKIP_BODY) {
         if (__result__tag14 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.form.InputTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag14.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag14.doCatch(__t);
      } finally {
        __tag14.doFinally();
		_activeTag = __tag14.getParent();
		if(!_skipPage__tag14) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag14);
        	__tag14.release();
		} else {
           _releaseTags(pageContext, __tag14);
        }
      }

    return false;
	}
	// Label text for the email field, from message code "email".
	private boolean _jsp__tag15(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		MessageTag __tag15 = null;
		int __result__tag15=0;
		boolean _skipPage__tag15 = false;
       
        if(__tag15 == null) {
          __tag15 = new MessageTag();
          DependencyInjectionHelper.inject(pageContext, __tag15);
        }
        __tag15.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag15, parent);
        __tag15.setCode((String)JspRuntimeUtils.convertType("email",String.class,"code")); 
     _activeTag = __tag15 ;

		try {
 		  
				
		__result__tag15 = __tag15.doStartTag();
        if(__result__tag15 != Tag.SKIP_BODY) {
         if (__result__tag15 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag15.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag15.doCatch(__t);
      } finally {
        __tag15.doFinally();
		_activeTag = __tag15.getParent();
		if(!_skipPage__tag15) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag15);
        	__tag15.release();
		} else {
           _releaseTags(pageContext, __tag15);
        }
      }

    return false;
	}
	// Text for the clear button, from message code "clear", written inside the span opened by
	// block 11.
	private boolean _jsp__tag16(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		MessageTag __tag16 = null;
		int __result__tag16=0;
		boolean _skipPage__tag16 = false;
       
        if(__tag16 == null) {
          __tag16 = new MessageTag();
          DependencyInjectionHelper.inject(pageContext, __tag16);
        }
        __tag16.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag16, parent);
        // Unlike the field labels, this code has no matching input path.
        __tag16.setCode((String)JspRuntimeUtils.convertType("clear",String.class,"code")); 
     _activeTag = __tag16 ;

		try {
 		  
				
		__result__tag16 = __tag16.doStartTag();
        if(__result__tag16 != Tag.SKIP_BODY) {
         if (__result__tag16 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	if (__tag16.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag16.doCatch(__t);
      } finally {
        __tag16.doFinally();
		_activeTag = __tag16.getParent();
		if(!_skipPage__tag16) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag16);
        	__tag16.release();
		} else {
           _releaseTags(pageContext, __tag16);
        }
      }

    return false;
	}
	// Text for the filter button, from message code "filter", written inside the span opened by
	// block 12.
	private boolean _jsp__tag17(ServletRequest request, ServletResponse response,PageContext pageContext , JspTag activeTag, JspTag parent
		)
		throws Throwable
	{

		JspTag _activeTag = activeTag;
       
		JspWriter out = pageContext.getOut();
		ByteWriter _bw = (ByteWriter)out;
		MessageTag __tag17 = null;
		int __result__tag17=0;
		boolean _skipPage__tag17 = false;
       
        if(__tag17 == null) {
          __tag17 = new MessageTag();
          DependencyInjectionHelper.inject(pageContext, __tag17);
        }
        __tag17.setPageContext(pageContext);
        JspRuntimeUtils.setParentForClassicTag(__tag17, parent);
        // Block 13, which closes this button and the fieldset, is written by the caller only after
        // this method returns false.
        __tag17.setCode((String)JspRuntimeUtils.convertType("filter",String.class,"code")); 
     _activeTag = __tag17 ;

		try {
 		  
				
		__result__tag17 = __tag17.doStartTag();
        if(__result__tag17 != Tag.SKIP_BODY) {
         if (__result__tag17 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
          throw new JspTagException("Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
          }
        }
        	// A skip request here stops the page before the fieldset is closed, so the output
        	// would end inside the filter button.
        	if (__tag17.doEndTag() == Tag.SKIP_PAGE) {
			return true;
		}
 
	
      } catch (Throwable __t) {
        __tag17.doCatch(__t);
      } finally {
        __tag17.doFinally();
		_activeTag = __tag17.getParent();
		if(!_skipPage__tag17) {
        	DependencyInjectionHelper.preDestroy(pageContext, __tag17);
        	__tag17.release();
		} else {
           _releaseTags(pageContext, __tag17);
        }
      }

    // Returning false lets _jsp__tag1 write the closing block and finish the form.
    return false;
	}
}
