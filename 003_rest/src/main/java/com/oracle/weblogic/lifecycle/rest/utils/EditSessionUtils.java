package com.oracle.weblogic.lifecycle.rest.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility methods for editor session.
 *
 */
public class EditSessionUtils {
    /**
     * This name is both the request header that is read and the one quoted in the error message.
     */
    public static final String PROP_EDIT_SESSION = "weblogic.edit.session";

    /**
     * Check if a request should be executed in an editor
     * session or not.  Return null if not in an editor session.
     * @param req the http request
     * @return the edit session id if in an edit session; otherwise
     *         null if not in any editor session
     */
    public static String getEditSession(HttpServletRequest req) {
        // The servlet API returns null when the header is absent, which is how callers tell that
        // no edit session applies; the name lookup ignores case.
        return req.getHeader(PROP_EDIT_SESSION);
    }

    /**
     * Returns the error message on invalid usage.
     * @return error message
     */
    public static String getErrorMessage() {
        return String.format("Request header %s should not be specified", PROP_EDIT_SESSION);
    }
}
