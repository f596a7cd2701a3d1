/*
 * Calls the exception handlers of BaseResource directly, with hand-built exception chains, and
 * reads the messages array of the ResponseBody each handler returns. Root causes that the handlers
 * recognise become 400 responses whose messages describe the failure. Any other root cause makes
 * the handler rethrow the very exception instance it was given.
 */
package com.oracle.weblogic.lifecycle.provisioning.driver.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Path;
import javax.ws.rs.core.Response;

import com.oracle.weblogic.lifecycle.provisioning.api.ConfigurableAttributeDataTypeConversionException;
import com.oracle.weblogic.lifecycle.provisioning.api.NoSuchPartitionException;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningException;

import org.glassfish.admin.rest.model.ResponseBody;
import org.glassfish.hk2.api.MultiException;
import org.junit.Test;

/** The bad-request branches of BaseResource, one per root cause. */
public class BaseResourceTest {

  /**
   * The handlers are called on a ProvisionerResource made with its no-argument constructor, with
   * no server running.
   */
  private final ProvisionerResource resource = new ProvisionerResource();

  private static String failures(Response response) throws Exception {
    // The entity is cast to ResponseBody, converted to JSON, and its messages array is returned as
    // text for contains checks.
    return ((ResponseBody) response.getEntity()).toJson().getJSONArray("messages").toString();
  }

  @Test
  public void provisioningExceptionWithoutCauseCarriesItsMessage() throws Exception {
    // An exception with no cause has its own message reported as the failure.
    Response response = resource.handleProvisioningException(new ProvisioningException("no such component"), "p", "c");
    assertEquals(400, response.getStatus());
    assertTrue(failures(response).contains("no such component"));
  }

  @Test
  public void innermostNoSuchPartitionIsFormatted() throws Exception {
    // The NoSuchPartitionException sits two levels down, under a plain RuntimeException, so the
    // handler has to walk the cause chain to its innermost exception.
    ProvisioningException pe = new ProvisioningException("outer",
        new RuntimeException("middle", new NoSuchPartitionException("p9")));
    Response response = resource.handleProvisioningException(pe, "p9", "c");
    assertEquals(400, response.getStatus());
    assertTrue(failures(response).contains("The partition p9 does not exist."));
  }

  @Test
  public void eachConstraintViolationIsAFailure() throws Exception {
    // The Path proxy answers toString with "partitionName" and returns null for every other
    // method.
    Path path = (Path) Proxy.newProxyInstance(Path.class.getClassLoader(), new Class<?>[] {Path.class},
        (proxy, method, args) -> method.getName().equals("toString") ? "partitionName" : null);
    // hashCode answers 1 because a proxy that returns null from a method with a primitive return
    // type throws NullPointerException.
    ConstraintViolation<?> violation = (ConstraintViolation<?>) Proxy.newProxyInstance(
        ConstraintViolation.class.getClassLoader(), new Class<?>[] {ConstraintViolation.class},
        (proxy, method, args) -> method.getName().equals("getPropertyPath") ? path
            : method.getName().equals("getMessage") ? "may not be null"
            : method.getName().equals("hashCode") ? (Object) 1 : null);
    Set<ConstraintViolation<?>> violations = Collections.singleton(violation);
    Response response = resource.handleProvisioningException(
        new ProvisioningException("outer", new ConstraintViolationException(violations)), null, "c");
    assertEquals(400, response.getStatus());
    // The failure text is the property path, a space, and the violation message.
    assertTrue(failures(response).contains("partitionName may not be null"));
  }

  @Test
  public void otherRootCausesAreRethrown() throws Exception {
    // An IllegalStateException root cause is not handled, so the same ProvisioningException
    // instance is rethrown. handleMultiException behaves the same way below.
    ProvisioningException pe = new ProvisioningException("outer", new IllegalStateException("boom"));
    try {
      resource.handleProvisioningException(pe, "p", "c");
      fail();
    } catch (ProvisioningException e) {
      assertSame(pe, e);
    }
    MultiException me = new MultiException(new IllegalStateException("boom"));
    try {
      resource.handleMultiException(me);
      fail();
    } catch (MultiException e) {
      assertSame(me, e);
    }
  }

  @Test
  public void conversionFailureIsABadRequest() throws Exception {
    // A conversion failure wrapped in a MultiException becomes a 400 response that carries its
    // message.
    Response response = resource.handleMultiException(
        new MultiException(new ConfigurableAttributeDataTypeConversionException("not an int")));
    assertEquals(400, response.getStatus());
    assertTrue(failures(response).contains("not an int"));
  }
}
