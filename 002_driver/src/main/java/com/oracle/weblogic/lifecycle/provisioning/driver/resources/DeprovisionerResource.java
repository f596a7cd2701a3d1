package com.oracle.weblogic.lifecycle.provisioning.driver.resources;

import com.oracle.weblogic.lifecycle.provisioning.api.ProvisioningException;
import com.oracle.weblogic.lifecycle.provisioning.driver.model.PartitionProvisioner;
import com.oracle.weblogic.lifecycle.provisioning.driver.utils.ProvisionerUtils;

import java.util.Objects;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.glassfish.hk2.api.MultiException;

/**
 * A JAX-RS resource for deprovisioning partitions.
 *
 * @see #post(PartitionProvisioner)
 */
@Path("/lifecycle/{version}/deprovisioner")
public final class DeprovisionerResource extends BaseResource {

  /*
   * Instance fields.
   */
  @Inject
  private ProvisionerUtils provisionerUtils;

  /*
   * Constructors.
   */
  /**
   * Creates a new {@link DeprovisionerResource}.
   */
  public DeprovisionerResource() {
    super();
  }

  /*
   * Instance methods.
   */


  /**
   * Deprovisions the partition described by the supplied {@link PartitionProvisioner}.
   *
   * @param model the {@link PartitionProvisioner} model to use; must not be {@code null}
   *
   * @return a {@link Response} representing the success of the operation or its failure
   *
   * @exception NullPointerException if {@code model} is {@code null}
   *
   * @see ProvisionerUtils#deprovisionPartition
   */
  @POST
  @Produces("application/json")
  @Consumes("application/json")
  public Response post(final PartitionProvisioner model)
      throws Exception {
    assert this.provisionerUtils != null;
    // Checked before the try block, so a null body fails with NullPointerException rather than a
    // bad request response.
    Objects.requireNonNull(model);
    try {
      // Only MultiException and ProvisioningException are turned into responses here. Any other
      // exception from deprovisioning propagates out of post.
      this.provisionerUtils.deprovisionPartition(getJsonModel(model));
    }
    catch (final MultiException me) {
        return this.handleMultiException(me);
      }
    catch (final ProvisioningException pe) {
        return this.handleProvisioningException(pe,
                                                model.getPartitionName(),
                                                model.getComponentName());
      }
    // Success is reported with updated(...) for the partition name, whereas ProvisionerResource
    // reports created(...).
    return updated(this.responseBody(), model.getPartitionName());
  }

}
