/*
 * String constants for an API version's lifecycle phase, used by Version.
 */
package com.oracle.weblogic.lifecycle.rest.common;

public class VersionLifecycle {
    public static final String ACTIVE = "active";
    public static final String DEPRECATED = "deprecated";
}
