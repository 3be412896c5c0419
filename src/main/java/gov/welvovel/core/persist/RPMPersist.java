/*
 * Stores raptor property messages in one EntityStore held by the instance and answers lookups
 * against it. Id lookups go straight to the store's find, while UUID lookups build an anonymous
 * EntityMatcher that compares each stored message's UUID with the argument.
 */
package gov.welvovel.core.persist;

import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IRaptorPropertyMessage;
import gov.welvovel.api.persist.IRPMPersist;

import java.util.List;
import java.util.UUID;

public class RPMPersist implements IRPMPersist {

	private final EntityStore<IRaptorPropertyMessage> rpmStore = new EntityStore<IRaptorPropertyMessage>();
	
	public void persistRPM(IPrePersistRaptorPropertyMessage rpm) {
		rpmStore.save(rpm);
	}

	public long[] queryDateRange() {
		return null;
	}

	public IRaptorPropertyMessage searchUUID(final UUID uuid) {
		// A null UUID is rejected before any matcher is built, so a caller gets an exception
		// rather than a search that silently finds nothing.
		if (uuid == null)
			throw new IllegalArgumentException("Parameter uuid must not be null");
		// The result is whatever findUnique returns when this matcher is run over the store.
		return rpmStore.findUnique(new EntityMatcher<IRaptorPropertyMessage>() {
			@Override
			public boolean matches(IRaptorPropertyMessage rpm) {
				return rpm.getUUID().equals(uuid);
			}
		});
	}
	
	public boolean hasUUID(final UUID uuid) {
		if (uuid == null)
			throw new IllegalArgumentException("Parameter uuid must not be null");
		// Uses the same UUID matcher as searchUUID but only reports whether any stored message
		// matches.
		return rpmStore.anyMatching(new EntityMatcher<IRaptorPropertyMessage>() {
			@Override
			public boolean matches(IRaptorPropertyMessage rpm) {
				return rpm.getUUID().equals(uuid);
			}
		});
	}

	@Override
	public IRaptorPropertyMessage searchById(int id) {
		return rpmStore.find(id);
	}
	
	@Override
	public IRaptorPropertyMessage searchByIdFullFetch(int id)
	{		
		// Delegates to searchById, so both methods return the same object from the store.
		return searchById(id);
	}
	
	@Override
	public List<IRaptorPropertyMessage> findMatching(EntityMatcher<IRaptorPropertyMessage> matcher) {
		return rpmStore.findMatching(matcher);
	}
	
}
