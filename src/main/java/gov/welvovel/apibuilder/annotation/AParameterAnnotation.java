/*
 * Base for annotations that change how a parameter or return value crosses AIDL. It keeps a type
 * code and the AIDL-side class name alongside the name and value held by AAnnotation.
 */
package gov.welvovel.apibuilder.annotation;

public abstract class AParameterAnnotation extends AAnnotation implements IParameterAnnotation
{
    private final int parameterType;
    /**
     * The type the AIDL declaration must use in place of the Java type, such as "String" for
     * enums.
     */
    private final String aidlClass;
    
    public AParameterAnnotation(String name, String value, int parameterType, String aidlClass)
    {
        super(name, value);
        this.parameterType = parameterType;
        this.aidlClass = aidlClass;
    }

    public int getParameterType()
    {
        return parameterType;
    }
    
    public String getAidlClass()
    {
        return aidlClass;
    }
}
