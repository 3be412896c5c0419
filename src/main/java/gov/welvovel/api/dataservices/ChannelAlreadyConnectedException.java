/*
 * An IOException that carries the name of a channel, taken from either a channel definition or a
 * channel descriptor.
 */
package gov.welvovel.api.dataservices;

import java.io.IOException;

public class ChannelAlreadyConnectedException extends IOException
{
	private String channelName;
	
	public ChannelAlreadyConnectedException(IChannelDefinition channel)
	{
		channelName = channel.getName();
	}
	
	
	public ChannelAlreadyConnectedException(ChannelDescriptor channel)
	{
		channelName = channel.getName();
	}

	/**
	 * The message is built here rather than passed to the superclass, so getMessage stays null.
	 */
	@Override
	public String toString()
	{
		return "Channel '" + channelName + "' is already connected";
	}

	public String getChannelName()
	{
		return channelName;
	}
	
	
}
