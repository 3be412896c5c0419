/*
 * Checked exception for an API function that has an annotation but no ExceptionParcelable
 * parameter; the message names the AIDL file, the API and the function.
 */
package gov.welvovel.apibuilder;

public class ExceptionParameterNotDefinedException extends Exception
{
	private static final long serialVersionUID = -594553440761255396L;
	
	public ExceptionParameterNotDefinedException(final String aidlName, final String apiName, final String annotatedFunction)
	{
		super("API interface " + apiName + " in file " + aidlName + " has an annotation defined for function "
				+ annotatedFunction + " with no ExceptionParcelable parameter defined");
	}
}
