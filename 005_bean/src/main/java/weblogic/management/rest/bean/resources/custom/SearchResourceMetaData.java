/*
 * Metadata for a search action with a POST. Any role may call it, and its request and response are
 * free-form objects whose titles come from description keys. It is kept out of the actions
 * category. Description arguments gain the bean tree name, while summary arguments gain that name
 * converted from camel case to upper-case words.
 */
package weblogic.management.rest.bean.resources.custom;

import java.util.Set;

import org.glassfish.admin.rest.model.TypeInfo;
import org.glassfish.admin.rest.utils.StringUtil;

import weblogic.management.rest.lib.bean.resources.CustomActionResourceMetaData;
import weblogic.management.rest.lib.bean.utils.MetaDataUtils;

public class SearchResourceMetaData extends CustomActionResourceMetaData {

  @Override
  public String entityClassName() throws Exception {
    return "weblogic.management.rest.bean.resources.Search";
  }

  public String className() throws Exception {
    return entityClassName();
  }

  @Override
  protected Object[] defaultDescriptionArgs() throws Exception {
    return appendArgs(super.defaultDescriptionArgs(), 
                      new Object[] { beanTree() });
  }

  /**
   * Builds on the parent's default description arguments rather than its summary arguments, then
   * appends the converted bean tree name.
   */
  protected Object[] defaultSummaryArgs() throws Exception {
    return appendArgs(super.defaultDescriptionArgs(), 
                      new Object[] { StringUtil.camelCaseToUpperCaseWords(beanTree()) });
  }

  protected Set<String> POSTRolesAllowed() throws Exception {
    return MetaDataUtils.ALL_ROLES_ALLOWED;
  }

  public TypeInfo POSTReqType() throws Exception {
    return anyObjectType(description("/POST/req/criteria/title"));
  }

  public TypeInfo POSTRespType() throws Exception {
    return anyObjectType(description("/POST/resp/results/title"));
  }

  public boolean isActionsCategory() throws Exception {
    return false;
  }
}
