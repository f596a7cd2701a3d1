/*
 * Tracks a deployment job: it maps the job state to success, failed or processing, and copies
 * exception messages into a response body. preStandardize has to run before the failed-target
 * message methods, because it replaces the failedTargets list of names with objects holding a name
 * and an exceptions array. It fetches those arrays per target by POSTing to getExceptions through
 * GetTargetExceptionsWorker instances passed to WorkManagerUtils.doWork, then reads the results
 * back in the original name order.
 */
package weblogic.management.rest.bean.utils.custom;

import java.util.ArrayList;
import java.util.Collection;

import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.ResponseBody;
import org.glassfish.admin.rest.utils.JsonUtil;

import weblogic.management.rest.lib.bean.utils.AbstractAsyncJobHelper;
import weblogic.management.rest.lib.bean.utils.InvocationContext;
import weblogic.management.rest.lib.bean.utils.PathUtils;
import weblogic.management.rest.lib.bean.utils.RestInvoker;
import weblogic.management.rest.lib.bean.utils.URLUtils;
import weblogic.management.rest.utils.WorkManagerUtils;
import weblogic.management.rest.utils.WorkResult;
import weblogic.management.rest.utils.Worker;

public class DeploymentProgressObjectAsyncJobHelper extends AbstractAsyncJobHelper {
    private static final String PROP_FAILED_TARGETS = "failedTargets";
    private static final String PROP_EXCEPTIONS = "exceptions";

    public void preStandardize(InvocationContext jobIc, JSONObject jobEntity) throws Exception {
        JSONArray failedTargets = jobEntity.optJSONArray(PROP_FAILED_TARGETS);
        // With no failed targets there is nothing to fetch, so the entity is left as is and
        // failedTargets keeps its original form.
        if (failedTargets == null || failedTargets.length() < 1) {
            return;
        }

        Collection<GetTargetExceptionsWorker> workers = new ArrayList<GetTargetExceptionsWorker>();
        // One URI serves all targets: the job's own URI plus /getExceptions, passed through
        // reHostToLocalServer. Each worker posts to it with a different target name.
        String uri = URLUtils.reHostToLocalServer(PathUtils.getUri(jobIc).toString() + "/getExceptions");
        for (int i = 0; i < failedTargets.length(); ++i) {
            workers.add(new GetTargetExceptionsWorker(jobIc, uri, failedTargets.getString(i)));
        }

        WorkManagerUtils.doWork(workers, jobIc.request());

        JSONArray newFailedTargets = new JSONArray();
        // The ArrayList is iterated in insertion order, so the rewritten array lists targets in
        // the same order as the original names.
        for (GetTargetExceptionsWorker w : workers) {
            WorkResult<String,JSONArray> r = w.getResult();
            JSONObject target = new JSONObject();
            target.put("name", r.getIdentity());
            newFailedTargets.put(target);

            // A failed worker and a response without a return array both give an empty exceptions
            // array, so every rewritten entry carries one for the message methods to read.
            JSONArray exceptions = r.succeeded() ? r.getResult() : null;
            if (exceptions == null) {
                exceptions = new JSONArray();
            }
            target.put(PROP_EXCEPTIONS, exceptions);
        }

        jobEntity.put(PROP_FAILED_TARGETS, newFailedTargets);
    }

    public String getProgress(InvocationContext jobIc, JSONObject jobEntity) throws Exception {
        String state = JsonUtil.getString(jobEntity, "state");
        // Both completed and deferred count as success. Any other value, apart from STATE_FAILED,
        // reports processing.
        if ("STATE_COMPLETED".equals(state) || "STATE_DEFERRED".equals(state)) {
            return "success";
        } else if ("STATE_FAILED".equals(state)) {
            return "failed";
        } else {
            return "processing";
        }
    }

    public void addFailureMessages(ResponseBody rb, InvocationContext jobIc, JSONObject jobEntity) throws Exception {
        addExceptionMessages(rb, jobEntity, true);
    }

    /**
     * Root exceptions are added before per-target ones; with isFailure false, every message
     * becomes a warning instead of a failure.
     */
    public static void addExceptionMessages(ResponseBody rb, JSONObject jobEntity, boolean isFailure) throws Exception {
        addRootExceptionMessages(rb, jobEntity, isFailure);
        addFailedTargetsExceptionMessages(rb, jobEntity, isFailure);
    }

    private static void addRootExceptionMessages(ResponseBody rb, JSONObject jobEntity, boolean isFailure) throws Exception {
        addExceptionMessages(rb, jobEntity.optJSONArray("rootExceptions"), isFailure);
    }

    /**
     * Needs the shape written by preStandardize. Raw name strings make getJSONObject throw, and an
     * entry without an exceptions array makes getJSONArray throw.
     */
    private static void addFailedTargetsExceptionMessages(ResponseBody rb, JSONObject jobEntity, boolean isFailure) throws Exception {
        JSONArray failedTargets = jobEntity.optJSONArray(PROP_FAILED_TARGETS);
        for (int i = 0; failedTargets != null && i < failedTargets.length(); ++i) {
            addExceptionMessages(rb, failedTargets.getJSONObject(i).getJSONArray(PROP_EXCEPTIONS), isFailure);
        }
    }

    private static void addExceptionMessages(ResponseBody rb, JSONArray exceptions, boolean isFailure) throws Exception {
        for (int i = 0; exceptions != null && i < exceptions.length(); ++i) {
            // Each exception object needs a message key, otherwise getString throws.
            String message = exceptions.getJSONObject(i).getString("message");
            if (isFailure) {
                rb.addFailure(message);
            } else {
                rb.addWarning(message);
            }
        }
    }

    private class GetTargetExceptionsWorker extends Worker<String, JSONArray> {
        private InvocationContext ic;
        private String uri;

        private GetTargetExceptionsWorker(InvocationContext ic,
                                          String uri,
                                          String targetName) {
            super(ic.request(), targetName);
            this.ic = ic;
            this.uri = uri;
        }

        @Override
        public JSONArray doWork(String targetName) throws Exception {
            JSONObject params = new JSONObject();
            params.put("target", targetName);
            RestInvoker.ResponseWrapper rw = RestInvoker.post(ic, uri, params, RestInvoker.queryParams());
            // Any status other than 200 is treated as a failure for this target.
            if (rw.getStatus() != Response.Status.OK.getStatusCode()) {
                throw new Exception("Could not get exceptions for target " + targetName);
            }

            JSONObject entity = rw.getJsonEntity();
            // optJSONArray gives null when return is absent or not an array, and preStandardize
            // replaces that null with an empty array.
            return entity.optJSONArray("return");
        }
    }
}
