/*
 * Abstract base for gateway framers that holds the delegate and data structure factory it is
 * given, for subclasses to use through the protected fields.
 */
package gov.welvovel.api.plugin.gateway;

import gov.welvovel.api.plugin.device.IDataStructureFactory;

public abstract class AGatewayFramer implements IGatewayFramer 
{
	protected IGatewayFramerDelegate delegate;
	protected IDataStructureFactory factory;
	
	public void setDelegate(IGatewayFramerDelegate delegate) 
	{
		this.delegate = delegate;
	}

	public IGatewayFramerDelegate getDelegate()
	{
		return delegate;
	}
	
	public void setDataStructureFactory(IDataStructureFactory factory) 
	{
		this.factory = factory;
	}
}
