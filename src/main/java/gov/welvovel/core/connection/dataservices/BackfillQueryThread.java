/*
 * Base for one-shot backfill query threads: run calls the subclass's doQuery once and then always
 * closes the thread's own DataServicesPersist, even when the query throws. Each thread builds its
 * own persist object, so no database handle is shared between threads.
 */
package gov.welvovel.core.connection.dataservices;

import gov.welvovel.api.dataservices.IChannelDefinition;

/**
 * Separate thread to query for backfill data will in most cases block in a database call
 * while querying the database to find the data to backfill. We do this so we don't block
 * around those calls for data we might not need.
 */
abstract class BackfillQueryThread extends Thread
{
	/**
	 * Volatile so that a stopThread call made on another thread is seen by the query thread; only
	 * subclasses that test the flag react to a stop.
	 */
	protected volatile boolean backfillRunning = true;
	
	protected IChannelDefinition channelDef;
	protected DataServicesPublisher publisher;
	protected DataServicesPersist persist;
	
	public BackfillQueryThread(IChannelDefinition channelDef, DataServicesPublisher publisher)
	{
		super( "Backfill query for " + channelDef.getName() );
		this.channelDef = channelDef;
		this.publisher = publisher;
		persist = new DataServicesPersist();
	}

	public void run()
	{
		try
		{
			doQuery();
		}
		finally
		{
			persist.cleanupAndClose();
		}
	}
	
	protected abstract void doQuery();
	
	public void stopThread()
	{
		backfillRunning = false;
	}
}
