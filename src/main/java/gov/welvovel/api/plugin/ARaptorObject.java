/*
 * Base for objects identified by family and type, which builds a unique key from the two on first
 * request, when no key has been set, and keeps it.
 */
package gov.welvovel.api.plugin;

import gov.welvovel.platform.KeyUtils;

public abstract class ARaptorObject extends ARaptorMetadata implements IRaptorObject
{
	protected String family;
	protected String type;
	protected String key;
	
	@Override
	public String getFamily()
	{
		return family;
	}

	@Override
	public String getType()
	{
		return type;
	}
	
	@Override
	public String getUniqueKey()
	{
		if (key==null || key.isEmpty())
			key = KeyUtils.getUniqueKey(family, type);
		return key;
	}
}
