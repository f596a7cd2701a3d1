/*
 * Stand-in for the host's description of one resource of the management-bean REST tree: its path, entity,
 * methods (roles, media types, request and response types, links) and children. init only records the request,
 * the API and the parent; the entities, methods and children are built when the tree is described.
 * A text is the default text given, formatted with the description or summary arguments, else the key: the
 * class name followed by the scope.
 */
package weblogic.management.rest.lib.bean.resources;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.admin.rest.model.ApiInfo;
import org.glassfish.admin.rest.model.MethodInfo;
import org.glassfish.admin.rest.model.ObjectTypeInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public abstract class ResourceMetaData {

  private HttpServletRequest request;

  private ApiInfo api;

  private ResourceMetaData parent;

  private String path;

  private final List<MethodInfo> methods = new ArrayList<>();

  private final List<ResourceMetaData> children = new ArrayList<>();

  protected void init(HttpServletRequest request, ApiInfo api) throws Exception {
    this.request = request;
    this.api = api;
  }

  public void init(ResourceMetaData parent) throws Exception {
    this.parent = parent;
    init(parent.request(), parent.api());
  }

  /** Initializes the child under this resource; its request and API are known already while it initializes. */
  protected void initAndAddChild(ResourceMetaData child) throws Exception {
    child.request = request;
    child.api = api;
    child.init(this);
    children.add(child);
  }

  /** Initializes the child under this resource at the given path. */
  public void initAndAddChild(ResourceMetaData child, String path) throws Exception {
    child.path = path;
    initAndAddChild(child);
  }

  public HttpServletRequest request() {
    return request;
  }

  public ApiInfo api() {
    return api;
  }

  public ResourceMetaData parent() {
    return parent;
  }

  public String path() throws Exception {
    return path;
  }

  /** The path from the root of the tree, with path parameters as templates. */
  public String fullPath() throws Exception {
    return parent == null ? path() : parent.fullPath() + "/" + path();
  }

  public String entityClassName() throws Exception {
    return null;
  }

  public String className() throws Exception {
    return entityClassName();
  }

  public String beanTree() throws Exception {
    return parent == null ? null : parent.beanTree();
  }

  public boolean isPartitioned() throws Exception {
    return parent != null && parent.isPartitioned();
  }

  public boolean isEditTree() throws Exception {
    return "edit".equals(beanTree());
  }

  /** The edit tree and the runtime trees; the configuration trees are read-only views. */
  public boolean isEditableTree() throws Exception {
    return isEditTree() || "domainRuntime".equals(beanTree()) || "serverRuntime".equals(beanTree());
  }

  public boolean isActionsCategory() throws Exception {
    return false;
  }

  protected String category() throws Exception {
    return isActionsCategory() ? "actions" : beanTree();
  }

  protected String pathParamName() throws Exception {
    return "name";
  }

  // texts

  protected Object[] defaultDescriptionArgs() throws Exception {
    return new Object[] { path() };
  }

  protected Object[] defaultSummaryArgs() throws Exception {
    return new Object[] { path() };
  }

  protected Object[] appendArgs(Object[] args, Object[] more) {
    Object[] all = new Object[args.length + more.length];
    System.arraycopy(args, 0, all, 0, args.length);
    System.arraycopy(more, 0, all, args.length, more.length);
    return all;
  }

  protected String description(String key) throws Exception {
    return description(key, null);
  }

  protected String description(String key, String defaultText) throws Exception {
    return defaultText == null ? className() + key : MessageFormat.format(defaultText, defaultDescriptionArgs());
  }

  protected String summary(String key, String defaultText) throws Exception {
    return defaultText == null ? className() + key : MessageFormat.format(defaultText, defaultSummaryArgs());
  }

  /** The stand-in's own text of a resource: the first argument, then the others in brackets. */
  private static String argsText(int count) {
    StringBuilder text = new StringBuilder("{0}");
    for (int i = 1; i < count; i++) {
      text.append(i == 1 ? " (" : "; ").append('{').append(i).append('}');
    }
    return count > 1 ? text.append(')').toString() : text.toString();
  }

  protected String defaultDesc() throws Exception {
    return argsText(defaultDescriptionArgs().length);
  }

  protected String defaultSummary() throws Exception {
    return argsText(defaultSummaryArgs().length);
  }

  protected String defaultGETSummary() throws Exception {
    return "View {0}";
  }

  protected String defaultPOSTSummary() throws Exception {
    return "Post to {0}";
  }

  protected String defaultPOSTDesc() throws Exception {
    return "Posts a request to {0}.";
  }

  protected String defaultPOSTReqDesc() throws Exception {
    return "The request to {0}.";
  }

  protected String defaultPOSTRespDesc() throws Exception {
    return "The answer of {0}.";
  }

  // types

  public TypeInfo entityType() throws Exception {
    return new TypeInfo("entity", entityClassName());
  }

  public TypeInfo GETRespType() throws Exception {
    return entityType();
  }

  public TypeInfo POSTReqType() throws Exception {
    return entityType();
  }

  public TypeInfo POSTRespType() throws Exception {
    return voidType();
  }

  protected ObjectTypeInfo objectType(String title) {
    return new ObjectTypeInfo("object", title);
  }

  protected ObjectTypeInfo multiPartFormObjectType() {
    return new ObjectTypeInfo("multipartForm", null);
  }

  protected TypeInfo anyObjectType(String title) {
    return new TypeInfo("anyObject", title);
  }

  protected TypeInfo arrayType(TypeInfo element) {
    return new TypeInfo("array", null, element);
  }

  protected TypeInfo beanReferencesType(String className) {
    return arrayType(MetaDataUtils.beanReferenceType(className));
  }

  protected TypeInfo stringType() {
    return new TypeInfo("string");
  }

  protected TypeInfo longType() {
    return new TypeInfo("long");
  }

  protected TypeInfo fileType() {
    return new TypeInfo("file");
  }

  protected TypeInfo binaryType() {
    return new TypeInfo("binary");
  }

  protected TypeInfo voidType() {
    return new TypeInfo("void");
  }

  // methods

  protected boolean supportsGET() throws Exception {
    return true;
  }

  protected boolean supportsPOST() throws Exception {
    return false;
  }

  protected boolean supportsDELETE() throws Exception {
    return false;
  }

  protected Set<String> GETRolesAllowed() throws Exception {
    return MetaDataUtils.ALL_ROLES_ALLOWED;
  }

  protected Set<String> POSTRolesAllowed() throws Exception {
    return MetaDataUtils.ADMIN_ROLE_ALLOWED;
  }

  protected Set<String> DELETERolesAllowed() throws Exception {
    return MetaDataUtils.ADMIN_ROLE_ALLOWED;
  }

  protected void addMethods() throws Exception {
    if (supportsGET()) {
      addGETLinks(GETMethodInfo(summary("/GET/summary", defaultGETSummary()), description("/GET", defaultDesc()),
                                GETRespType(), description("/GET/resp", null)));
    }
    if (supportsPOST()) {
      POSTMethodInfo(summary("/POST/summary", defaultPOSTSummary()), description("/POST", defaultPOSTDesc()),
                     POSTReqType(), POSTRespType(), description("/POST/req", defaultPOSTReqDesc()),
                     description("/POST/resp", defaultPOSTRespDesc()));
    }
    if (supportsDELETE()) {
      DELETEMethodInfo(summary("/DELETE/summary", "Delete {0}"), description("/DELETE", "Deletes {0}."));
    }
  }

  protected MethodInfo GETMethodInfo(String methodSummary, String methodDesc, TypeInfo responseType,
                                     String responseDesc) throws Exception {
    return addMethod(new MethodInfo("GET", null, methodSummary, methodDesc, GETRolesAllowed(), false)
                         .setResponse(responseType, responseDesc));
  }

  protected MethodInfo POSTMethodInfo(String methodSummary, String methodDesc, TypeInfo requestType,
                                      TypeInfo responseType, String requestDesc, String responseDesc)
      throws Exception {
    return POSTMethodInfo(methodSummary, methodDesc, requestType, responseType, requestDesc, responseDesc, null, false);
  }

  protected MethodInfo POSTMethodInfo(String methodSummary, String methodDesc, TypeInfo requestType,
                                      TypeInfo responseType, String requestDesc, String responseDesc, String scope,
                                      boolean async) throws Exception {
    return addMethod(new MethodInfo("POST", scope, methodSummary, methodDesc, POSTRolesAllowed(), async)
                         .setRequest(requestType, requestDesc).setResponse(responseType, responseDesc));
  }

  protected MethodInfo DELETEMethodInfo(String methodSummary, String methodDesc) throws Exception {
    return DELETEMethodInfo(methodSummary, methodDesc, false);
  }

  protected MethodInfo DELETEMethodInfo(String methodSummary, String methodDesc, boolean async) throws Exception {
    return addMethod(new MethodInfo("DELETE", null, methodSummary, methodDesc, DELETERolesAllowed(), async));
  }

  private MethodInfo addMethod(MethodInfo m) {
    methods.add(m);
    return m;
  }

  // links, entities and children

  protected void addGETLinks(MethodInfo m) throws Exception {
  }

  protected void addChildLink(MethodInfo m, String rel, String title) throws Exception {
    addChildLink(m, rel, rel, title);
  }

  protected void addChildLink(MethodInfo m, String rel, String childPath, String title) throws Exception {
    m.addLink(rel, fullPath() + "/" + childPath, title);
  }

  protected void createEntities() throws Exception {
  }

  protected void createChildren() throws Exception {
  }

  /** Builds this resource's entities, methods and children, and describes them as JSON. */
  public JSONObject describe() throws Exception {
    createEntities();
    addMethods();
    createChildren();
    JSONObject json = new JSONObject().put("path", fullPath()).putOpt("category", category())
        .put("summary", summary("/summary", defaultSummary())).put("description", description("", defaultDesc()))
        .putOpt("entity", entityClassName());
    for (MethodInfo m : methods) {
      json.append("methods", m.toJson());
    }
    for (ResourceMetaData child : children) {
      json.append("children", child.describe());
    }
    return json;
  }
}
