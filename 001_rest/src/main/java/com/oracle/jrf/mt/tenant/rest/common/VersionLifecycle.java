package com.oracle.jrf.mt.tenant.rest.common;

/**
 * Defines the various possible values of a REST API version lifecycle.
 */
public class VersionLifecycle {

  /**
   * The active state of a REST resource's version lifecycle.
   */
  public static final String ACTIVE = "active";

  /**
   * The deprecated state of a REST resource's version lifecycle.
   */
  public static final String DEPRECATED = "deprecated";
  
}
