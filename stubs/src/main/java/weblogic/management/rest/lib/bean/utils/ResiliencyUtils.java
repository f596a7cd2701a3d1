/*
 * Stand-in for the host's resiliency settings of a call to another server: the longest wait and the timeouts, in
 * milliseconds (0: none).
 */
package weblogic.management.rest.lib.bean.utils;

public final class ResiliencyUtils {

  private ResiliencyUtils() {
  }

  public static class ResiliencyConfig {

    private int maxWait;

    private int connectTimeout;

    private int readTimeout;

    public ResiliencyConfig maxWait(int millis) {
      maxWait = millis;
      return this;
    }

    public ResiliencyConfig connectTimeout(int millis) {
      connectTimeout = millis;
      return this;
    }

    public ResiliencyConfig readTimeout(int millis) {
      readTimeout = millis;
      return this;
    }

    public int getMaxWait() {
      return maxWait;
    }

    public int getConnectTimeout() {
      return connectTimeout;
    }

    public int getReadTimeout() {
      return readTimeout;
    }
  }
}
