/*
 * Specialises the parameter for List types: the inherited type field holds only the element type,
 * and the type methods wrap it back in "List<...>". Temps are built through the annotation's list
 * methods when an annotation is present, through a generated copy loop for remote elements, and
 * otherwise through the inherited single-value temp.
 */
package gov.welvovel.apibuilder.function.parameter;

import gov.welvovel.apibuilder.PrettyInterfaceWriter;
import gov.welvovel.apibuilder.annotation.IParameterAnnotation;

import java.io.IOException;

/**
 * Represents a list parameter 
 */
public final class ListParameter extends FunctionParameter
{

    public ListParameter(String type, String name, int specialType, IParameterAnnotation annotation)
    {
        // Keeps the text between the first '<' and the last '>', so "List<Foo.Remote>" stores
        // "Foo.Remote"; a type not starting with "List" is stored whole.
        super((type.startsWith("List")) ? type.substring(type.indexOf('<')+1, type.lastIndexOf('>')).trim() : type, 
                name, specialType, annotation);
    }
    
    
    @Override
    public String getBaseType()
    {
        // Returns "List<BASETYPE>"
        return "List<"+super.getBaseType()+">";
    }
    
    @Override
    public String getType()
    {
        return "List<"+super.getType()+">";
    }


    @Override
    public String getType(boolean asStub)
    {
        if(asStub)
        {
            if(annotation == null)
                return "List<"+type+">";
            return "List<"+annotation.getAidlClass()+">";
        }
        else if(specialType == FunctionParameter.TYPE_REMOTE)
            return getBaseType(); 
        return "List<"+type+">";
    }
    
    
    /**
     * Returns the bare element type, such as "Foo.Remote", where getType returns
     * "List<Foo.Remote>".
     */
    public String getTemplateType()
    {
        return super.getType();
    }

    public String getTemplateBaseType()
    {
        return super.getBaseType();
    }
    
    /**
     * Returns name of RemoteList temp variable
     */
    public static final String convertRemoteList(PrettyInterfaceWriter writer, ListParameter param, boolean unmarshal, String originalListName) throws IOException
    {
        // "Array" is prefixed to the list type to form the declaration. For element type
        // Foo.Remote and list foo, the stub writes "ArrayList<Foo.Remote> fooTemp = new
        // ArrayList<Foo.Remote>(foo.size());", and the skeleton writes ArrayList<Foo> in both
        // places.
        String tempListName = originalListName + "Temp";
        
        // Both the stub and skel write Array<?>
        writer.tabbedWrite("Array").append(param.getType(!unmarshal)).append(' ').append(tempListName)
              .append(" = new Array").append(param.getType(!unmarshal)).append("(")
              .append(originalListName).append(".size());\n");
        
        // Stub writes List<BASETYPE>, skel writes List<RemoteInterface>
        writer.tabbedWrite("Iterator<").append(unmarshal ? param.getTemplateType() : param.getTemplateBaseType())
              .append("> ").append(originalListName).append("Iterator = ")
              .append(originalListName).append(".iterator();\n");
      
        writer.tabbedWrite("while(").append(originalListName).append("Iterator.hasNext())\n");
        writer.writeln("{").in();
        // In the stub each element becomes "Foo.Remote.getInstance(fooIterator.next())"; in the
        // skeleton it becomes "fooIterator.next().getLocalInterface()".
        String nextString = originalListName + "Iterator.next()"; 
        
        writer.tabbedWrite(tempListName).append(".add(")
              .append(unmarshal ? param.unmarshal(nextString) : param.marshal(nextString))
              .append(");\n");
        // out() undoes the indentation that in() opened for the loop body.
        writer.out().writeln("}");
        
        return tempListName;
    }
    
    
    @Override
    public String marshalToTemp(PrettyInterfaceWriter stubWriter) throws IOException
    {
        String tempName = name + "Temp";
        // The annotation is checked before the remote mark, in the same order as the single-value
        // marshal.
        if(annotation != null)
            tempName = annotation.marshalList(stubWriter, name);
        else if(specialType == FunctionParameter.TYPE_REMOTE)
            tempName = convertRemoteList(stubWriter, this, false, name);

        else
            tempName = super.marshalToTemp(stubWriter);
        
        return tempName;
    }
    
    
    @Override
    public String unmarshalToTemp(PrettyInterfaceWriter skeletonWriter) throws IOException
    {
        String tempName;
        if(annotation != null)
            tempName = annotation.unmarshalList(skeletonWriter, name);
        else if(specialType == FunctionParameter.TYPE_REMOTE)
            tempName = convertRemoteList(skeletonWriter, this, true, name);

        else
            tempName = super.unmarshalToTemp(skeletonWriter);
        
        return tempName;
    }


}
