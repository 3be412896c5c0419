/*
 * Turns a channel connection failure into a UI toast naming the channel, its address and the
 * nested exception message, except while a reconnect is in progress, when the error is dropped
 * silently.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.dataservices.IConnectionErrorHandler;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.commons.lang.ExceptionUtils;

public class ConnectionErrorReporter implements IConnectionErrorHandler
{
	public synchronized void onConnectionError( IDataServicesChannelConnection channel, Throwable t, boolean reconnectInProgress )
	{
		//If we are reconnecting don't show any error message
		if ( reconnectInProgress )
			return;
		
		Raptor.getUIManager()
			.showToast( "Can't connect to channel " + channel.getChannelDescriptor().getName()
			+ " at " + channel.getAddress() + ": " + ExceptionUtils.getNestedMessage( t ), 1 );
	}

}
