/*
 * Stand-in for the host's creator of a collection's child bean from its JSON: the declaring bean's creator with the
 * most arguments, each argument taken from the property named like the creator's parameter; the other properties
 * are then set through the new bean's setters.
 */
package weblogic.management.rest.lib.bean.utils;

import java.beans.MethodDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Iterator;

import org.codehaus.jettison.json.JSONObject;

public class CollectionChildBeanCreator {

  private final InvocationContext ic;

  private final ContainedBeansType type;

  private JSONObject values;

  public CollectionChildBeanCreator(InvocationContext ic, ContainedBeansType type) throws Exception {
    this.ic = ic;
    this.type = type;
  }

  protected InvocationContext invocationContext() {
    return ic;
  }

  protected ContainedBeansType getType() {
    return type;
  }

  protected JSONObject getValues() {
    return values;
  }

  /** Creates the bean from the JSON and sets its other properties; the new bean. */
  public Object create(JSONObject values) throws Exception {
    this.values = values;
    Object bean = createNewBean();
    for (Iterator<?> keys = values.keys(); keys.hasNext();) {
      String key = (String) keys.next();
      String value = String.valueOf(values.get(key));
      Method setter = BeanJson.getOperation(bean, "set" + key.substring(0, 1).toUpperCase() + key.substring(1), 1);
      Class<?> c = setter == null ? null : setter.getParameterTypes()[0];
      if (c == String.class || c == boolean.class) {
        setter.invoke(bean, c == String.class ? value : (Object) Boolean.valueOf(value));
      }
    }
    return bean;
  }

  protected Object createNewBean() throws Exception {
    MethodDescriptor creator = type.getCreator(ic.request());
    if (creator == null) {
      throw new IllegalArgumentException("The " + type.getName() + " collection cannot be created into.");
    }
    Parameter[] params = creator.getMethod().getParameters();
    Object[] args = new Object[params.length];
    for (int i = 0; i < params.length; i++) {
      args[i] = values.optString(params[i].getName(), null);
    }
    Object bean = InvokeUtils.invoke(ic, creator.getMethod(), args);
    ConfigAuditUtils.auditCreate(ic.clone(bean), null);
    return bean;
  }
}
