/*
 * Renders the user maintenance page on each request by writing fixed UTF-8 markup blocks, running
 * a JSTL set tag that stores StaticsContainer.staticsUrl as the page attribute staticsUrl, and
 * then including a filter-form page and an edit page on either side of a table header. Each static
 * block is kept both as a String and as UTF-8 bytes encoded once at class load, and both forms are
 * passed to the ByteWriter. _isStale reports whether the page source or the shared include
 * template has changed against its recorded timestamp. Any failure other than SkipPageException
 * unwinds pushed body writers, releases the active tag chain and goes to the page context's
 * exception handling. The finally block releases the page context whether the request succeeds or
 * fails.
 */
package jsp_servlet._web_45_inf._views._usuario;

import com.ejie.x38.util.StaticsContainer;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.ExpressionInterceptor;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.http.HttpParsing;

public final class __usuario extends JspBase implements StaleIndicator {
    /**
     * Walks from the given tag up through its parents, running preDestroy on each one and calling
     * release() on classic Tag instances. A failing release() is swallowed so the walk still
     * reaches the root. A null start does nothing. The parent is read before release() is called,
     * so the walk does not depend on the tag's state after release.
     */
    private static void releaseTags(PageContext pageContext, JspTag t) 
    {
        while (t != null) 
        {
            DependencyInjectionHelper.preDestroy(pageContext, t);
            if (t instanceof Tag) 
            {
                Tag   t2 = (Tag) t;
                t = ((Tag)t).getParent();
                try 
                {
                    t2.release();
                } 
                catch (Exception ex) 
                {
                }                
            } 
            else 
            {
                t = ((SimpleTag) t).getParent();
            }
        }    
    }

    /**
     * Releases one tag without walking its parents; unlike releaseTags, an exception from
     * release() propagates to the caller.
     */
    private static void releaseTagDIHelper(PageContext pageContext, JspTag tag)
    {
      DependencyInjectionHelper.preDestroy(pageContext, tag);
      if (tag instanceof Tag) 
      {
        ((Tag) tag).release();
      }
    }
      

    /**
     * Requires the servlet context to implement StaleChecker, because the cast fails otherwise.
     */
    public boolean _isStale() {
        return _staticIsStale(
            (StaleChecker) this.getServletConfig().getServletContext());
    }

    /**
     * The page source is checked first and the shared template second; the method returns true on
     * the first stale result and false only when neither is stale.
     */
    public static boolean _staticIsStale(final StaleChecker checker) {
        if (checker.isResourceStale(
            "/WEB-INF/views/usuario/usuario.jsp", 1705518444788L, 
            "12.2.1.4.0", "Europe/Paris")) return true;
        if (checker.isResourceStale(
            "/WEB-INF/includeTemplate.inc", 1705512096484L, 
            "12.2.1.4.0", "Europe/Paris")) return true;
        return false;
    }
    
    /**
     * Starts as the interceptor from getNonOperExpressionInterceptor until _jspInit replaces it
     * with one built from this servlet's config.
     */
    private ExpressionInterceptor expressionInterceptor = 
        JspRuntimeUtils.getNonOperExpressionInterceptor();
    /**
     * This field is declared above the byte-array fields, so its initial true is assigned before
     * any getBytes call can set it to false. It is handed to the writer with the encoding name on
     * every request.
     */
    private static boolean encodedBytesOk = true;

    private static final String ORIGINAL_ENCODING = "UTF-8".intern();    
    
    /**
     * Runs during static initialisation; if the encoding is unsupported, it records the failure
     * and the matching byte field stays null.
     */
    private static byte[] getBytes(String block) {
        try {
            return block.getBytes(ORIGINAL_ENCODING);
        } catch (java.io.UnsupportedEncodingException ex) {
            encodedBytesOk = false;
            return null;
        }
    }
    
    private static String newlineBlock = "\r\n";

    private static final byte[] newlineBlockBytes = getBytes(newlineBlock);


    private static String headingBlock = "\r\n" +
"\r\n" +
"<h2>Mantenimiento Usuarios</h2>\r\n";

