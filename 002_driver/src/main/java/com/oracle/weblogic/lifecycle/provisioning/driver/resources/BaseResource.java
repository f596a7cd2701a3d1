package com.oracle.weblogic.lifecycle.provisioning.driver.resources;

import com.oracle.weblogic.lifecycle.provisioning.api.ConfigurableAttributeDataTypeConversionException;
import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningException;
import com.oracle.weblogic.lifecycle.provisioning.driver.Global;
import com.oracle.weblogic.lifecycle.provisioning.driver.utils.MessageUtils;

import java.util.Collection;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.inject.Inject;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.ws.rs.core.Response;

import org.glassfish.admin.rest.composite.CompositeResource;
import org.glassfish.admin.rest.model.ResponseBody;
import org.glassfish.hk2.api.MultiException;
import org.glassfish.hk2.api.ServiceLocator;

/**
 * A base {@link CompositeResource} from which this driver's custom JAX-RS resources are derived.
 *
 * <p>This {@link CompositeResource} adds handlers that turn certain exceptions into bad request responses.</p>
 *
 * @see com.oracle.weblogic.lifecycle.provisioning.driver.resources.DeprovisionerResource
 *
 * @see com.oracle.weblogic.lifecycle.provisioning.driver.resources.ProvisionerCreateFormResource
 *
 * @see com.oracle.weblogic.lifecycle.provisioning.driver.resources.ProvisionerResource
 */
abstract class BaseResource extends CompositeResource {

  /*
   * Static fields.
   */


  /**
   * The name of the {@linkplain javax.ws.rs.QueryParam query parameter} that allows for the identification of
   * properties to be included in the output.
   *
   * <p>The value of this constant is the {@value}.</p>
   *
   * @see #INCLUDE_LINKS
   *
   * @see #EXCLUDE_FIELDS
   *
   * @see #EXCLUDE_LINKS
   */
  public static final String INCLUDE_FIELDS = "fields";

  /**
   * The name of the {@linkplain javax.ws.rs.QueryParam query parameter} that allows for the identification of links to
   * be included in the output.
   *
   * <p>The value of this constant is the {@value}.</p>
   *
   * @see #INCLUDE_FIELDS
   *
   * @see #EXCLUDE_LINKS
   *
   * @see #EXCLUDE_FIELDS
   */
  public static final String INCLUDE_LINKS = "links";

  /**
   * The name of the {@linkplain javax.ws.rs.QueryParam query parameter} that allows for the identification of
   * properties to be excluded in the output.
   *
   * <p>The value of this constant is the {@value}.</p>
   *
   * @see #EXCLUDE_LINKS
   *
   * @see #INCLUDE_FIELDS
   *
   * @see #INCLUDE_LINKS
   */
  public static final String EXCLUDE_FIELDS = "excludeFields";

  /**
   * The name of the {@linkplain javax.ws.rs.QueryParam query parameter} that allows for the identification of links to
   * be excluded in the output.
   *
   * <p>The value of this constant is the {@value}.</p>
   *
   * @see #EXCLUDE_FIELDS
   *
   * @see #INCLUDE_FIELDS
   *
   * @see #INCLUDE_LINKS
   */
  public static final String EXCLUDE_LINKS = "excludeLinks";


  /*
   * Instance fields.
   */


  /**
   * The domain-wide {@link ServiceLocator} injected into this {@link BaseResource}.
   *
   * @deprecated Not used.
   */
  @Deprecated
  @Global
  @Inject
  protected ServiceLocator serviceLocator;

  /**
   * An auxiliary {@link Logger} to which messages may be {@linkplain Logger#log(Level, String) logged} during the
   * execution of this {@link BaseResource}'s methods.
   *
   * <p>This field is never {@code null}.</p>
   */
  final Logger logger;


  /*
   * Constructors.
   */


  /**
   * Creates a new {@link BaseResource}.
   */
  protected BaseResource() {
    // The logger is named after BaseResource rather than the concrete subclass, so all three
    // resources log under one name.
    this.logger = Logger.getLogger(BaseResource.class.getName());
    assert this.logger != null;
  }


  /*
   * Instance methods.
   */

  /**
   * Handles the supplied {@link MultiException}.
   *
   * <p>If its {@linkplain Throwable#getCause() cause} is a {@link ConfigurableAttributeDataTypeConversionException},
   * a bad request {@link Response} carrying the cause's message is returned; otherwise the {@link MultiException} is
   * rethrown.</p>
   *
   * @param me the {@link MultiException} to handle; must not be {@code null}
   *
   * @return a new bad request {@link Response}
   *
   * @exception NullPointerException if {@code me} is {@code null}
   */
  final Response handleMultiException(final MultiException me) {
    Objects.requireNonNull(me, "me == null");
    final Throwable meCause = me.getCause();
    // Only this cause type becomes a bad request. Any other MultiException, including one with a
    // null cause, is rethrown unchanged.
    if (meCause instanceof ConfigurableAttributeDataTypeConversionException) {
      final String message = meCause.getMessage();
      if (this.logger != null && this.logger.isLoggable(Level.SEVERE)) {
        this.logger.log(Level.SEVERE, message, me);
      }
      final ResponseBody rb = this.responseBody();
      assert rb != null : "responseBody() == null";
      rb.addFailure(message);
      return this.badRequest(rb);
    } else {
      throw me;
    }
  }

