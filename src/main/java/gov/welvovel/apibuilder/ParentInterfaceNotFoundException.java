/*
 * Checked exception for an interface whose direct parent could not be found; both names are cut to
 * their last dotted segment, so "a.b.Parent" appears as "Parent".
 */
package gov.welvovel.apibuilder;

public class ParentInterfaceNotFoundException extends Exception
{
	private static final long serialVersionUID = -5449104011680992945L;
	
	public ParentInterfaceNotFoundException(final String interfaceName, final String missingParentName)
	{
		super("failed to find direct parent " + missingParentName.substring(missingParentName.lastIndexOf('.') + 1) + " for interface " + interfaceName.substring(interfaceName.lastIndexOf('.') + 1));
	}
}
