/*
 * Stand-in for the host's work manager helpers: units of work run in parallel until all are done, and the REST
 * services' settings.
 */
package weblogic.management.rest.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.servlet.http.HttpServletRequest;

import weblogic.management.configuration.RestfulManagementServicesMBean;
import weblogic.server.GlobalServiceLocator;

public final class WorkManagerUtils {

  private WorkManagerUtils() {
  }

  public static void doWork(Collection<? extends Worker<?, ?>> workers, HttpServletRequest request) {
    List<CompletableFuture<Void>> futures = new ArrayList<>();
    for (Worker<?, ?> worker : workers) {
      futures.add(CompletableFuture.runAsync(worker));
    }
    CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).join();
  }

  public static RestfulManagementServicesMBean getRestfulManagementServicesMBean() {
    return GlobalServiceLocator.getServiceLocator().getService(RestfulManagementServicesMBean.class);
  }
}