  /**
   * Handles the supplied {@link ProvisioningException} appropriately.
   *
   * <p>If {@code pe} has no {@linkplain Throwable#getCause() cause}, then this method returns a bad request {@link
   * Response} carrying {@code pe}'s message.</p>
   *
   * <p>If {@code pe}'s innermost {@linkplain Throwable#getCause() cause} is an instance of {@link
   * ConstraintViolationException} then this method adds each {@link ConstraintViolation} as a failure and returns a
   * bad request {@link Response}.</p>
   *
   * <p>If {@code pe}'s innermost cause is a {@code NoSuchPartitionException}, a bad request {@link Response} is
   * returned as well.</p>
   *
   * @param pe a {@link ProvisioningException}; must not be {@code null}
   *
   * @param partitionName the name of the partition being provisioned; may be {@code null}
   *
   * @param componentName the name of a component being provisioned; may be {@code null}
   *
   * @return a bad request {@link Response}
   *
   * @exception ProvisioningException if the supplied {@link ProvisioningException} could not be handled
   */
  final Response handleProvisioningException(final ProvisioningException pe, final String partitionName,
                                             final String componentName)
    throws ProvisioningException {

    Objects.requireNonNull(pe);
    // getCause returns pe itself when pe has no cause, and the identity check below relies on
    // that.
    final Throwable rootCause = getCause(pe);
    assert rootCause != null : "getCause(pe) == null";

    boolean isBadRequest = false;
    final ResponseBody rb = this.responseBody();
    assert rb != null : "responseBody() == null";
    // rootCause == pe means pe had no cause at all, so pe's own message is reported as the
    // failure.
    if (rootCause == pe) {
      isBadRequest = true;
      rb.addFailure(pe.getMessage());
    } else if (rootCause instanceof ConstraintViolationException) {
      isBadRequest = true;
      final ConstraintViolationException violationException = (ConstraintViolationException)rootCause;
      final Collection<? extends ConstraintViolation<?>> violations = violationException.getConstraintViolations();
      // With no individual violations, the exception itself is added so the response still carries
      // a failure.
      if (violations == null || violations.isEmpty()) {
        rb.addFailure(violationException);
      } else {
        for (final ConstraintViolation<?> violation : violations) {
          if (violation != null) {
            // For example, a path printing as partitionName with the message "may not be null"
            // gives "partitionName may not be null".
            String violationMsg = violation.getPropertyPath() + " " + violation.getMessage();
            rb.addFailure(violationMsg);
            // The invalid value and root bean class go only to the log at FINER and are never
            // added to the response body.
            if (this.logger != null && this.logger.isLoggable(Level.FINER)) {
              StringBuilder sb = new StringBuilder();
              sb.append(violationMsg);
              sb.append(": ");
              sb.append("invalid value = " + violation.getInvalidValue());
              sb.append(": ");
              sb.append("root bean class = " + violation.getRootBeanClass());
              this.logger.log(Level.FINER, sb.toString(), rootCause);
            }
          }
        }
      }
    } else if ("NoSuchPartitionException".equals(rootCause.getClass().getSimpleName())) {
      isBadRequest = true;
      final String failureMsg = MessageUtils.provisioningDriverFormatter(this.getRequest()).msgNoSuchPartition(rootCause.getMessage());
      // A null formatted message adds no failure, but the response is still a bad request.
      if (failureMsg != null) {
        rb.addFailure(failureMsg);
      }
    }

    if (isBadRequest) {
      if (this.logger != null && this.logger.isLoggable(Level.SEVERE)) {
        this.logger.log(Level.SEVERE,
                        MessageUtils.provisioningDriverFormatter(this.getRequest()).msgBadRequest(partitionName, componentName), pe);
      }
      return this.badRequest(rb);
    } else {
      // For any other root cause the response body is left unused, and pe itself, not its root
      // cause, is rethrown.
      throw pe;
    }
  }

  /**
   * Returns the innermost non-{@code null} {@linkplain Throwable#getCause() cause} of the supplied {@link Throwable},
   * or the given {@link Throwable} itself if there is no {@linkplain Throwable#getCause() underlying cause}.
   *
   * @param throwable the {@link Throwable} whose underlying {@linkplain Throwable#getCause() cause} is to be retrieved;
   * may be {@code null} in which case {@code null} will be returned
   *
   * @return the innermost underlying {@linkplain Throwable#getCause() cause} present in the supplied
   * {@link Throwable}, which may be the {@link Throwable} itself; may be {@code null}
   *
   * @see Throwable#getCause()
   */
  private static final Throwable getCause(final Throwable throwable) {
    // For A caused by B caused by C this returns C. For A alone it returns A, and for null it
    // returns null. Recursion depth equals the length of the cause chain.
    Throwable returnValue = null;
    if (throwable != null) {
      returnValue = throwable.getCause();
      if (returnValue == null) {
        returnValue = throwable;
      } else {
        returnValue = getCause(returnValue);
      }
    }
    return returnValue;
  }

}
