/*
 * Creates system resources in a collection through a custom child creator. If the request body
 * gives a non-empty descriptorFileName, the generic CollectionChildBeanCreator path is used.
 * Otherwise the creator checks create access and reflectively calls the type's create method with
 * the name as its single String argument. On success it records a create audit. On failure it
 * records an invoke audit against the matching one-String create method descriptor and rethrows.
 */
package weblogic.management.rest.bean.resources.custom;

import java.beans.MethodDescriptor;
import java.lang.reflect.Method;

import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.utils.JsonUtil;
import org.glassfish.admin.rest.utils.StringUtil;

import weblogic.management.rest.lib.bean.resources.BeanCollectionResource;
import weblogic.management.rest.lib.bean.utils.AtzUtils;
import weblogic.management.rest.lib.bean.utils.CollectionChildBeanCreator;
import weblogic.management.rest.lib.bean.utils.ConfigAuditUtils;
import weblogic.management.rest.lib.bean.utils.ContainedBeansType;
import weblogic.management.rest.lib.bean.utils.InvocationContext;
import weblogic.management.rest.lib.bean.utils.InvokeUtils;

public class SystemResourcesResource extends BeanCollectionResource {

  protected Response _create(JSONObject entity) throws Exception {
    return _create(entity, new SystemResourceCreator(invocationContext(), getPropertyType()));
  }

  public static class SystemResourceCreator extends CollectionChildBeanCreator {

    protected static final String PROP_NAME = "name";
    
    private static final String PROP_DESCRIPTOR_FILE_NAME = "descriptorFileName";
    private static final Class[] ARG_TYPES = new Class[] { String.class };

    public SystemResourceCreator(InvocationContext ic, ContainedBeansType type) throws Exception {
      super(ic, type);
    }

    @Override
    protected Object createNewBean() throws Exception {
      InvocationContext ic = invocationContext();
      JSONObject entity = getValues();
      // optString yields an empty string for an absent key, so an absent or empty
      // descriptorFileName both take the name-only path below.
      if (! StringUtil.isEmpty(entity.optString(PROP_DESCRIPTOR_FILE_NAME)))
        return super.createNewBean();
      // The type value is used only in the access check; it is not passed to the create method.
      String type = JsonUtil.getString(entity, "type");
      Object[] javaParams = getArgs();
      AtzUtils.checkCreateAccess(ic, getType(), type, javaParams);
      String createMethodName = getType().getCreator(ic.request()).getName();
      // The create method is looked up on the parent bean's runtime class by name with the
      // ARG_TYPES signature. Reflection throws NoSuchMethodException if no public method has that
      // signature.
      Method creator = ic.bean().getClass().getMethod(createMethodName, getArgTypes());
      try {
        Object newBean = InvokeUtils.invoke(ic, creator, javaParams);
        // The audit runs with a context cloned around the new bean, so it records the created
        // object rather than its parent.
        ConfigAuditUtils.auditCreate(ic.clone(newBean), null);
        return newBean;
      } catch (Exception e) {
        // The failed call is audited first, then the same exception is rethrown so the caller sees
        // the original failure.
        ConfigAuditUtils.auditInvoke(ic, findNoDescriptorFileNameCreator(createMethodName), javaParams, e);
        throw e;
      }
    }

    protected Class[] getArgTypes() {
      return ARG_TYPES;
    }

    protected Object[] getArgs() {
      Object[] args = new Object[1];
      // A missing name becomes an empty string rather than null.
      args[0] = getValues().optString(PROP_NAME);
      return args;
    }

    /**
     * Returns the first descriptor with the creator's name and exactly the ARG_TYPES parameter
     * list. If none is found it throws AssertionError, which replaces the exception the caller was
     * about to rethrow.
     */
    private MethodDescriptor findNoDescriptorFileNameCreator(String createMethodName) throws Exception {
      for (MethodDescriptor md : getType().getBeanType().getBeanInfo().getMethodDescriptors())
        if (isNoDescriptorFileNameCreator(createMethodName, md))
          return md;
      throw new AssertionError("Could not find " + createMethodName + " without a descriptor file name for " + getType().getBeanType().getName())
        ;
    }

    private boolean isNoDescriptorFileNameCreator(String createMethodName, MethodDescriptor md) throws Exception {
      if (! createMethodName.equals(md.getName()))
        return false;
      Class[] sigWant = getArgTypes();
      Class[] sigHave = md.getMethod().getParameterTypes();
      // A null parameter array counts as zero parameters, which cannot match the one-element
      // ARG_TYPES.
      int sigLength = sigHave != null ? sigHave.length : 0;
      if (sigWant.length != sigLength)
        return false;
      for (int i = 0; i < sigLength; i++)
        if (! sigWant[i].equals(sigHave[i]))
          return false;
      return true;
    }
  }
}
