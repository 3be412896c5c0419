/*
 * Return-value form of the serializable annotation: it uses the same wrapping, and its failure
 * code returns null whether or not stub is set.
 */
package gov.welvovel.apibuilder.annotation;

public class SerializableReturnAnnotation extends SerializableParameterAnnotation implements IReturnAnnotation
{
    public SerializableReturnAnnotation(String value)
    {
        super(value);
    }

    @Override
    public String getFailReturn(boolean stub)
    {
        return "return null;";
    }
}
