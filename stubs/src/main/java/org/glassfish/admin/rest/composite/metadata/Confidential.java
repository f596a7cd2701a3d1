/*
 * Stand-in for the host's REST model metadata annotation @Confidential.
 */
package org.glassfish.admin.rest.composite.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Confidential {
}
