/*
 * Queries the messages not yet sent to one channel and passes them to the publisher's
 * backfillMessages. The stop flag is tested before the query and again before publishing, so a
 * stop that arrives while the database call blocks drops the results instead of sending them.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.dataservices.channels.BackfillMessageTaskFields;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Queries the backfill tables for data we need to backfill up to the client.
 */
class BackfillUpQueryThread extends BackfillQueryThread
{
	private static final Logger logger = Logger.getLogger( BackfillUpQueryThread.class );
	
	public BackfillUpQueryThread(IChannelDefinition channelDef, DataServicesPublisher publisher)
	{
		super( channelDef, publisher );
	}
	
	
	@Override
	protected void doQuery()
	{
		List<BackfillMessageTaskFields> messages = null;
		
        if ( backfillRunning )
        {
	        long startTime=0;
	        if(logger.isDebugEnabled())
	            startTime=System.nanoTime();
	        
			//Search for Messages that need to be sent
	        messages = persist.searchMessagesNotSentToChannel( channelDef );
			
	        //TIMING CODE
			if( logger.isDebugEnabled() )
			{
				// Nanoseconds divided by 1000000 give whole milliseconds, truncated: 2,499,999 ns
				// is logged as 2 ms.
				long time = ( System.nanoTime() - startTime );
				logger.debug( "Time to query backfill data: " + (time / 1000000) + " ms" );
			}
        }
        
        if( backfillRunning )
        	publisher.backfillMessages( messages );
	}
}
