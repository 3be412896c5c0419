/*
 * Models one parameter of a generated interface method and writes the Java source text that
 * converts it between the stub side and the skeleton side. When an annotation is present, it
 * supplies the conversion expressions and the stub type. Without one, a remote parameter is
 * wrapped with getInstance on the stub side and unwrapped with getLocalInterface on the skeleton
 * side, and any other parameter passes through as is. identifyRemoteType sets the remote mark, so
 * it must run before the marshalling and type methods if they are to treat the parameter as
 * remote.
 */
package gov.welvovel.apibuilder.function.parameter;

import gov.welvovel.apibuilder.Import;
import gov.welvovel.apibuilder.PrettyInterfaceWriter;
import gov.welvovel.apibuilder.annotation.IParameterAnnotation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class represents a method parameter.
 */
public class FunctionParameter
{
    public static final int TYPE_NORMAL = -1;
    
    public static final int TYPE_SERIALIZABLE = 0;
    public static final int TYPE_ENUM = 1;
    public static final int TYPE_REMOTE = 2;
    public static final int TYPE_PARENT = 3;
    public static final int TYPE_SHORT = 4;
    

    protected final String type;
    protected final String name;
    protected final IParameterAnnotation annotation;
    /**
     * Not final because identifyRemoteType can switch it to TYPE_REMOTE after construction.
     */
    protected int specialType;
    
    public FunctionParameter(String type, String name, int specialType, IParameterAnnotation annotation)
    {
        this.type = type;
        this.name = name;
        this.specialType = specialType;
        this.annotation = annotation;
    }
    
    
    /**
     * Marks the parameter remote when its type is "X.Remote" and some import's simple name is X;
     * for "Foo.Remote" the name checked is "Foo". It returns true at the first match, and
     * otherwise leaves specialType unchanged.
     */
    public boolean identifyRemoteType(ArrayList<Import> imports)
    {
        if(type.endsWith(".Remote"))
        {
            String baseClass = type.substring(0, type.length()-".Remote".length());
            Iterator<Import> iterator = imports.iterator();
            while(iterator.hasNext())
            {
                Import imprt = iterator.next();
                if(imprt.getSimpleName().equals(baseClass))
                {
                    specialType = TYPE_REMOTE;
                    return true;
                }
            }
        }
        
        return false;
    }
    
    
    /**
     * Returns true if the type cannot be sent (or does need to be converted
     * before sending) and thus it must be checked for the NULL case before
     * sending 
     */
    public boolean requiresNullCheck()
    {
        // When an annotation is present it decides alone; without one, only remote parameters need
        // the check.
        return (annotation != null ? annotation.requiresNullCheck() : specialType == TYPE_REMOTE);
    }
    
    
    /**
     * For a remote parameter foo of type Foo.Remote with no annotation, this writes "Foo.Remote
     * fooTemp = (foo == null) ? null : Foo.Remote.getInstance(foo);" and returns "fooTemp".
     */
    public String marshalToTemp(PrettyInterfaceWriter stubWriter) throws IOException
    {
        String tempName = name + "Temp";
        stubWriter.tabbedWrite(getType(true)).append(' ').append(tempName)
                  .append(" = (").append(name)
                  .append(" == null) ? null : ").append(marshal(name))
                  .append(";\n");
        return tempName;
    }
    
    
    public String marshal(String valueName)
    {
        if(annotation != null)
            valueName =  annotation.marshal(valueName);

        else if(specialType == TYPE_REMOTE)
            valueName =  type + ".getInstance(" + valueName + ")";
        
        return valueName;
    }
    
    
    public String unmarshalToTemp(PrettyInterfaceWriter skeletonWriter) throws IOException
    {
        String tempName = name + "Temp";
        // The temp is declared with the skeleton type, so the same parameter yields "Foo fooTemp =
        // (foo == null) ? null : foo.getLocalInterface();".
        skeletonWriter.tabbedWrite(getType(false)).append(' ').append(tempName)
                      .append(" = (").append(name)
                      .append(" == null) ? null : ").append(unmarshal(getName()))
                      .append(";\n");
        return tempName;
    }
    
    
    public String unmarshal(String valueName)
    {
        if(annotation != null)
            valueName =  annotation.unmarshal(valueName);

        else if(specialType == TYPE_REMOTE)
            valueName =  valueName + ".getLocalInterface()";
        
        return valueName;
    }
    
    
    /**
     * Creates the String version of parameter to be written to the auto
     * generated code Example: "Remote rem".
     */
    public String createDefinitionParameter(boolean stubVersion)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(getType(stubVersion)).append(' ').append(name);
        return builder.toString();
    }
    
    
    public boolean isRemote()
    {
        return (specialType == TYPE_REMOTE);
    }


    /**
     * WARNING: may return null
     */
    public IParameterAnnotation getAnnotation()
    {
        return annotation;
    }


    public String getType()
    {
        return type;
    }


    public String getType(boolean asStub)
    {
        // The stub side shows the annotation's AIDL class when there is one; the skeleton side
        // ignores the annotation and drops ".Remote" for remote parameters.
        if(asStub)
        {
            if(annotation == null)
                return type;
            return annotation.getAidlClass();
        }
        else if(specialType == TYPE_REMOTE)
            return getBaseType(); 
        return type;
    }


    public  String getBaseType()
    {
        // Removes every ".Remote" occurrence, so "Foo.Remote" becomes "Foo".
        return type.replace(".Remote", "");
    }
    
    
    public int getSpecialType()
    {
        return specialType;
    }


    public String getName()
    {
        return name;
    }
}
