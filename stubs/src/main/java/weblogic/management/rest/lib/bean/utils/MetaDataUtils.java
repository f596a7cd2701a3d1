/*
 * Stand-in for the host's metadata helpers: the role sets, and the builders of entities and properties. A bean
 * type's entity gets a property for each simple getter of its interface, read-only when it has no setter.
 */
package weblogic.management.rest.lib.bean.utils;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.glassfish.admin.rest.model.ApiInfo;
import org.glassfish.admin.rest.model.ConstraintInfo;
import org.glassfish.admin.rest.model.ConstraintType;
import org.glassfish.admin.rest.model.EntityInfo;
import org.glassfish.admin.rest.model.ObjectTypeInfo;
import org.glassfish.admin.rest.model.PropertyInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.resources.ResourceMetaData;

public final class MetaDataUtils {

  public static final Set<String> ADMIN_ROLE_ALLOWED = roles("Admin");

  public static final Set<String> DEPLOYER_ROLES_ALLOWED = roles("Admin", "Deployer");

  public static final Set<String> ALL_ROLES_ALLOWED = roles("Admin", "Deployer", "Operator", "Monitor");

  private MetaDataUtils() {
  }

  private static Set<String> roles(String... roles) {
    return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(roles)));
  }

  /** A new entity of that class name; null when the API has it already. */
  public static EntityInfo ensureEntityCreated(HttpServletRequest request, ApiInfo api, String className) {
    return api.getEntity(className) != null ? null : createEntity(request, api, className);
  }

  public static EntityInfo createEntity(HttpServletRequest request, ApiInfo api, String className) {
    return api.addEntity(new EntityInfo(className), className);
  }

  public static void createEntities(ResourceMetaData rmd) throws Exception {
    createEntities(rmd.request(), rmd.api(), rmd.entityClassName(), false);
  }

  /** The bean type's entity, once; an asynchronous job's entity also has its progress. */
  public static void createEntities(HttpServletRequest request, ApiInfo api, String className, boolean async)
      throws Exception {
    EntityInfo e = ensureEntityCreated(request, api, className);
    if (e == null) {
      return;
    }
    BeanType beanType = BeanType.getBeanType(request, className);
    if (beanType.getBeanClass() != null) {
      for (PropertyDescriptor pd : beanType.getBeanInfo().getPropertyDescriptors()) {
        TypeInfo type = typeOf(pd.getPropertyType());
        if (type != null) {
          PropertyInfo p = addProperty(e, pd.getName(), type, null);
          if (pd.getWriteMethod() == null) {
            p.addConstraint(new ConstraintInfo(ConstraintType.READ_ONLY));
          }
        }
      }
    }
    if (async) {
      addStringProperty(request, e, "progress").addConstraint(
          new ConstraintInfo(ConstraintType.LEGAL_VALUES, new String[] { "processing", "success", "failed" }));
    }
  }

  private static TypeInfo typeOf(Class<?> c) {
    if (c == null) {
      return null;
    } else if (c == String.class) {
      return new TypeInfo("string");
    } else if (c == boolean.class || c == Boolean.class) {
      return new TypeInfo("boolean");
    } else if (c == int.class || c == long.class) {
      return new TypeInfo("long");
    } else if (c == double.class) {
      return new TypeInfo("double");
    } else if (c.isArray() && c.getComponentType() == String.class) {
      return new TypeInfo("array", null, new TypeInfo("string"));
    }
    return null;
  }

  public static TypeInfo beanReferenceType(String className) {
    return new TypeInfo("beanReference", className);
  }

  public static PropertyInfo addProperty(ObjectTypeInfo type, String name, TypeInfo propertyType, String description) {
    return type.addProperty(new PropertyInfo(name, propertyType, description));
  }

  public static PropertyInfo addStringProperty(HttpServletRequest request, EntityInfo e, String name) {
    return addProperty(e, name, new TypeInfo("string"), null);
  }

  public static PropertyInfo addBooleanProperty(HttpServletRequest request, EntityInfo e, String name) {
    return addProperty(e, name, new TypeInfo("boolean"), null);
  }

  public static PropertyInfo addDoubleProperty(HttpServletRequest request, EntityInfo e, String name) {
    return addProperty(e, name, new TypeInfo("double"), null);
  }

  public static PropertyInfo addArrayProperty(HttpServletRequest request, EntityInfo e, String name,
                                              EntityInfo element) {
    return addProperty(e, name, new TypeInfo("array", null, new TypeInfo("entity", element.getName())), null);
  }

  public static PropertyInfo addBeanReferenceProperty(HttpServletRequest request, EntityInfo e, String name,
                                                      String className) {
    return addProperty(e, name, beanReferenceType(className), null);
  }
}
