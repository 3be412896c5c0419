/*
 * Sends one stored data message to a subscriber, either holding it from creation or loading it by
 * id from the message store when built from backfill fields. The loaded message is kept only
 * through a SoftReference, so memory pressure can free it between uses. Before sending, either
 * singly through doProcess or inside a batch, the message must still exist and its type must
 * resolve to a known data structure; otherwise it is skipped and logged.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.Raptor;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.api.persist.IRDMPersist;
import gov.welvovel.dataservices.channels.ADataMessageTask;
import gov.welvovel.dataservices.channels.BackfillMessageTaskFields;
import gov.welvovel.dataservices.channels.BatchDataMessageTask;
import gov.welvovel.dataservices.protocol.Protocol;

import java.io.IOException;
import java.lang.ref.SoftReference;

import org.apache.log4j.Logger;

/**
 * A task used to send an IRaptorDataMessage to a single subscriber. 
 *
 */
public class ClientDataMessageTask extends ADataMessageTask
{
    private static final int SESSION_CLEAR_LIMIT = 10000;
    
	private static final Logger logger = Logger.getLogger( ClientDataMessageTask.class );
    
	private final IRDMPersist rdmPersist;
	
	private static int sendCount = 0;	
	
	/**
     * Used when a new message is ready to be sent.
     * 
     * @param rdm     The message to send
     */	
	public ClientDataMessageTask( IRaptorDataMessage rdm, IRDMPersist rdmPersist )
	{
		super( rdm );
		this.rdmPersist = rdmPersist;
	}
	
	/**
	 * Used when an old message needs to be loaded from the database for the first time
	 * prior to be sent out for the first time.
	 * 
	 * @param backfillMessageField    Fields from the database that contain info on
	 * 								  the old message.
	 */
	public ClientDataMessageTask( BackfillMessageTaskFields backfillMessageField, IRDMPersist rdmPersist )
	{
		super( backfillMessageField );
		this.rdmPersist = rdmPersist;
	}	
	
	@Override
	protected IRaptorDataMessage loadMessage()
	{
		IRaptorDataMessage rdm = rdmPersist.searchById( messageId );
		// Caching through a SoftReference lets the garbage collector reclaim the message under
		// memory pressure instead of the task pinning it.
		messageRef = new SoftReference<IRaptorDataMessage>( rdm );
		return rdm;
	}	
	
	public void addToBatch( BatchDataMessageTask batch )
	{
		IRaptorDataMessage rdm = getAndTestMessageForSend();
		// A message that fails the check is left out of the batch without any error.
		if ( rdm != null )
			batch.addMessage( rdm );
	}
	
	/**Used to get the message and test if it can be sent correctly
	 * 
	 * @return null if the message failed to test as send-able
	 */
	private IRaptorDataMessage getAndTestMessageForSend()
	{
		//Get the message
		IRaptorDataMessage rdm = getMessage();
		if ( rdm == null )
		{
			if ( logger.isDebugEnabled() )
				logger.debug( "RDM no longer present: "+messageId );
			return null;
		}
		else
		{			
			try
			{
				// The lookup result is discarded; the call serves only as a check that throws
				// NoSuchStructureException for an unknown message type.
				Raptor.getProjectSession().getMapObjectDefinitionRegistry().getDataStructure( rdm );
				return rdm;
			}
			catch (NoSuchStructureException e)
			{
				logger.error( "RDM uses unknown structure: '"+rdm.getMessageType()+"' on msg: "+rdm );
				return null;
			}
		}
	}	

	@Override
	protected void doProcess( Protocol protocol ) throws IOException
	{
		IRaptorDataMessage rdm = getAndTestMessageForSend();
		
		if ( rdm != null )
		{
			if ( logger.isTraceEnabled() )
				logger.trace( "Sending message "+rdm.getUUID()+" for MO "+rdm.getUniqueKey()+" with priority "+rdm.getPriority() );
			
			// No acknowledgement is read after the write, unlike the definition and property
			// tasks.
			protocol.writeDataMessageCommand( rdm );
		}
	}
	
    @Override
    protected void cleanup()
    {
    	super.cleanup();
    }
}
