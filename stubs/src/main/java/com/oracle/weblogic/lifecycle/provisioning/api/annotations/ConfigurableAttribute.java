/*
 * Stand-in for the provisioning engine's description of a component's configurable attribute.
 */
package com.oracle.weblogic.lifecycle.provisioning.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ConfigurableAttribute {

  String name();

  String description() default "";

  String defaultValue() default "";

  /** The type a value must convert to. */
  Class<?> type() default String.class;
}