    private static final byte[] headingBlockBytes = getBytes(headingBlock);

    /**
     * Holds only the table shell and its header row, with one th element per column carrying
     * data-col-prop and data-col-sidx attributes; no body rows are written by this class.
     */
    private static String tableBlock = "\r\n" +
"\r\n" +
"<table id=\"UsuarioMto\" class=\"tableFit table-striped table-bordered table-material\" \r\n" +
"\tdata-url-base=\"../usuario\"\r\n" +
"\tdata-filter-form=\"#UsuarioMto_filter_form\">\r\n" +
"    <thead>\r\n" +
"        <tr>\r\n" +
"                <th data-col-prop=\"id\" data-col-sidx=\"ID\" \r\n" +
">\r\n" +
"                \tid\r\n" +
"                </th>\r\n" +
"                <th data-col-prop=\"nombre\" data-col-sidx=\"NOMBRE\" \r\n" +
">\r\n" +
"                \tnombre\r\n" +
"                </th>\r\n" +
"                <th data-col-prop=\"apellido1\" data-col-sidx=\"APELLIDO1\" \r\n" +
">\r\n" +
"                \tapellido1\r\n" +
"                </th>\r\n" +
"                <th data-col-prop=\"apellido2\" data-col-sidx=\"APELLIDO2\" \r\n" +
">\r\n" +
"                \tapellido2\r\n" +
"                </th>\r\n" +
"                <th data-col-prop=\"nif\" data-col-sidx=\"NIF\" \r\n" +
">\r\n" +
"                \tnif\r\n" +
"                </th>\r\n" +
"                <th data-col-prop=\"tlfno\" data-col-sidx=\"TLFNO\" \r\n" +
">\r\n" +
"                \ttlfno\r\n" +
"                </th>\r\n" +
"                <th data-col-prop=\"email\" data-col-sidx=\"EMAIL\" \r\n" +
">\r\n" +
"                \temail\r\n" +
"                </th>\r\n" +
"        </tr>\r\n" +
"    </thead>\r\n" +
"</table>\r\n";



    private static final byte[] tableBlockBytes = getBytes(tableBlock);

    

    private static JspFunctionMapper functionMapper = JspFunctionMapper.getInstance();
    
    
    /**
     * Replaces the default interceptor with the one configured for this servlet.
     */
    protected void _jspInit() 
    {
       
        this.expressionInterceptor = 
            JspRuntimeUtils.getExpressionInterceptor(
                this.getServletConfig());
        
    }
        
        
    
    public void _jspService(HttpServletRequest request, 
        HttpServletResponse  response)
        throws ServletException, IOException
    {
 
        ServletConfig config = this.getServletConfig();
        config.getServletContext();
        JspTag activeTag = null;
        Object page = this;
        JspWriter out = null;
        // The arguments request a session-enabled page context with an 8192-byte buffer and
        // autoflush on and no error page URL. Every write and include below goes through this page
        // context.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
                this, request, response, null, true, 8192, true);
        response.setHeader("Content-Type", "text/html; charset=UTF-8");
        
        out = pageContext.getOut();
       

