/*
 * Sends one property message to the peer over a channel and waits for the acknowledgement. Only an
 * OK or OK_WITH_RETURN reply records the send time for this channel in the DataServicesPersist
 * passed in; anything else fails the task with a RuntimeException. The state flag, if set before
 * process runs, is passed to the protocol writer and adds the map object key to toString.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.dataservices.channels.QueuedTask;
import gov.welvovel.dataservices.protocol.Command;
import gov.welvovel.dataservices.protocol.ErrorCommand;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;

import org.apache.log4j.Logger;

public class ClientPropertyMessageTask extends QueuedTask
{
	protected IRaptorPropertyMessage rpm;
	protected DataServicesSubscriber connection;
	private boolean stateRPM = false;
	protected DataServicesPersist persist;

	private static final Logger logger = Logger.getLogger( ClientPropertyMessageTask.class );

	public ClientPropertyMessageTask( IRaptorPropertyMessage rpm, DataServicesSubscriber connection, DataServicesPersist persist )
	{
		this.rpm = rpm;
		this.connection = connection;
		this.persist = persist;
	}

	/** Sets this RPM object as a stateRPM
	 * @param stateRPM
	 */
	public void setStateRPM( boolean stateRPM )
	{
		this.stateRPM = stateRPM;
	}

	@Override
	public void process( Protocol protocol ) throws IOException
	{
		
		if( logger.isTraceEnabled() )
			logger.trace( "Sending " + ( stateRPM ? "STATE" : "" ) + " RPM: " + rpm.getUUID() );
		
		protocol.writePropertyMessageCommand( rpm, stateRPM );
		
		if( logger.isTraceEnabled() )
			logger.trace( "Waiting for ack" );
		
		Command cmd = protocol.readAcknowledgeCommand();
		
		if( logger.isTraceEnabled() )
			logger.trace( "Got ack" );
		
		// Recording the last-sent time only after a positive ack means that a message whose ack is
		// an error, or whose ack read fails, is not marked as sent for this channel's id.
		switch ( cmd.getCommandType() )
		{
			case OK:
			case OK_WITH_RETURN:
				persist.updateTimeLastSent( connection.getChannelDefinition().getId(), rpm );
				break;
			
			case ERROR:
				throw new RuntimeException( "Received error response from server: " + ( (ErrorCommand) cmd ).getMessage() );
			
			default:
				throw new RuntimeException( "Unexpected command: " + cmd + ", disconnecting" );
		}
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "{ClientPropertyMessageTask: " );
		sb.append( "UUID=" ).append( rpm.getUUID() );
		if ( stateRPM )
			sb.append( ": moKey=" ).append( rpm.getUniqueKey() );
		sb.append( "}" );
		return sb.toString();
	}
}
