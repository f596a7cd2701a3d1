/*
 * Stand-in for the host's authenticated subject: the identity an action runs as. This server checks no permissions,
 * so a subject carries nothing.
 */
package weblogic.security.acl.internal;

public class AuthenticatedSubject {
}
