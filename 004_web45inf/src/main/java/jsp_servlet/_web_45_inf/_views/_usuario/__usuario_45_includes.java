/*
 * Writes a script element whose src is built from the statics base URL: a JSTL set tag stores
 * StaticsContainer.staticsUrl as the page attribute staticsUrl, an EL expression reads that
 * attribute back, and its text goes between two fixed markup blocks. The static text is kept as
 * Strings and as UTF-8 bytes encoded once at class load. _isStale checks this page's source and
 * the shared template against their recorded timestamps. The error path unwinds body writers,
 * releases the active tag and hands the exception to the page context; a SkipPageException ends
 * the page quietly.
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
import weblogic.servlet.jsp.ELHelper;
import weblogic.servlet.jsp.ExpressionInterceptor;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __usuario_45_includes extends JspBase implements StaleIndicator {
    /**
     * Walks up the parent chain from the given tag, running preDestroy on each one and releasing
     * classic tags. Failures in release() are ignored so every ancestor is still visited; a null
     * start does nothing.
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
     * Releases only the given tag; exceptions from release() are not caught here.
     */
    private static void releaseTagDIHelper(PageContext pageContext, JspTag tag)
    {
      DependencyInjectionHelper.preDestroy(pageContext, tag);
      if (tag instanceof Tag) 
      {
        ((Tag) tag).release();
      }
    }
      

    public boolean _isStale() {
        return _staticIsStale(
            (StaleChecker) this.getServletConfig().getServletContext());
    }

    /**
     * Returns true as soon as either resource is reported stale, checking this page before the
     * template.
     */
    public static boolean _staticIsStale(final StaleChecker checker) {
        if (checker.isResourceStale(
            "/WEB-INF/views/usuario/usuario-includes.jsp", 1705518444776L, 
            "12.2.1.4.0", "Europe/Paris")) return true;
        if (checker.isResourceStale(
            "/WEB-INF/includeTemplate.inc", 1705512096484L, 
            "12.2.1.4.0", "Europe/Paris")) return true;
        return false;
    }
    
    /**
     * Wraps the EL output written into the script src. It holds the interceptor from
     * getNonOperExpressionInterceptor until _jspInit swaps in the one from this servlet's config.
     */
    private ExpressionInterceptor expressionInterceptor = 
        JspRuntimeUtils.getNonOperExpressionInterceptor();
    /**
     * Must stay above the byte fields so that a failure recorded by getBytes is not overwritten by
     * this initialiser.
     */
    private static boolean encodedBytesOk = true;

    private static final String ORIGINAL_ENCODING = "UTF-8".intern();    
    
    /**
     * On an unsupported encoding it sets encodedBytesOk to false and returns null, so the byte
     * array for that block is null.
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


    /**
     * Ends inside the src attribute with its quote still open; the EL value and scriptEndBlock
     * complete it. For example, if staticsUrl is /s, the output is <script
     * src="/s/af20a/scripts/af20aNIS/usuario.js" type="text/javascript"></script>.
     */
    private static String scriptStartBlock = "\r\n" +
"\r\n" +
"<script src=\"";

    private static final byte[] scriptStartBlockBytes = getBytes(scriptStartBlock);



    /**
     * Ends without a line break, so nothing follows the closing script tag.
     */
    private static String scriptEndBlock = "/af20a/scripts/af20aNIS/usuario.js\" type=\"text/javascript\"></script>";

    private static final byte[] scriptEndBlockBytes = getBytes(scriptEndBlock);

    

    private static JspFunctionMapper functionMapper = JspFunctionMapper.getInstance();
    
    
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
        // Requests a session-enabled page context with an 8192-byte buffer and autoflush on; all
        // output below goes through it.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
                this, request, response, null, true, 8192, true);
        response.setHeader("Content-Type", "text/html; charset=UTF-8");
        
        out = pageContext.getOut();
       

        JspWriter originalOut = out;
        ByteWriter bw = (ByteWriter) out;
        // Passes the encoding name and whether the byte arrays were built to the writer before the
        // first write.
        bw.setInitCharacterEncoding(ORIGINAL_ENCODING, encodedBytesOk);
        request.getSession(true);
        try {            
                        
            response.setContentType("text/html; charset=UTF-8");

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
            
            
        
  
            // With no scope set, the value becomes a page-scope attribute that the EL expression
            // below reads.
            staticsUrlTag.setVar((java.lang.String)JspRuntimeUtils.convertType("staticsUrl", java.lang.String.class, "var"));
            
            
        
  
            staticsUrlTag.setValue(StaticsContainer.staticsUrl);
            
            
        
            // Kept so the catch block can release this tag if it throws.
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
                // Runs on every exit from the tag block; since the parent is null, this clears
                // activeTag.
                activeTag = staticsUrlTag.getParent();                
                releaseTagDIHelper(pageContext, staticsUrlTag);
                                                    
            }
        
            // The three writes must stay in this order, or the src attribute is split or left
            // unclosed.
            bw.write(scriptStartBlockBytes, scriptStartBlock);
            /* %%-- jsp:expression --%% */
            out.write(
              this.expressionInterceptor.intercept
                  ((java.lang.String) ELHelper.evaluate("${staticsUrl}", java.lang.String.class, pageContext, null), pageContext,ExpressionInterceptor.Type.EL ));
            bw.write(scriptEndBlockBytes, scriptEndBlock);
            
        } catch(Throwable jspErrorOrException) {
            // Only exceptions other than SkipPageException reach the page context's exception
            // handling.
            if (!(jspErrorOrException instanceof SkipPageException)) {
                
                while (out != null && out != originalOut) {
                    // Pops body writers until the page's original writer is current again.
                    out = pageContext.popBody();
                }
                
                releaseTags(pageContext, activeTag);
                pageContext.handlePageException(jspErrorOrException);
            }
        } finally {            
            // Always returns the page context to the factory, including after an early return or
            // an error.
            JspFactory.getDefaultFactory().releasePageContext(pageContext);
        }
    }
    
    

}
