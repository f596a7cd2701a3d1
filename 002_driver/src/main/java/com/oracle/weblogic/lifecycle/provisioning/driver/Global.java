package com.oracle.weblogic.lifecycle.provisioning.driver;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * A qualifier annotation used to designate the Oracle WebLogic Server domain-wide {@link
 * org.glassfish.hk2.api.ServiceLocator}.
 *
 * @see GlobalServiceLocatorFactory#provide()
 *
 * @see GlobalServiceLocatorFactory
 */
@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface Global {

}
