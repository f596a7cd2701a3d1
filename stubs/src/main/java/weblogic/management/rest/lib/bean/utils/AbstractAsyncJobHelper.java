/*
 * Stand-in for the host's handling of asynchronous jobs: a job bean's JSON is standardized, given its progress
 * (processing, success or failed) and, when it failed, its failure messages, by the job type's helper.
 */
package weblogic.management.rest.lib.bean.utils;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.ResponseBody;

public abstract class AbstractAsyncJobHelper {

  public abstract void preStandardize(InvocationContext jobIc, JSONObject jobEntity) throws Exception;

  public abstract String getProgress(InvocationContext jobIc, JSONObject jobEntity) throws Exception;

  public abstract void addFailureMessages(ResponseBody rb, InvocationContext jobIc, JSONObject jobEntity)
      throws Exception;

  /** The job's JSON with its progress, its failure messages added to the body when it failed. */
  public void standardize(ResponseBody rb, InvocationContext jobIc, JSONObject jobEntity) throws Exception {
    preStandardize(jobIc, jobEntity);
    String progress = getProgress(jobIc, jobEntity);
    jobEntity.put("progress", progress);
    if ("failed".equals(progress)) {
      addFailureMessages(rb, jobIc, jobEntity);
    }
  }
}
