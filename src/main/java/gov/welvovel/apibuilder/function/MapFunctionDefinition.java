/*
 * Covers functions that return a Map: the requiresMap flag is always true while requiresList is
 * passed through, and marshalling and unmarshalling use the base class unchanged.
 */
package gov.welvovel.apibuilder.function;

import gov.welvovel.apibuilder.annotation.AAnnotation;
import gov.welvovel.apibuilder.function.parameter.FunctionParameter;
import gov.welvovel.apibuilder.function.parameter.MapParameter;

import java.util.ArrayList;
import java.util.HashMap;

public class MapFunctionDefinition extends FunctionDefinition<MapParameter>
{
    public MapFunctionDefinition(String name, ArrayList<FunctionParameter> params,
            HashMap<String, AAnnotation> annotations,
            boolean throwsException, boolean requiresList, MapParameter returnType)
    {
        super(name, params, annotations, throwsException, requiresList, true, returnType);
    }
}
