/*
 * Return-value form of the enum annotation: it uses the same String conversion, and its failure
 * code returns null whether or not stub is set.
 */
package gov.welvovel.apibuilder.annotation;

public class EnumReturnAnnotation extends EnumParameterAnnotation implements IReturnAnnotation
{
    public EnumReturnAnnotation(String value)
    {
        super(value);
    }
    
    @Override
    public String getFailReturn(boolean stub)
    {
        return "return null;";
    }
}
