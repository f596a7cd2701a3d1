/*
 * Stand-in for the host's JSON field filter: a comma separated list of fields to include, or else to exclude.
 * The identity fields are always included.
 */
package org.glassfish.admin.rest.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JsonFilter {

  private final Set<String> includes;

  private final Set<String> excludes;

  private final Set<String> identities;

  public JsonFilter(String include, String exclude, String... identities) {
    this.includes = split(include);
    this.excludes = split(exclude);
    this.identities = new HashSet<>(Arrays.asList(identities));
  }

  private static Set<String> split(String list) {
    if (list == null || list.trim().isEmpty()) {
      return Collections.emptySet();
    }
    Set<String> names = new HashSet<>();
    for (String name : list.split(",")) {
      names.add(name.trim());
    }
    return names;
  }

  public Scope newScope() {
    return new Scope();
  }

  public class Scope {

    public boolean include(String name) {
      if (identities.contains(name)) {
        return true;
      }
      if (!includes.isEmpty()) {
        return includes.contains(name);
      }
      return !excludes.contains(name);
    }
  }
}
