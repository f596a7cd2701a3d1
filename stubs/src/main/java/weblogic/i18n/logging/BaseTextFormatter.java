/*
 * Stand-in for the host's base class of generated message formatters.
 */
package weblogic.i18n.logging;

public abstract class BaseTextFormatter {
}
