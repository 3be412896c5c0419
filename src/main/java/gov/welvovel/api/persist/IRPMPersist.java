package gov.welvovel.api.persist;

import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.core.persist.EntityMatcher;

import java.util.List;
import java.util.UUID;

@SuppressWarnings("deprecation")
public interface IRPMPersist {
	public void persistRPM (IPrePersistRaptorPropertyMessage rpm);
	public IRaptorPropertyMessage searchById(int id);
	public IRaptorPropertyMessage searchUUID(UUID uuid);
	public boolean hasUUID(UUID uuid);
	
	/**
	 * Queries the min and max timestamps of the stored RPMs.
	 * 
	 * @return Array of size two, first being min and second being max
	 */
	public long[] queryDateRange();
	/**
	 * Filters stored property messages with an EntityMatcher, in the same way as
	 * findMatchingMapObjects.
	 */
	public List<IRaptorPropertyMessage> findMatching(EntityMatcher<IRaptorPropertyMessage> em);
	/**
	 * Looks up by id like searchById, named as the full-fetch variant.
	 */
	public IRaptorPropertyMessage searchByIdFullFetch(int rpmId);
}
