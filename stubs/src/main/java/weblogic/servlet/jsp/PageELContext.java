/*
 * Stand-in for the host's JSP runtime: the EL context of a page, with the resolvers a JSP container chains.
 */
package weblogic.servlet.jsp;

import javax.el.ArrayELResolver;
import javax.el.BeanELResolver;
import javax.el.CompositeELResolver;
import javax.el.ELContext;
import javax.el.ELResolver;
import javax.el.FunctionMapper;
import javax.el.ListELResolver;
import javax.el.MapELResolver;
import javax.el.ResourceBundleELResolver;
import javax.el.VariableMapper;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.el.ImplicitObjectELResolver;
import javax.servlet.jsp.el.ScopedAttributeELResolver;

final class PageELContext extends ELContext {

  /**
   * One fixed chain serves all pages: resolvers given to addELResolver never join it, whereas a
   * container puts them after the implicit-object resolver.
   */
  private static final CompositeELResolver RESOLVER = new CompositeELResolver();

  static {
    RESOLVER.add(new ImplicitObjectELResolver());
    RESOLVER.add(new MapELResolver());
    RESOLVER.add(new ResourceBundleELResolver());
    RESOLVER.add(new ListELResolver());
    RESOLVER.add(new ArrayELResolver());
    RESOLVER.add(new BeanELResolver());
    RESOLVER.add(new ScopedAttributeELResolver());
  }

  private final FunctionMapper functions;
  private final VariableMapper variables;

  PageELContext(JspContext page, FunctionMapper functions, VariableMapper variables) {
    this.functions = functions;
    this.variables = variables;
    putContext(JspContext.class, page);
  }

  @Override
  public ELResolver getELResolver() {
    return RESOLVER;
  }

  @Override
  public FunctionMapper getFunctionMapper() {
    return functions;
  }

  @Override
  public VariableMapper getVariableMapper() {
    return variables;
  }
}
