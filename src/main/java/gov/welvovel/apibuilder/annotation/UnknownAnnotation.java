/*
 * Keeps the name and value of any annotation that Annotations has no generator for, so it is
 * carried along instead of lost.
 */
package gov.welvovel.apibuilder.annotation;

public class UnknownAnnotation extends AAnnotation
{

    public UnknownAnnotation(String name, String value)
    {
        super(name, value);
    }
}
