/*
 * Describes the redeploy operation's extra upload POST. addMethods registers the inherited methods
 * first, then adds a POST under the "/POST-upload" scope that consumes multipart form data, with
 * its request type taken from uploadAndRedeployReqType. Subclasses override that method to add
 * form parts. addFormProperty and addProp derive each property's description key from a scope and
 * the property name.
 */
package weblogic.management.rest.bean.resources.custom;

import javax.ws.rs.core.MediaType;

import org.glassfish.admin.rest.model.ObjectTypeInfo;
import org.glassfish.admin.rest.model.PropertyInfo;
import org.glassfish.admin.rest.model.TypeInfo;

import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public abstract class RedeployResourceMetaData extends DeploymentOperationResourceMetaData {

  @Override
  protected void addMethods() throws Exception {
    super.addMethods();
    // This scope prefixes every description key for the upload method, giving keys such as
    // "/POST-upload/summary" and "/POST-upload/resp".
    String scope = "/POST-upload";
    POSTMethodInfo(summary(scope + "/summary", defaultPOSTSummary()),
                   description(scope, defaultPOSTDesc()),
                   uploadAndRedeployReqType(), voidType(), null,
                   description(scope + "/resp", defaultPOSTRespDesc()),
                   scope, true).setConsumes(MediaType.MULTIPART_FORM_DATA);
  }

  /**
   * The base request has one required file part, sourcePath. Overrides call this first and then
   * append their own parts.
   */
  protected ObjectTypeInfo uploadAndRedeployReqType() throws Exception {
    ObjectTypeInfo reqType = multiPartFormObjectType();
    addFormProperty(reqType, "sourcePath", fileType()).setRequired(true);
    return reqType;
  }

  protected PropertyInfo addFormProperty(ObjectTypeInfo reqType, String propertyName, TypeInfo propertyType) throws Exception {
    return addProp(reqType, "/POST-upload/req", propertyName, propertyType);
  }

  /**
   * The description key is the scope plus "/" plus the name, so "sourcePath" under
   * "/POST-upload/req" reads the key "/POST-upload/req/sourcePath".
   */
  protected PropertyInfo addProp(ObjectTypeInfo type, String scope, String propertyName, TypeInfo propertyType) throws Exception {
    return MetaDataUtils.addProperty(type, propertyName, propertyType, description(scope + "/" + propertyName));
  }
}
