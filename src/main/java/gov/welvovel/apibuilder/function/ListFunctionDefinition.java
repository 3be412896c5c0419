/*
 * Writes the return-value code for functions returning a List. The base stub writer calls
 * marshalReturn inside its "result != null" block, and the base remote writer calls
 * unmarshalReturn when a null check is needed. Both overrides choose the conversion the same way:
 * the return annotation first, then a remote return type, otherwise the variable is used as is.
 */
package gov.welvovel.apibuilder.function;

import gov.welvovel.apibuilder.PrettyInterfaceWriter;
import gov.welvovel.apibuilder.annotation.AAnnotation;
import gov.welvovel.apibuilder.annotation.CacheableAnnotation;
import gov.welvovel.apibuilder.function.parameter.FunctionParameter;
import gov.welvovel.apibuilder.function.parameter.ListParameter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ListFunctionDefinition extends FunctionDefinition<ListParameter>
{
    public ListFunctionDefinition(String name, ArrayList<FunctionParameter> params,
            HashMap<String, AAnnotation> annotations,
            boolean throwsException, boolean requiresMap, ListParameter returnType)
    {
        // The requiresList flag is always true here, since the return value itself is a List.
        super(name, params, annotations, throwsException, true, requiresMap, returnType);
    }
    
    @Override
    protected void marshalReturn(PrettyInterfaceWriter writer, String variableName) throws IOException
    {
        if(returnType.getAnnotation() != null)
        {
            // marshalList may write helper lines first; its result is the expression that gets
            // returned.
            String val = returnType.getAnnotation().marshalList(writer, variableName);
            writer.tabbedWrite("return ").append(val).append(";\n");
        }
        else if(returnType.getSpecialType() == FunctionParameter.TYPE_REMOTE)
        {
            // convert the remote list into its marshalled form
            ListParameter.convertRemoteList(writer, returnType, false, variableName);
        }
        else writer.tabbedWrite("return ").append(variableName).append(";\n");
    }
    
    @Override
    protected String unmarshalReturn(PrettyInterfaceWriter writer, String variableName) throws IOException
    {
        // val starts as the raw variable, so with neither an annotation nor a remote type the
        // received list is cached and returned unchanged.
        String val = variableName;
        if(returnType.getAnnotation() != null)
        {
            val = returnType.getAnnotation().unmarshalList(writer, variableName);
        }
        else if(returnType.getSpecialType() == FunctionParameter.TYPE_REMOTE)
        {
            val = ListParameter.convertRemoteList(writer, returnType, true, variableName);
        }
        
        // The cache is filled only after the conversion, so later cache checks return the
        // converted list.
        CacheableAnnotation cA = (CacheableAnnotation) annotations.get("cacheable");
        if(cA != null) // cache result if specified
        {
            writer.tabbedWrite(cA.getCacheVar()).append(" = ").append(val).append(";\n");
            writer.tabbedWrite(cA.getCacheSetVar()).endLn(" = true;");
        }
        
        writer.tabbedWrite("return ").append(val).append(";\n");
        
        return val;
    }
}
