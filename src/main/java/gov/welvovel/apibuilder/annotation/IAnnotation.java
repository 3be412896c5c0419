/*
 * Common contract for every annotation: its name and its value as strings.
 */
package gov.welvovel.apibuilder.annotation;

public interface IAnnotation
{
    public String getName();
    public String getValue();
}
