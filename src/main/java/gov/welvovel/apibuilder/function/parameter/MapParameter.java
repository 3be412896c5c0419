/*
 * Carries a map-typed parameter with all FunctionParameter behaviour unchanged; its valueType is
 * set to null.
 */
package gov.welvovel.apibuilder.function.parameter;

import gov.welvovel.apibuilder.annotation.IParameterAnnotation;

public final class MapParameter extends FunctionParameter
{
    private final String valueType;
    
    public MapParameter(String type, String name, int specialType, IParameterAnnotation annotation)
    {
        super(type, name, specialType, annotation);
        
        this.valueType = null;
    }
}
