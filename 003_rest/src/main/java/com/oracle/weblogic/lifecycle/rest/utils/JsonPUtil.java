/*
 * Converts RestModel beans into javax.json objects by reflecting over their getters. It also
 * recursively converts any collections, maps, arrays, nested models and scalar values it finds.
 * getJsonForRestModel reads each set property, and getRestModelProperty masks String getters
 * marked @Confidential when hiding is requested. The two add overloads pick a JSON form by runtime
 * type and recurse through processCollection, processMap and getJsonForRestModel. The
 * hideConfidentialProperties flag is passed unchanged down every level, and no state is kept
 * between calls.
 */
package com.oracle.weblogic.lifecycle.rest.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonArrayBuilder;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;

import org.glassfish.admin.rest.composite.RestModel;
import org.glassfish.admin.rest.composite.metadata.Confidential;
import org.glassfish.admin.rest.utils.StringUtil;

public class JsonPUtil {
    
    public static final String CONFIDENTIAL_PROPERTY_SET = "@_Oracle_Confidential_Property_Set_V1.1_#";  // shown in place of a confidential property that is set
    /**
     * An unset confidential String maps to null, which add turns into an explicit JSON null, so
     * the key is still present.
     */
    public static final String CONFIDENTIAL_PROPERTY_UNSET = null;
    
    /**
     * Defaults to hiding confidential properties.
     */
    public static JsonObject getJsonObject(RestModel<Object> object) {
        
        return getJsonObject(object, true);
        
    }

    @SuppressWarnings("rawtypes")
    public static JsonObject getJsonObject(RestModel<Object> object, boolean hideConfidentialProperties) {
        
        return JsonPUtil.getJsonForRestModel(object, hideConfidentialProperties);
        
    }

    /**
     * Walks only the methods declared on the model's own class, in whatever order reflection
     * returns them, and treats each name starting with get as a property; for example getFooBar
     * becomes fooBar. Properties the model does not report as set through isSet are left out
     * entirely.
     */
    public static JsonObject getJsonForRestModel(RestModel<Object> model, boolean hideConfidentialProperties) {
        JsonObjectBuilder result = Json.createObjectBuilder();
        for (Method m : model.getClass().getDeclaredMethods()) {
            if (m.getName().startsWith("get")) {
                String propName = m.getName().substring(3);
                propName = propName.substring(0, 1).toLowerCase(Locale.ROOT)
                        + propName.substring(1);
                if (model.isSet(propName)) {
                    // If invoking the getter or adding its value throws, as it does for a getter
                    // that takes arguments, that property is left out and the loop continues with
                    // the rest.
                    try {
                        add(result, propName, getRestModelProperty(model, m, hideConfidentialProperties), hideConfidentialProperties);
                    } catch (Exception e){
                    }
                }
            }
        }
        return result.build();
    }

    /**
     * Appends one value to an array using the same type dispatch as the keyed overload. A value of
     * any other type, such as Float or an enum, appends nothing, so the array ends up shorter than
     * its source.
     */
    @SuppressWarnings("rawtypes")
    private static void add(JsonArrayBuilder result, Object object, boolean hideConfidentialProperties) {
        if (object instanceof Collection<?>) {
            result.add(JsonPUtil.processCollection((Collection<Object>) object, hideConfidentialProperties));
        } else if (object instanceof Map<?, ?>) {
            result.add(JsonPUtil.processMap((Map<String, Object>) object, hideConfidentialProperties));
        } else if (object == null) {
            result.addNull();
        } else if (RestModel.class.isAssignableFrom(object.getClass())) {
            result.add(JsonPUtil.getJsonForRestModel((RestModel<Object>) object, hideConfidentialProperties));
        } else {
            Class<?> clazz = object.getClass();
            // Array elements are boxed by Array.get, so an int[] holding 1 and 2 yields two
            // Integer values and becomes [1,2].
            if (clazz.isArray()) {
                JsonArrayBuilder array = Json.createArrayBuilder();
                int lenth = Array.getLength(object);
                for (int i = 0; i < lenth; i++) {
                    add(array, Array.get(object, i), hideConfidentialProperties);
                }
                result.add(array.build());
            } else if (object instanceof Boolean) {
                result.add(((Boolean) object).booleanValue());
            } else if (object instanceof Double) {
                result.add(((Double) object).doubleValue());
            } else if (object instanceof Integer) {
                result.add(((Integer) object).intValue());
            } else if (object instanceof Long) {
                result.add(((Long) object).longValue());
            } else if (object instanceof String) {
                result.add((String) object);
            }
        }
    }

