/*
 * Annotation for enum values, which cross AIDL as Strings. marshal and unmarshal build Java
 * expressions that convert with name() and with valueOf on the enum class named in the value. The
 * list methods write a loop into generated code that applies those expressions to each element.
 * They return the name of the new list variable, which the caller must use in later code.
 */
package gov.welvovel.apibuilder.annotation;

import gov.welvovel.apibuilder.PrettyInterfaceWriter;
import gov.welvovel.apibuilder.function.parameter.FunctionParameter;

import java.io.IOException;

public class EnumParameterAnnotation extends AParameterAnnotation
{
    public EnumParameterAnnotation(String value)
    {
        // The value is the enum class name, and "String" is the AIDL class that checkAIDLType
        // compares against.
        super(Annotations.FUNCTION_ENUM, value, FunctionParameter.TYPE_ENUM, "String");
    }

    public String checkAIDLType(String aidlType)
    {
        // Accepts exactly "String" or "List<String>", case-sensitive; it returns null when valid
        // and an error message otherwise.
        return aidlType.equals(getAidlClass()) || aidlType.equals("List<" + getAidlClass() + ">") ? null : "expected type " + getAidlClass() + " to be used in conjunction with Enum annotation, but found non-String type " + aidlType + ". This is not permissable";
    }
    
    @Override
    public String marshalList(PrettyInterfaceWriter writer, String javaArgName) throws IOException
    {
        // For "colors" with value "Color", this writes ArrayList<String> colorsMarshalled sized to
        // colors.size(), an Iterator<Color> colorsIterator, and a loop adding
        // colorsIterator.next().name(), then returns "colorsMarshalled".
        final String marshalledVarName = javaArgName + "Marshalled";
        writer.tabbedWrite("ArrayList<String> ").append(marshalledVarName).append(" = new ArrayList<String>(").append(javaArgName).append(".size());\n");
        final String iteratorVar = javaArgName + "Iterator";
        writer.tabbedWrite("Iterator<").append(getValue()).append("> ").append(iteratorVar).append(" = ").append(javaArgName).append(".iterator();\n");
        writer.tabbedWrite("while(").append(iteratorVar).append(".hasNext())\n");
        writer.writeln("{").in();
        writer.tabbedWrite(marshalledVarName + ".add(").append(marshal(iteratorVar + ".next()")).append(");\n");
        writer.out().writeln("}");
        return marshalledVarName;
    }
    @Override
    public String unmarshalList(PrettyInterfaceWriter writer, String parcelArgName) throws IOException
    {
        // The generated name is the argument name plus "Unarshalled" exactly as spelled, so
        // callers should take the returned name rather than rebuild it.
        final String unmarshalledVarName = parcelArgName + "Unarshalled";
        writer.tabbedWrite("ArrayList<").append(getValue()).append("> ").append(unmarshalledVarName).append(" = new ArrayList<").append(getValue()).append(">(").append(parcelArgName).append(".size());\n");
        final String iteratorVar = parcelArgName + "Iterator";
        writer.tabbedWrite("Iterator<String> ").append(iteratorVar).append(" = ").append(parcelArgName).append(".iterator();\n");
        writer.tabbedWrite("while(").append(iteratorVar).append(".hasNext())\n");
        writer.writeln("{").in();
        // Each element becomes Color.valueOf(pIterator.next()) for argument "p" and value "Color".
        writer.tabbedWrite(unmarshalledVarName + ".add(").append(unmarshal(iteratorVar + ".next()")).append(");\n");
        writer.out().writeln("}");
        return unmarshalledVarName;
    }

    @Override
    public String marshal(String javaVariableName)
    {
        return javaVariableName + ".name()";
    }
    
    @Override
    public String unmarshal(String parcelVariableName)
    {
        // In the generated code, Enum.valueOf throws for a null string or for a name the enum does
        // not declare.
        return getValue() + ".valueOf(" + parcelVariableName + ")";
    }
    
    @Override
    public boolean requiresNullCheck()
    {
        // True because both name() and valueOf throw on null.
        return true;
    }
}
