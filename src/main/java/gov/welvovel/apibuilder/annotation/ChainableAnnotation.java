/*
 * Return annotation for chained calls, where the Java method returns its own object but the AIDL
 * method returns void. It requires a void AIDL return type. It reports the parent class given
 * through setParentClass as its value. Variable names pass through its conversion methods
 * unchanged, because there is no returned value to convert.
 */
package gov.welvovel.apibuilder.annotation;

import gov.welvovel.apibuilder.PrettyInterfaceWriter;
import gov.welvovel.apibuilder.function.parameter.FunctionParameter;

import java.io.IOException;

public class ChainableAnnotation extends AParameterAnnotation implements IReturnAnnotation
{
    private String parentClass;
    
    public ChainableAnnotation()
    {
        // The value passed up is null, the type code is FunctionParameter.TYPE_PARENT and the AIDL
        // class is "void".
        super(Annotations.FUNCTION_CHAINABLE, null, FunctionParameter.TYPE_PARENT, "void");
    }

    @Override
    public String checkAIDLType(String aidlType)
    {
        // Null means valid; any casing of "void" passes, and any other type produces an error
        // message that names it.
        return !aidlType.equalsIgnoreCase("void") ? "function was marked as chainable, but doesn't have a void return type (" + aidlType + "). This is not permissable" : null; 
    }

    @Override
    public String getValue()
    {
        // Overrides the stored null value, so this returns null until setParentClass has been
        // called.
        return parentClass;
    }
    
    public void setParentClass(String parentClass)
    {
        this.parentClass = parentClass;   
    }

    @Override
    public String getFailReturn(boolean stub)
    {
        // With stub set, the generated failure code is a bare return; otherwise it returns this,
        // so a failed call still leaves the chain usable.
        return stub ? "return ;" : "return this;";
    }
    
    @Override
    public String marshalList(PrettyInterfaceWriter writer, String listVariableName) throws IOException
    {
        // Only prints a warning and hands back the input name, so a caller still gets a usable
        // variable name.
        System.err.println("a request to populate a list of chainable returns was made, but chainable functions return void, so something is going wrong");
        return listVariableName;
    }

    @Override
    public String unmarshalList(PrettyInterfaceWriter writer, String listVariableName) throws IOException
    {
        System.err.println("a request to populate a list of chainable returns was made, but chainable functions return void, so something is going wrong");
        return listVariableName;
    }

    @Override
    public String marshal(String javaVariableName)
    {
        // No conversion is done: the expression is the variable name itself.
        return javaVariableName;
    }

    @Override
    public String unmarshal(String parcelVariableName)
    {
        return parcelVariableName;
    }

    @Override
    public boolean requiresNullCheck()
    {
        // False, because nothing is marshalled and there is nothing null to guard.
        return false;
    }

}
