/*
 * Looks up the backfill gaps for one channel, bounded by two sequence numbers fixed at
 * construction, and hands the resulting list to the publisher's requestBackfill. It runs once on
 * its own thread through BackfillQueryThread.run, which closes the persistence object afterwards.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.dataservices.channels.BackfillGap;

import java.util.List;

/**
 * Queries the backfill tables for data we need to backfill down to the access point.
 */
class BackfillDownQueryThread extends BackfillQueryThread
{
	private int sequenceNumber;
	private int sinceSequenceNumber;
	
	public BackfillDownQueryThread(IChannelDefinition channelDef, DataServicesPublisher publisher, int sequenceNumber, int sinceSequenceNumber)
	{
		super( channelDef, publisher );
		
		this.sequenceNumber = sequenceNumber;
		this.sinceSequenceNumber = sinceSequenceNumber;
	}
	
	@Override
	protected void doQuery()
	{
		List<BackfillGap> gaps = persist.findBackfillGaps(channelDef, sequenceNumber, sinceSequenceNumber);
		publisher.requestBackfill(gaps);		
	}
}