    /**
     * Sets key to the JSON form of the value. Checks run in order: Collection, Map, null,
     * RestModel, array, then the scalar types, so a RestModel that is also a Collection is emitted
     * as an array. Any other type leaves the key out.
     */
    @SuppressWarnings("rawtypes")
    private static void add(JsonObjectBuilder result, String key, Object object, boolean hideConfidentialProperties) {
        if (object instanceof Collection<?>) {
            result.add(key, JsonPUtil.processCollection((Collection<Object>) object, hideConfidentialProperties));
        } else if (object instanceof Map<?, ?>) {
            result.add(key, JsonPUtil.processMap((Map<String, Object>) object, hideConfidentialProperties));
        } else if (object == null) {
            result.addNull(key);
        } else if (RestModel.class.isAssignableFrom(object.getClass())) {
            result.add(key, JsonPUtil.getJsonForRestModel((RestModel<Object>) object, hideConfidentialProperties));
        } else {
            Class<?> clazz = object.getClass();
            if (clazz.isArray()) {
                JsonArrayBuilder array = Json.createArrayBuilder();
                int lenth = Array.getLength(object);
                for (int i = 0; i < lenth; i++) {
                    add(array, Array.get(object, i), hideConfidentialProperties);
                }
                result.add(key, array.build());
            } else if (object instanceof Boolean) {
                result.add(key, ((Boolean) object).booleanValue());
            } else if (object instanceof Double) {
                result.add(key, ((Double) object).doubleValue());
            } else if (object instanceof Integer) {
                result.add(key, ((Integer) object).intValue());
            } else if (object instanceof Long) {
                result.add(key, ((Long) object).longValue());
            } else if (object instanceof String) {
                result.add(key, (String) object);
            }
        }
    }

    /**
     * Masking happens here, before add sees the value, so when hiding is on the real confidential
     * String never reaches the builder.
     */
    private static Object getRestModelProperty(RestModel<?> model, Method method, boolean hideConfidentialProperties) throws Exception {
        Object object = method.invoke(model);
        if (hideConfidentialProperties) {  // if we're hiding properties ...
            if (isConfidentialString(model, method)) {  // ... and it's a confidential String, ...
                String str = (String) object;
                return StringUtil.notEmpty(str) ? CONFIDENTIAL_PROPERTY_SET : CONFIDENTIAL_PROPERTY_UNSET;  // ... return a placeholder string if set, or null if unset
            }
        }
        return object; // otherwise, return the value as-is.
    }

    /**
     * Check if the getter method is for a confidential String.
     * 
     * @param model {@link RestModel} object
     * @param method getter method
     * 
     * @return <code>true</code> if it's a confidential String
     */
    private static boolean isConfidentialString(RestModel<?> model, Method method){
        // Only getters returning a String are checked for the @Confidential annotation.
        if (!String.class.equals(method.getReturnType())){
            return false;
        }
        
        return isConfidentialProperty(model.getClass(), method.getName());
    }

    public static boolean isConfidentialProperty(Class<?> clazz, String getterMethodName) {
        Confidential confidential = getConfidentialAnnotation(clazz, getterMethodName);
        if (confidential != null) {
            return true;
        }

        Class<?>[] interfaces = clazz.getInterfaces();
        for (Class<?> iface : interfaces) {
            Confidential interfaceAnnotation = getConfidentialAnnotation(iface, getterMethodName);
            if (interfaceAnnotation != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Any lookup failure, including NoSuchMethodException when the type does not declare the
     * getter, is reported as no annotation.
     */
    private static Confidential getConfidentialAnnotation(Class<?> clazz, String getterMethodName) {
        try {
            Method m = clazz.getDeclaredMethod(getterMethodName);
            Confidential confidential = m.getAnnotation(Confidential.class);
            return confidential;
        } catch (Exception e) {
            return null;
        } 
    }

    /**
     * An empty collection gives an empty JSON array, and element order follows the collection's
     * iterator.
     */
    public static JsonArray processCollection(Collection<Object> c, boolean hideConfidentialProperties) {
        JsonArrayBuilder result = Json.createArrayBuilder();
        for (Iterator<Object> i = c.iterator(); i.hasNext();) {
            add(result, i.next(), hideConfidentialProperties);
        }

        return result.build();
    }

    /**
     * Entry order follows the map's iteration order. Each value goes through the keyed add, so
     * values of unsupported types drop their keys.
     */
    public static JsonObject processMap(Map<String, Object> map, boolean hideConfidentialProperties) {
        JsonObjectBuilder result = Json.createObjectBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            add(result, entry.getKey().toString(), entry.getValue(), hideConfidentialProperties);
        }
        return result.build();
    }
    
}
