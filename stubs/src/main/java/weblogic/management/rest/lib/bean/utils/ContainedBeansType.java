/*
 * Stand-in for the host's type of a bean property holding a collection of child beans: its name, the bean type that
 * declares it, the type of its beans and the declaring bean's creator.
 */
package weblogic.management.rest.lib.bean.utils;

import java.beans.MethodDescriptor;

import javax.servlet.http.HttpServletRequest;

public class ContainedBeansType {

  private final BeanType beanType;

  private final BeanType.Child child;

  public ContainedBeansType(BeanType beanType, BeanType.Child child) {
    this.beanType = beanType;
    this.child = child;
  }

  public String getName() {
    return child.getName();
  }

  /** The bean type declaring this property. */
  public BeanType getBeanType() {
    return beanType;
  }

  public BeanType getContainedType() {
    return child.getType();
  }

  /** The declaring type's creator with the most arguments; null when it has none. */
  public MethodDescriptor getCreator(HttpServletRequest request) throws Exception {
    MethodDescriptor creator = null;
    for (MethodDescriptor md : beanType.getBeanInfo().getMethodDescriptors()) {
      if (md.getName().equals(child.getCreator())
          && (creator == null || md.getMethod().getParameterCount() > creator.getMethod().getParameterCount())) {
        creator = md;
      }
    }
    return creator;
  }
}
