/*
 * Adds a processCpuLoad value to the JVM runtime GET response body built by the base resource. The
 * value is read from the platform operating system MXBean.
 */
package weblogic.management.rest.bean.resources.custom;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.RestJsonResponseBody;

import weblogic.management.rest.lib.bean.resources.SingletonChildBeanResource;
import weblogic.management.rest.lib.bean.utils.QueryUtils;

public class JVMRuntimeResource extends SingletonChildBeanResource {
    private static final String PROCESS_CPU_LOAD = "processCpuLoad";

    @Override
    public RestJsonResponseBody getRB() throws Exception {
        RestJsonResponseBody rb = super.getRB();
        // The value is only read when the request's properties filter includes processCpuLoad, so
        // filtered queries skip the MXBean call.
        if (QueryUtils.getPropertiesFilter(getRequest(), invocationContext().query()).newScope().include(PROCESS_CPU_LOAD)) {
            Object osMxBean = ManagementFactory.getOperatingSystemMXBean();
            // getProcessCpuLoad exists only on the com.sun.management subtype. On other MXBeans
            // the property is left out rather than failing. The JDK reports a fraction from 0.0 to
            // 1.0, or a negative value when the load is unavailable.
            if (osMxBean instanceof OperatingSystemMXBean) {
                OperatingSystemMXBean sunOsMxBean = (OperatingSystemMXBean) osMxBean;
                JSONObject item = rb.getEntity();
                item.put(PROCESS_CPU_LOAD, sunOsMxBean.getProcessCpuLoad());
            }
        }
        return rb;
    }
}
