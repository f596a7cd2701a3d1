/*
 * Stand-in for the host's context of one call on a management bean: the request, its URI info and query, the bean
 * tree and version, and the bean with its type (null for a custom resource's own model).
 */
package weblogic.management.rest.lib.bean.utils;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriInfo;

import weblogic.management.rest.lib.bean.domain.Domain;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.server.GlobalServiceLocator;

public class InvocationContext implements Cloneable {

  private final HttpServletRequest request;

  private final UriInfo uriInfo;

  private final String version;

  private final String tree;

  private Object bean;

  private BeanType beanType;

  public InvocationContext(HttpServletRequest request, UriInfo uriInfo, String version, String tree) {
    this.request = request;
    this.uriInfo = uriInfo;
    this.version = version;
    this.tree = tree;
  }

  /**
   * The root bean of a tree: the domain (its configuration or runtime), or the server's that listens on the port
   * the request came in on.
   */
  public static Object root(HttpServletRequest request, String tree) {
    Domain domain = GlobalServiceLocator.getServiceLocator().getService(Domain.class);
    ServerRuntimeMBean local = domain.getLocalServerRuntime(request.getLocalPort());
    if ("serverConfig".equals(tree)) {
      return domain.lookupServer(local.getName());
    }
    return "serverRuntime".equals(tree) ? local : domain;
  }

  public HttpServletRequest request() {
    return request;
  }

  public UriInfo uriInfo() {
    return uriInfo;
  }

  public MultivaluedMap<String, String> query() {
    return uriInfo.getQueryParameters();
  }

  public String version() {
    return version;
  }

  public String tree() {
    return tree;
  }

  public Object bean() {
    return bean;
  }

  public BeanType beanType() {
    return beanType;
  }

  /** This context for another bean of the same tree (or, for a configuration bean, the configuration tree). */
  public InvocationContext clone(Object bean) throws Exception {
    return clone(bean, null);
  }

  public InvocationContext clone(Object bean, BeanType beanType) throws Exception {
    InvocationContext ic = (InvocationContext) super.clone();
    ic.bean = bean;
    ic.beanType = beanType;
    return ic;
  }
}
