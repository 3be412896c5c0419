package gov.welvovel.apibuilder.annotation;

import gov.welvovel.apibuilder.PrettyInterfaceWriter;
import gov.welvovel.apibuilder.function.parameter.FunctionParameter;

import java.io.IOException;

/**
 * Carries a short return as an AIDL int. The value "short" is the Java type, and the type tag is
 * 4.
 */
public class ShortReturnAnnotation extends AParameterAnnotation implements IReturnAnnotation
{
    public ShortReturnAnnotation()
    {
        super(Annotations.FUNCTION_SHORT_RETURN, "short", FunctionParameter.TYPE_SHORT, "int");//in AIDL we have to pretend that shorts are actually normal integers so they get correctly marshalled
    }
    
    @Override
    public String checkAIDLType(String aidlType)
    {
        String lCase = aidlType.toLowerCase();
        return !lCase.equals("int") && !lCase.equals("integer") ? "function was marked as returning a short, but has return type " + aidlType + " instead of int. This is not permissable" : null;
    }

    /**
     * Both sides return -1 on failure.
     */
    @Override
    public String getFailReturn(boolean stub)
    {
        return "return -1;";
    }

    @Override
    public String marshalList(PrettyInterfaceWriter writer, String javaArgName) throws IOException
    {
        System.err.println("request to populate list of shorts was made, but Java doesn't support List<short> so something wrong is happening");
        return javaArgName;//return the base variable
    }
    
    @Override
    public String unmarshalList(PrettyInterfaceWriter writer, String parcelArgName) throws IOException
    {
        System.err.println("request to populate list of shorts was made, but Java doesn't support List<short> so something wrong is happening");
        return parcelArgName;//return the base variable
    }

    @Override
    public String marshal(String javaVariableName)
    {
        return javaVariableName;//short will just go in as an integer which is exactly what we want
    }
    
    /**
     * The narrowing cast keeps the low 16 bits, so 70000 would become 4464. Values that started as
     * shorts come back unchanged.
     */
    @Override
    public String unmarshal(String parcelVariableName)
    {
        return "(short) " + parcelVariableName;
    }

    /**
     * A primitive cannot be null.
     */
    @Override
    public boolean requiresNullCheck()
    {
        return false;
    }
}
