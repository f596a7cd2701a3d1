/*
 * Builds the REST metadata model for a pending-restarts resource. The top-level entity has three
 * array properties, and their element entities describe servers, partitions and system resources.
 * Each system resource element holds a further array of target entities. createEntities drives the
 * build through createPendingRestartsEntity, which stops early if the top entity comes back null.
 * Each element getter first looks its entity up in api() by model name and builds it only when
 * absent, so every model name maps to one shared definition and repeated builds add no duplicate
 * properties.
 */
package weblogic.management.rest.bean.resources.custom;

import org.glassfish.admin.rest.model.EntityInfo;

import weblogic.management.rest.lib.bean.resources.CustomSingletonChildResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class PendingRestartsResourceMetaData extends CustomSingletonChildResourceMetaData {

  /**
   * Every model name shares this prefix; the api() lookups and creations are keyed by the full
   * string, e.g. "weblogic.management.rest.bean.model.PendingRestarts".
   */
  private static final String MODEL_PACKAGE = "weblogic.management.rest.bean.model.";

  private static final String PENDING_RESTARTS_MODEL =
    MODEL_PACKAGE + "PendingRestarts";

  private static final String SERVER_PENDING_RESTART_MODEL =
    MODEL_PACKAGE + "ServerPendingRestart";

  private static final String PARTITION_PENDING_RESTART_MODEL =
    MODEL_PACKAGE + "PartitionPendingRestart";

  private static final String SYSTEM_RESOURCE_PENDING_RESTART_MODEL =
    MODEL_PACKAGE + "SystemResourcePendingRestart";

  private static final String TARGET_PENDING_RESTART_MODEL =
    MODEL_PACKAGE + "TargetPendingRestart";

  @Override
  public String entityClassName() throws Exception {
    return PENDING_RESTARTS_MODEL;
  }

  protected void createEntities() throws Exception {
    createPendingRestartsEntity();
  }

  private void createPendingRestartsEntity() throws Exception {
    EntityInfo e = MetaDataUtils.ensureEntityCreated(request(), api(), entityClassName());
    // A null entity ends the build here, so none of the three array properties are added.
    if (null == e) return;
    MetaDataUtils.addArrayProperty(request(), e, "servers", getServerPendingRestartEntity());
    MetaDataUtils.addArrayProperty(request(), e, "partitions", getPartitionPendingRestartEntity());
    MetaDataUtils.addArrayProperty(request(), e, "systemResources", getSystemResourcePendingRestartEntity());
  }

  /**
   * On the first call this creates the entity with name, adminServer and an id that references the
   * server configuration bean. Later calls find the registered entity and return it unchanged.
   */
  private EntityInfo getServerPendingRestartEntity() throws Exception {
    String entityClassName = SERVER_PENDING_RESTART_MODEL;
    EntityInfo e = api().getEntity(entityClassName);
    if (null == e) {
      e = MetaDataUtils.createEntity(request(), api(), entityClassName);
      MetaDataUtils.addStringProperty(request(), e, "name");
      MetaDataUtils.addBooleanProperty(request(), e, "adminServer");
      MetaDataUtils.addBeanReferenceProperty(request(), e, "id", "weblogic.management.configuration.ServerMBean");
    }
    return e;
  }

  /**
   * Same lookup-or-create pattern as the server entity, but with no adminServer flag; the id
   * references the partition configuration bean.
   */
  private EntityInfo getPartitionPendingRestartEntity() throws Exception {
    String entityClassName = PARTITION_PENDING_RESTART_MODEL;
    EntityInfo e = api().getEntity(entityClassName);
    if (null == e) {
      e = MetaDataUtils.createEntity(request(), api(), entityClassName);
      MetaDataUtils.addStringProperty(request(), e, "name");
      MetaDataUtils.addBeanReferenceProperty(request(), e, "id", "weblogic.management.configuration.PartitionMBean");
    }
    return e;
  }

  /**
   * The properties, including the nested targets array, are added only when the entity is first
   * created, so the target entity is built at most once through this path.
   */
  private EntityInfo getSystemResourcePendingRestartEntity() throws Exception {
    String entityClassName = SYSTEM_RESOURCE_PENDING_RESTART_MODEL;
    EntityInfo e = api().getEntity(entityClassName);
    if (null == e) {
      e = MetaDataUtils.createEntity(request(), api(), entityClassName);
      MetaDataUtils.addStringProperty(request(), e, "name");
      MetaDataUtils.addStringProperty(request(), e, "type");
      MetaDataUtils.addBeanReferenceProperty(request(), e, "id", "weblogic.management.configuration.SystemResourceMBean");
      // Each system resource element carries its own array of targets; its element type comes from
      // getTargetPendingRestartEntity and is shared by name.
      MetaDataUtils.addArrayProperty(request(), e, "targets", getTargetPendingRestartEntity());
    }
    return e;
  }

  private EntityInfo getTargetPendingRestartEntity() throws Exception {
    String entityClassName = TARGET_PENDING_RESTART_MODEL;
    EntityInfo e = api().getEntity(entityClassName);
    if (null == e) {
      e = MetaDataUtils.createEntity(request(), api(), entityClassName);
      MetaDataUtils.addStringProperty(request(), e, "name");
      MetaDataUtils.addBeanReferenceProperty(request(), e, "id", "weblogic.management.configuration.TargetMBean");
    }
    return e;
  }
}
