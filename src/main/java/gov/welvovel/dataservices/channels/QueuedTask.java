package gov.welvovel.dataservices.channels;

import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;

/**
 * A unit of work run against a channel Protocol. Delivery is not guaranteed unless a subclass
 * overrides that.
 */
public abstract class QueuedTask
{
	//Tasks whose delivery must be guaranteed override this to return true.
	public boolean isGuaranteedDelivery()
	{
		return false;
	}
	
    public abstract void process(Protocol channelHandler) throws IOException;
}
