/*
 * Stand-in for the host's bean types: a management bean interface by name and the child resources of its beans.
 * The table below is the stand-in's: for each bean type, which child (in which tree, null: every tree) is a bean,
 * a collection of beans or a custom resource, with the part's metadata and resource classes named where the part
 * has its own.
 */
package weblogic.management.rest.lib.bean.utils;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import weblogic.management.rest.lib.bean.resources.ResourceMetaData;

public class BeanType {

  private static final String CONFIG = "weblogic.management.configuration.";

  private static final String RUNTIME = "weblogic.management.runtime.";

  private static final String CUSTOM = "weblogic.management.rest.bean.resources.custom.";

  private static final String LIB = "weblogic.management.rest.lib.bean.resources.";

  private static final Map<String, BeanType> TYPES = new HashMap<>();

  static {
    type(CONFIG + "DomainMBean",
         new Child("changeManager", "edit", null, CUSTOM + "ChangeManagerResourceMetaData", null, null),
         collection("servers", CONFIG + "ServerMBean", null, null, null, null),
         collection("partitions", CONFIG + "PartitionMBean", null, null, null, null),
         collection("systemResources", CONFIG + "SystemResourceMBean", null, null, CUSTOM + "SystemResourcesResource",
                    "createSystemResource"),
         collection("appDeployments", CONFIG + "AppDeploymentMBean", CUSTOM + "AppDeploymentsResourceMetaData",
                    CUSTOM + "DeploymentResourceMetaData", null, "createAppDeployment"),
         collection("libraries", CONFIG + "LibraryMBean", CUSTOM + "LibrariesResourceMetaData",
                    CUSTOM + "DeploymentResourceMetaData", null, "createLibrary"));
    type(CONFIG + "ServerMBean");
    type(CONFIG + "PartitionMBean");
    type(CONFIG + "SystemResourceMBean",
         new Child("descriptor", null, "weblogic.descriptor.DescriptorBean", CUSTOM + "DescriptorBeanResourceMetaData",
                   null, null));
    type("weblogic.descriptor.DescriptorBean");
    type(CONFIG + "AppDeploymentMBean",
         new Child("redeploy", "edit", null, CUSTOM + "RedeployAppDeploymentResourceMetaData", null, null),
         new Child("update", "edit", null, CUSTOM + "UpdateAppDeploymentResourceMetaData", null, null));
    type(CONFIG + "LibraryMBean",
         new Child("redeploy", "edit", null, CUSTOM + "RedeployLibraryResourceMetaData", null, null));
    type(RUNTIME + "DomainRuntimeMBean",
         new Child("pendingRestarts", null, null, CUSTOM + "PendingRestartsResourceMetaData",
                   CUSTOM + "PendingRestartsResource", null),
         new Child("search", null, null, CUSTOM + "SearchResourceMetaData", LIB + "SearchResource", null),
         collection("serverRuntimes", RUNTIME + "ServerRuntimeMBean", CUSTOM + "ServerRuntimesBeanResourceMetaData",
                    null, null, null).item(CUSTOM + "ServerRuntimeDelegateResource", null),
         collection("deploymentProgressObjects", RUNTIME + "DeploymentProgressObjectMBean", null,
                    CUSTOM + "DeploymentProgressObjectResourceMetaData", null, null)
             .item(null, "weblogic.management.rest.bean.utils.custom.DeploymentProgressObjectAsyncJobHelper"));
    type(RUNTIME + "DeploymentProgressObjectMBean");
    type(RUNTIME + "ServerRuntimeMBean",
         new Child("JVMRuntime", null, RUNTIME + "JVMRuntimeMBean", CUSTOM + "JVMRuntimeResourceMetaData",
                   CUSTOM + "JVMRuntimeResource", null),
         new Child("search", null, null, CUSTOM + "SearchResourceMetaData", LIB + "SearchResource", null),
         new Child("WLDFRuntime", null, RUNTIME + "WLDFRuntimeMBean", null, null, null),
         collection("partitionRuntimes", RUNTIME + "PartitionRuntimeMBean", null, null, null, null));
    type(RUNTIME + "PartitionRuntimeMBean");
    type(RUNTIME + "JVMRuntimeMBean");
    type(RUNTIME + "WLDFRuntimeMBean",
         new Child("capturedImages", null, null, CUSTOM + "WLDFCapturedImagesResourceMetaData", null, null),
         new Child("capturedImageCreateForm", null, null, CUSTOM + "WLDFCapturedImageCreateFormResourceMetaData",
                   null, null),
         new Child("searchLogs", null, null, CUSTOM + "WLDFLogSearchResourceMetaData", null, null),
         collection("WLDFSystemResourceControlRuntimes", RUNTIME + "WLDFSystemResourceControlRuntimeMBean",
                    CUSTOM + "WLDFSystemResourceControlRuntimesResourceMetaData", null,
                    CUSTOM + "WLDFSystemResourceControlRuntimesResource", "createWLDFSystemResourceControl"));
    type(RUNTIME + "WLDFSystemResourceControlRuntimeMBean");
  }

