/*
 * Annotation for Serializable objects, which cross AIDL wrapped in SerializableParcelable. A
 * single value is wrapped with its constructor and read back with getSerializable plus a cast to
 * the class named in the value. A list is sent as a one-element list whose single wrapper holds
 * the entire list, and is read back through getSerializables.
 */
package gov.welvovel.apibuilder.annotation;

import gov.welvovel.apibuilder.PrettyInterfaceWriter;
import gov.welvovel.apibuilder.function.parameter.FunctionParameter;

import java.io.IOException;

public class SerializableParameterAnnotation extends AParameterAnnotation
{

    public SerializableParameterAnnotation(String value)
    {
        super(Annotations.FUNCTION_SERIALIZABLE, value, FunctionParameter.TYPE_SERIALIZABLE, "SerializableParcelable");
    }

    public String checkAIDLType(String type)
    {
        // Only "SerializableParcelable" or "List<SerializableParcelable>" pass, case-sensitive.
        if(!type.equals(getAidlClass()) && !type.equals("List<" + getAidlClass() + ">"))
            return "expected type " + getAidlClass() + " to be used in conjunction with serializable annotation, but found type " + type + " instead. This is not permissable";
        else
            return null;
    }

    public String marshalList(PrettyInterfaceWriter writer, String javaArgName) throws IOException
    {
        final String marshalledVarName = javaArgName + "Marshalled";
        // For "items", this writes itemsMarshalled with capacity 1 and adds new
        // SerializableParcelable(items), so the whole Java list travels in one wrapper.
        writer.writeln("ArrayList<SerializableParcelable> " + marshalledVarName + " = new ArrayList<SerializableParcelable>(1);");
        writer.tabbedWrite(marshalledVarName + ".add(").append(marshal(javaArgName)).append(");\n");
        return marshalledVarName;
    }
    
    @Override
    public String unmarshalList(PrettyInterfaceWriter writer, String parcelArgName) throws IOException
    {
        String unmarshalledVarName = parcelArgName + "Unmarshalled";
        // Reads element 0 only, matching marshalList; for "p" with value "Item" it writes
        // List<Item> pUnmarshalled = (List<Item>) p.get(0).getSerializables();.
        writer.tabbedWrite("List<").append(getValue()).append("> ").append(unmarshalledVarName).append(" = (List<").append(getValue()).append(">) ").append(parcelArgName).append(".get(0).getSerializables();\n");
        return unmarshalledVarName;
    }

    @Override
    public String marshal(String javaVariableName)
    {
        return "new SerializableParcelable(" + javaVariableName + ")";
    }

    @Override
    public String unmarshal(String parcelVariableName)
    {
        // For "p" with value "Item" this gives "(Item) p.getSerializable()".
        return "(" + getValue() + ") " + parcelVariableName  + ".getSerializable()";
    }

    @Override
    public boolean requiresNullCheck()
    {
        // True, so the annotation reports that null values need a check.
        return true;
    }
}
