/*
 * Renders the site footer as an HTML fragment inside a JSP page lifecycle. The request flow writes
 * fixed UTF-8 template blocks in order and runs JSTL set tags that put `staticsUrl` and
 * `idiomaLocale` into the page context. It reads both back through EL, once into an inline script
 * variable and once into an image URL. Two Spring message tags, each in its own helper, write the
 * localized footer texts. Any tag that asks to skip the page ends output early, and the `parent`
 * local tracks the tag to release if an error occurs.
 */
package jsp_servlet._web_45_inf._layouts;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.web.servlet.tags.MessageTag;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.ELHelper;
import weblogic.servlet.jsp.ExpressionInterceptor;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __footer extends JspBase implements StaleIndicator {
	/**
	 * Walks up from the given tag through its ancestors, running pre-destroy on each one. Classic
	 * tags are also released, with any exception from `release` swallowed so the walk always
	 * reaches the top of the chain.
	 */
	private static void _releaseTags(PageContext pageContext, JspTag t) {
		while (t != null) {
			DependencyInjectionHelper.preDestroy(pageContext, t);
			if (t instanceof Tag) {
				Tag tmp = (Tag) t;

				// The parent is read before `release` runs, because release may reset the
				// handler's state, including its parent link.
				t = (((Tag) t).getParent());
				try {
					tmp.release();
				} catch (Exception exc) {
				}
			} else {
				// Simple tags are only pre-destroyed here; the loop just moves on to their parent.
				t = (((SimpleTag) t).getParent());
			}
		}
	}

	/**
	 * Cleans up one tag without climbing the chain; each set tag's `finally` block uses it.
	 */
	private static void _releaseTagDIHelper(PageContext pageContext, JspTag tag) {
		DependencyInjectionHelper.preDestroy(pageContext, tag);
		if (tag instanceof Tag) {
			((Tag) tag).release();
		}
	}

	/**
	 * Assumes the servlet context also implements `StaleChecker`; a context that does not would
	 * fail the cast with a `ClassCastException`.
	 */
	public boolean _isStale() {
		return _staticIsStale(
				(StaleChecker) getServletConfig().getServletContext());
	}

	/**
	 * Checks the footer page and then its included template, and returns true as soon as either
	 * resource is reported stale.
	 */
	public static boolean _staticIsStale(StaleChecker sci) {

		if (sci.isResourceStale("/WEB-INF/layouts/footer.jsp", 1739782782401L,
				"12.2.1.4.0", "Europe/Paris")) {
			return true;
		}

		if (sci.isResourceStale("/WEB-INF/includeTemplate.inc", 1739782782704L,
				"12.2.1.4.0", "Europe/Paris")) {
			return true;
		}

		return false;
	}

	/**
	 * Starts as a no-op interceptor and is replaced in `_jspInit`, so expression output before
	 * initialization passes through unchanged.
	 */
	private ExpressionInterceptor _expressionInterceptor = JspRuntimeUtils.getNonOperExpressionInterceptor();

	/**
	 * This must be declared and initialized before the byte blocks below, so that a failed
	 * encoding turns it false and nothing resets it afterwards.
	 */
	private static boolean _encodedBytesOK = true;
	private static final String _origEncoding = "UTF-8".intern();

	/**
	 * Encodes a template block once, during class initialization. On an unsupported encoding it
	 * returns null and clears `_encodedBytesOK`, and that flag is handed to the writer with each
	 * request.
	 */
	private static byte[] _getBytes(String block) {
		try {
			return block.getBytes(_origEncoding);
		} catch (UnsupportedEncodingException u) {
			_encodedBytesOK = false;
			return null;
		}
	}

	/**
	 * Each template string is kept next to its UTF-8 bytes, and `write` receives both forms of the
	 * same text.
	 */
	private static String _wl_block0 = "\r\n\r\n";

	private static final byte _wl_block0Bytes[] = _getBytes(_wl_block0);

	private static String _wl_block1 = "\r\n";

	private static final byte _wl_block1Bytes[] = _getBytes(_wl_block1);

	/**
	 * Blocks 2 and 3 wrap the locale inside a script string literal: for a locale of es_ES the
	 * output is `var idioma = 'es_ES';`.
	 */
	private static String _wl_block2 = "\r\n\r\n<script>\r\n\tvar idioma = '";

	private static final byte _wl_block2Bytes[] = _getBytes(_wl_block2);

	private static String _wl_block3 = "';\r\n</script>";

	private static final byte _wl_block3Bytes[] = _getBytes(_wl_block3);

	private static String _wl_block4 = "\r\n<footer>\r\n\t<div class=\"footer-row-1\">\r\n\t\t<span class=\"footer-informacion-legal\">";

	private static final byte _wl_block4Bytes[] = _getBytes(_wl_block4);

	private static String _wl_block5 = "</span>\r\n\t\t<span class=\"footer-ejgv\">";

	private static final byte _wl_block5Bytes[] = _getBytes(_wl_block5);

	/**
	 * Ends inside the image `src` attribute, so the `staticsUrl` value is written next and block 7
	 * continues the path.
	 */
	private static String _wl_block6 = "</span>\r\n\t</div>\r\n\t<div class=\"footer-row-2\">\r\n\t\t<img class=\"footer-image\" src=\"";

	private static final byte _wl_block6Bytes[] = _getBytes(_wl_block6);

	private static String _wl_block7 = "/ad74a/images/web01-2014_claim_pertsona_helburu_es.gif\">\r\n\t</div>\r\n</footer>\r\n\r\n<script>\r\n\tdocument.getElementsByClassName(\"footer-ejgv\")[0].innerHTML = '\u00a9 '+ (new Date()).getFullYear() + ' \u00b7 ' + document.getElementsByClassName(\"footer-ejgv\")[0].innerHTML;\r\n</script>";

	private static final byte _wl_block7Bytes[] = _getBytes(_wl_block7);

	private static JspFunctionMapper _fnmap_0 = JspFunctionMapper
			.getInstance();

	protected void _jspInit() {
		this._expressionInterceptor = JspRuntimeUtils
				.getExpressionInterceptor(getServletConfig());
	}

	public void _jspService(HttpServletRequest request,
			HttpServletResponse response)

			throws ServletException, IOException {
		ServletConfig config = this.getServletConfig();
		config.getServletContext();
		JspTag parent = null;
		Object page = this;
		JspWriter out = null;

		// Requests a session-enabled page context with an 8192-byte buffer and auto-flush.
		PageContext pageContext = JspFactory.getDefaultFactory()
				.getPageContext(this, request, response, null, true, 8192,
						true);

		response.setHeader("Content-Type", "text/html; charset=UTF-8");

		out = pageContext.getOut();
		ByteWriter _bwout = (ByteWriter) out;
		// Passes the encoding and the flag so that the writer is told whether the byte blocks were
		// encoded.
		_bwout.setInitCharacterEncoding(_origEncoding, _encodedBytesOK);
		JspWriter _originalOut = out;
		request.getSession(true);

		try {

			response.setContentType("text/html; charset=UTF-8");
			_bwout.write(_wl_block0Bytes, _wl_block0);
			_bwout.write(_wl_block1Bytes, _wl_block1);
			_bwout.write(_wl_block1Bytes, _wl_block1);
			_bwout.write(_wl_block1Bytes, _wl_block1);
			_bwout.write(_wl_block1Bytes, _wl_block1);
			_bwout.write(_wl_block1Bytes, _wl_block1);
			_bwout.write(_wl_block1Bytes, _wl_block1);
			_bwout.write(_wl_block1Bytes, _wl_block1);
			_bwout.write(_wl_block1Bytes, _wl_block1);
			SetTag staticsUrlTag = null;
			int __result0 = 0;
			if (staticsUrlTag == null) {
				staticsUrlTag = new SetTag();
				DependencyInjectionHelper.inject(pageContext, staticsUrlTag);
			}

			staticsUrlTag.setPageContext(pageContext);
			staticsUrlTag.setParent(null);
			staticsUrlTag.setVar((String) JspRuntimeUtils
					.convertType("staticsUrl", String.class, "var"));

			// Stores the shared statics URL under `staticsUrl`; it is read back through EL for the
			// image source further down.
			staticsUrlTag.setValue(StaticsContainer.staticsUrl);

			// `parent` always names the tag currently in progress, so the catch block below can
			// release it if a step throws.
			parent = staticsUrlTag;

			if (true) {
				try {
					__result0 = staticsUrlTag.doStartTag();
					// A set tag asking to skip the page stops the response here; the `finally`
					// block still cleans up the tag.
					if (staticsUrlTag.doEndTag() == Tag.SKIP_PAGE) {
						parent = null;
						_releaseTags(pageContext, staticsUrlTag);
						return;
					}
				} finally {

					// The tag's parent is null, so this resets the tracking once the tag is done.
					parent = staticsUrlTag.getParent();

					_releaseTagDIHelper(pageContext, staticsUrlTag);
				}
			}

			_bwout.write(_wl_block0Bytes, _wl_block0);
			// This tag has no value attribute, so the variable comes from its body: the current
			// Spring locale printed below.
			SetTag idiomaLocaleTag = null;
			int __result1 = 0;
			if (idiomaLocaleTag == null) {
				idiomaLocaleTag = new SetTag();
				DependencyInjectionHelper.inject(pageContext, idiomaLocaleTag);
			}

			idiomaLocaleTag.setPageContext(pageContext);
			idiomaLocaleTag.setParent(null);
			idiomaLocaleTag.setVar((String) JspRuntimeUtils
					.convertType("idiomaLocale", String.class, "var"));

			parent = idiomaLocaleTag;

			if (true) {
				try {
					__result1 = idiomaLocaleTag.doStartTag();
					if (__result1 != Tag.SKIP_BODY) {
						{
							try {
								// For a buffered body, output is swapped to a body-content writer,
								// so the locale text goes into the tag and not into the response.
								if (__result1 == BodyTag.EVAL_BODY_BUFFERED) {
									out = pageContext.pushBody();
									_bwout = (ByteWriter) out;

									idiomaLocaleTag.setBodyContent((BodyContent) out);
									idiomaLocaleTag.doInitBody();
								}
								// Prints the body again for as long as the tag returns
								// `EVAL_BODY_AGAIN`.
								while (true) {

									out.print(
											_expressionInterceptor.intercept(
													String.valueOf(LocaleContextHolder
															.getLocale()),
													pageContext,
													ExpressionInterceptor.Type.Scripting));
									if (idiomaLocaleTag.doAfterBody() != BodyTag.EVAL_BODY_AGAIN) {
										break;
									}
								}
							} finally {

								// Restores the previous writer even if the body throws; later
								// writes then reach the response again.
								if (__result1 == BodyTag.EVAL_BODY_BUFFERED) {
									out = pageContext.popBody();
									_bwout = (ByteWriter) out;
								}
							}
						}
					}
					if (idiomaLocaleTag.doEndTag() == Tag.SKIP_PAGE) {
						parent = null;
						_releaseTags(pageContext, idiomaLocaleTag);
						return;
					}
				} finally {

					parent = idiomaLocaleTag.getParent();

					_releaseTagDIHelper(pageContext, idiomaLocaleTag);
				}
			}

			_bwout.write(_wl_block2Bytes, _wl_block2);
			// Reads back the variable set above and writes it between the script's quotes.
			out.write(
					_expressionInterceptor.intercept(
							(String) ELHelper.evaluate(
									"${idiomaLocale}", String.class, pageContext,
									null),
							pageContext, ExpressionInterceptor.Type.EL));
			_bwout.write(_wl_block3Bytes, _wl_block3);
			_bwout.write(_wl_block4Bytes, _wl_block4);
			// A true return means a message tag asked to skip the page, so the rest of the footer
			// is not written.
			if (this.renderAvisoLegal(request, response, pageContext, parent,
					null)) {
				return;
			}
			_bwout.write(_wl_block5Bytes, _wl_block5);
			if (this.renderEjgv(request, response, pageContext, parent, null)) {
				return;
			}
			_bwout.write(_wl_block6Bytes, _wl_block6);
			out.write(
					_expressionInterceptor.intercept(
							(String) ELHelper.evaluate(
									"${staticsUrl}", String.class, pageContext,
									null),
							pageContext, ExpressionInterceptor.Type.EL));
			_bwout.write(_wl_block7Bytes, _wl_block7);
		} catch (Throwable _ee) {
			if (!(_ee instanceof SkipPageException)) {
				// pop any body content still pushed before the error is handled
				while ((out != null) && (out != _originalOut)) {
					out = pageContext.popBody();
				}
				// Releases the tag that was in progress, and its ancestors, before the page
				// context handles the error.
				_releaseTags(pageContext, parent);
				pageContext.handlePageException(_ee);
			}
		} finally {

			// Runs on every path, including the early returns, so the page context is always
			// released.
			JspFactory.getDefaultFactory().releasePageContext(pageContext);
		}
	}

	/**
	 * Writes the message for code `footer.avisoLegal` and returns true only when the tag's
	 * `doEndTag` returns `SKIP_PAGE`.
	 */
	private boolean renderAvisoLegal(ServletRequest request,
			ServletResponse response, PageContext pageContext, JspTag activeTag,
			JspTag parent) throws Throwable {

		JspWriter out = pageContext.getOut();
		ByteWriter _bwout = (ByteWriter) out;
		MessageTag avisoLegalTag = null;
		int __result2 = 0;
		boolean _useTagPool2 = false;
		if (avisoLegalTag == null) {
			avisoLegalTag = new MessageTag();

			DependencyInjectionHelper.inject(pageContext, avisoLegalTag);
		}

		avisoLegalTag.setPageContext(pageContext);
		// The caller passes null here, so the message tag has no parent.
		JspRuntimeUtils.setParentForClassicTag(avisoLegalTag,
				parent);
		avisoLegalTag.setCode(
				(String) JspRuntimeUtils.convertType(
						"footer.avisoLegal", String.class, "code"));

		activeTag = avisoLegalTag;

		if (true) {
			try {
				try {
					__result2 = avisoLegalTag.doStartTag();
					// The tag is not a body tag, so a buffered-body result is turned into an
					// exception, which the catch below passes to `doCatch`.
					if (__result2 == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException(
								"Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (avisoLegalTag.doEndTag() == Tag.SKIP_PAGE) {
						return true;
					}
				} catch (Throwable t) {
					// the tag handles the exception; rendering goes on
					avisoLegalTag.doCatch(t);
				} finally {
					// `doFinally` runs after either `doEndTag` or `doCatch`, and only after that
					// is the handler destroyed.
					avisoLegalTag.doFinally();
				}
			} finally {

				activeTag = avisoLegalTag.getParent();

				// With the pool flag false, the handler is pre-destroyed and released directly.
				if (!_useTagPool2) {
					DependencyInjectionHelper.preDestroy(pageContext, avisoLegalTag);
					avisoLegalTag.release();
				} else {
					_releaseTags(pageContext, avisoLegalTag);
				}
			}
		}

		return false;
	}

	/**
	 * Same flow as `renderAvisoLegal`, but for code `footer.ejgv`, whose text the footer script
	 * later prefixes with the year.
	 */
	private boolean renderEjgv(ServletRequest request, ServletResponse response,
			PageContext pageContext, JspTag activeTag, JspTag parent)
			throws Throwable {

		JspWriter out = pageContext.getOut();
		ByteWriter _bwout = (ByteWriter) out;
		MessageTag ejgvTag = null;
		int __result3 = 0;
		boolean _useTagPool3 = false;
		if (ejgvTag == null) {
			ejgvTag = new MessageTag();

			DependencyInjectionHelper.inject(pageContext, ejgvTag);
		}

		ejgvTag.setPageContext(pageContext);
		JspRuntimeUtils.setParentForClassicTag(ejgvTag,
				parent);
		ejgvTag.setCode(
				(String) JspRuntimeUtils.convertType(
						"footer.ejgv", String.class, "code"));

		activeTag = ejgvTag;

		if (true) {
			try {
				try {
					__result3 = ejgvTag.doStartTag();
					if (__result3 == BodyTag.EVAL_BODY_BUFFERED) {
						throw new JspTagException(
								"Since tag class org.springframework.web.servlet.tags.MessageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
					}
					if (ejgvTag.doEndTag() == Tag.SKIP_PAGE) {
						return true;
					}
				} catch (Throwable t) {
					// the tag handles the exception; rendering goes on
					ejgvTag.doCatch(t);
				} finally {
					ejgvTag.doFinally();
				}
			} finally {

				activeTag = ejgvTag.getParent();

				if (!_useTagPool3) {
					DependencyInjectionHelper.preDestroy(pageContext, ejgvTag);
					ejgvTag.release();
				} else {
					_releaseTags(pageContext, ejgvTag);
				}
			}
		}

		// Reached after normal completion or a handled exception, so the caller goes on writing.
		return false;
	}
}
