/*
 * Declares the two scopes, Global and User, available to track style schema code.
 */
package gov.welvovel.platform.schema.trackstyle;

public enum ScopeType
{
	Global, User;
}
