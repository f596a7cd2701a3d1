/*
 * Declares an empty class with no fields or methods.
 */
package com.oracle.weblogic.lifecycle.rest.utils;

public class LocaleProvider {
}