  private final String name;

  private final List<Child> children;

  private BeanType(String name, List<Child> children) {
    this.name = name;
    this.children = children;
  }

  private static void type(String name, Child... children) {
    TYPES.put(name, new BeanType(name, Arrays.asList(children)));
  }

  private static Child collection(String name, String type, String metaData, String itemMetaData, String resource,
                                  String creator) {
    Child child = new Child(name, null, type, metaData == null ? LIB + "BeanCollectionResourceMetaData" : metaData,
                            resource, creator);
    child.itemMetaData = itemMetaData == null ? LIB + "CollectionChildBeanResourceMetaData" : itemMetaData;
    return child;
  }

  public static BeanType getBeanType(HttpServletRequest request, String name) {
    BeanType type = TYPES.get(name);
    if (type == null) {
      throw new IllegalArgumentException("Unknown bean type " + name);
    }
    return type;
  }

  public String getName() {
    return name;
  }

  /** The bean interface; null for a type with no interface here. */
  public Class<?> getBeanClass() {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public BeanInfo getBeanInfo() throws Exception {
    return Introspector.getBeanInfo(getBeanClass());
  }

  /** The children of this type's beans in the given tree. */
  public List<Child> getChildren(String tree) {
    List<Child> list = new ArrayList<>();
    for (Child child : children) {
      if (child.tree == null || child.tree.equals(tree)) {
        list.add(child);
      }
    }
    return list;
  }

  public Child getChild(String tree, String name) {
    for (Child child : getChildren(tree)) {
      if (child.name.equals(name)) {
        return child;
      }
    }
    return null;
  }

  /** One child of a bean type: a bean (type set), a collection of beans (item set) or a custom resource. */
  public static class Child {

    private final String name;

    private final String tree;

    private final String type;

    private final String metaData;

    private final String resource;

    private final String creator;

    private String itemMetaData;

    private String itemResource;

    private String jobHelper;

    Child(String name, String tree, String type, String metaData, String resource, String creator) {
      this.name = name;
      this.tree = tree;
      this.type = type;
      this.metaData = metaData == null ? LIB + "SingletonChildBeanResourceMetaData" : metaData;
      this.resource = resource;
      this.creator = creator;
    }

    public String getName() {
      return name;
    }

    public BeanType getType() {
      return type == null ? null : getBeanType(null, type);
    }

    public boolean isCollection() {
      return itemMetaData != null;
    }

    /** The name of the parent bean's method that creates an item of this collection; null if there is none. */
    public String getCreator() {
      return creator;
    }

    /** The part's resource class serving this child; null: the stand-in's own. */
    public String getResource() {
      return resource;
    }

    /** The part's resource class serving each item of this collection, and its job helper: null, the stand-in's. */
    Child item(String resource, String helper) {
      this.itemResource = resource;
      this.jobHelper = helper;
      return this;
    }

    public String getItemResource() {
      return itemResource;
    }

    public String getJobHelper() {
      return jobHelper;
    }

    public ResourceMetaData newMetaData() throws Exception {
      return (ResourceMetaData) Class.forName(metaData).getDeclaredConstructor().newInstance();
    }

    public ResourceMetaData newItemMetaData() throws Exception {
      return (ResourceMetaData) Class.forName(itemMetaData).getDeclaredConstructor().newInstance();
    }
  }
}
