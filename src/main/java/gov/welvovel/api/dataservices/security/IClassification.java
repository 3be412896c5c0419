/*
 * Declares a classification whose name can be read and replaced.
 */
package gov.welvovel.api.dataservices.security;

public interface IClassification {

	public String getName();
	public void setName(String name);
}