        JspWriter originalOut = out;
        // Assumes the container's JspWriter is a ByteWriter; each static block is written through
        // it as both bytes and String.
        ByteWriter bw = (ByteWriter) out;
        bw.setInitCharacterEncoding(ORIGINAL_ENCODING, encodedBytesOk);
        // Creates a session if the request has none, matching the session-enabled page context.
        request.getSession(true);
        try {            
                        
            response.setContentType("text/html; charset=UTF-8");

            // Together with the loop, this writes six line breaks before any tag runs.
            bw.write(newlineBlockBytes, newlineBlock);
            for (int count = 0; count < 5; count++) {
                bw.write(newlineBlockBytes, newlineBlock);
            }
            org.apache.taglibs.standard.tag.rt.core.SetTag staticsUrlTag = null;
            int __result = 0;

            
            
            if (staticsUrlTag == null) {
                staticsUrlTag = new org.apache.taglibs.standard.tag.rt.core.SetTag();
                DependencyInjectionHelper.inject(pageContext, staticsUrlTag);
            }
            

  
            staticsUrlTag.setPageContext(pageContext);
            
            
        
  
            staticsUrlTag.setParent(null);
            
            
        
  
            // No scope is set, so c:set stores the value as a page-scope attribute named
            // staticsUrl.
            staticsUrlTag.setVar((java.lang.String)JspRuntimeUtils.convertType("staticsUrl", java.lang.String.class, "var"));
            
            
        
  
            // The value is read from the static field on every request, not cached in this class.
            staticsUrlTag.setValue(StaticsContainer.staticsUrl);
            
            
        
            // Tracked so the outer catch can release this tag if doStartTag or doEndTag throws.
            activeTag = staticsUrlTag;
        
            
            try 
            {
                __result = staticsUrlTag.doStartTag();
                
                // The rest of the page is skipped when the tag asks for it
                if (staticsUrlTag.doEndTag() == Tag.SKIP_PAGE)
                {
                    activeTag = null;
                    releaseTags(pageContext, staticsUrlTag);
                    return;
                }
            } 
            finally 
            {
                // Runs after a normal end, after SKIP_PAGE and after an exception. The parent is
                // null here, so activeTag is cleared before the tag is released.
                activeTag = staticsUrlTag.getParent();                
                releaseTagDIHelper(pageContext, staticsUrlTag);
                                                    
            }
        
            bw.write(headingBlockBytes, headingBlock);
            /* %%-- jsp:include --%% */
        
            String url_1 = "includes/UsuarioMtoFilterForm.jsp";
            
            // The parameter array is empty, so the first branch is taken and the include uses the
            // plain relative path.
            String[][] queryParams = new String[0][];
                        
            // The encoding matters only when a query string is built; ISO-8859-1 is used when the
            // request names no encoding.
            String fixedCharacterEncoding = request.getCharacterEncoding();
            if (fixedCharacterEncoding == null) 
            {
                fixedCharacterEncoding = "ISO-8859-1";
            }
            
            if (queryParams.length == 0)
            {
                // The include(String) form flushes the buffered output first, so the heading
                // reaches the client before the filter form's output.
                pageContext.include(url_1);
            } 
            else
            {
                String uri_1 = HttpParsing.makeURI(url_1, queryParams, fixedCharacterEncoding);
            
            
                pageContext.include(uri_1);
                
            }
        

            // The table markup sits between the filter-form include and the edit include, so this
            // write must keep its place in the sequence.
            bw.write(tableBlockBytes, tableBlock);
            /* %%-- jsp:include --%% */
        
            String url_2 = "includes/UsuarioMtoEdit.jsp";
            
            String[][] queryParams1 = new String[0][];
                        
            String fixedCharacterEncoding1 = request.getCharacterEncoding();
            if (fixedCharacterEncoding1 == null) 
            {
                fixedCharacterEncoding1 = "ISO-8859-1";
            }
            
            if (queryParams1.length == 0)
            {
                // Same path as the first include: with no parameters, the edit page is included by
                // its relative path.
                pageContext.include(url_2);
            } 
            else
            {
                String uri_2 = HttpParsing.makeURI(url_2, queryParams1, fixedCharacterEncoding1);
            
            
                pageContext.include(uri_2);
                
            }
        

            bw.write(newlineBlockBytes, newlineBlock);
            
        } catch(Throwable jspErrorOrException) {
            // A SkipPageException ends the page quietly, leaving only the finally block to run.
            if (!(jspErrorOrException instanceof SkipPageException)) {
                
                // Pops any pushed body writers so the exception handling writes to the page's own
                // writer.
                while (out != null && out != originalOut) {
                    out = pageContext.popBody();
                }
                
                // Releases the tag still marked active and its parents; when no tag is active,
                // activeTag is null and nothing is released.
                releaseTags(pageContext, activeTag);
                pageContext.handlePageException(jspErrorOrException);
            }
        } finally {            
            // Returns the page context to the factory after success, a skipped page or a handled
            // exception.
            JspFactory.getDefaultFactory().releasePageContext(pageContext);
        }
    }
    
    

}
