/*
 * A persistable, named filter with a UUID; passes decides whether an object is accepted.
 */
package gov.welvovel.api.dataservices;

import gov.welvovel.api.persist.IPersistable;

import java.util.UUID;

public interface IChannelFilter extends IPersistable
{
	public boolean passes(Object object);

	public String getName();

	public String getDescription();

	public UUID getUUID();

	public void setUUID(UUID uuid);
}
