/*
 * Checked exception for an AIDL interface that needs a service manager to generate its API when
 * none was given.
 */
package gov.welvovel.apibuilder;

public class ServiceManagerNotDefinedException extends Exception
{
	private static final long serialVersionUID = -799889130965836765L;
	
	public ServiceManagerNotDefinedException(final String aidlName, final String apiName)
	{
		super("AIDL interface " + aidlName + " needs a service manager to generate " + apiName + " but one wasn't given");
	}
}
