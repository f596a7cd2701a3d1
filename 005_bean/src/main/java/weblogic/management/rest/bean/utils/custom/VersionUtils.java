package weblogic.management.rest.bean.utils.custom;

import java.util.Arrays;
import java.util.List;

/**
 * The versions of the management-bean REST API: the older ones, then the latest.
 */
public class VersionUtils {
  public static final String LATEST_VERSION_NAME = "latest";

  private static final List<String> VERSION_NAMES = Arrays.asList("12.2.1.0", "12.2.1.1", LATEST_VERSION_NAME);

  public static List<String> getVersionNames() {
    return VERSION_NAMES;
  }
}
