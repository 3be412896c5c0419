/*
 * Contract for annotations that change how a value is carried over AIDL. An implementation checks
 * the declared type, returning null when it is accepted and a message otherwise. It builds
 * single-value conversion expressions, writes list conversion code and returns the resulting
 * variable name.
 */
package gov.welvovel.apibuilder.annotation;

import gov.welvovel.apibuilder.PrettyInterfaceWriter;

import java.io.IOException;

public interface IParameterAnnotation extends IAnnotation
{
    public String marshalList(PrettyInterfaceWriter writer, String javaArgName) throws IOException;
    public String unmarshalList(PrettyInterfaceWriter writer, String parcelArgName) throws IOException;
    public String checkAIDLType(String type);
    public String marshal(String javaVariableName);
    public String unmarshal(String parcelVariableName);
    public boolean requiresNullCheck();
    public int getParameterType();
    public String getAidlClass();
}
