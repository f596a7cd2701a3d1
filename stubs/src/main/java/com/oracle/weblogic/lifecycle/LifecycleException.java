/*
 * Stand-in for the lifecycle manager's checked exception.
 */
package com.oracle.weblogic.lifecycle;

public class LifecycleException extends Exception {

  private static final long serialVersionUID = 1L;

  public LifecycleException(String message) {
    super(message);
  }
}
