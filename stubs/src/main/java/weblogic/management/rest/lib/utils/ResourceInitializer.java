/*
 * Stand-in for the host's hook through which a part registers its REST resources; found with ServiceLoader.
 */
package weblogic.management.rest.lib.utils;

import org.glassfish.jersey.server.ResourceConfig;

public interface ResourceInitializer {

  void initialize(ResourceConfig resourceConfig);
}
