/*
 * Holds a persisted structured message stored under discriminator "P", with a creation time and a
 * receive time. It also keeps a local-message flag that is not stored. Lists of locations are kept
 * as encoded byte arrays under a name. Each decoded list is cached by that name until the same
 * name is set again.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.api.coordinatesystem.EncodingUtils;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.coordinatesystem.RaptorLocation;
import gov.welvovel.api.messages.IPrePersistRaptorPropertyMessage;
import gov.welvovel.api.messages.IStructure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
@DiscriminatorValue("P")
public class RaptorPropertyMessage extends ARaptorStructuredMessage implements IPrePersistRaptorPropertyMessage
{
	/**
	 * Not stored, so it starts as true on every instance, including those filled from a row.
	 */
	@Transient
	private boolean localMessage = true;

	/**
	 * Decoded lists keyed by array name; not stored, so it starts empty after loading.
	 */
	@Transient
	Map<String, List<RaptorLocation>> cachedPoints = new HashMap<>();

	private long creationTime;

	private long receiveTime;

	/**
	 * Used by the persistence provider, which fills the fields from the stored row.
	 */
	public RaptorPropertyMessage()
	{
	}

	public RaptorPropertyMessage(IStructure rds, String moFamily, String moType, String moIdentifier)
	{
		super(rds, moFamily, moType, moIdentifier);
		// Both times start at the same instant; receiveTime can be changed later through its
		// setter.
		creationTime = receiveTime = System.currentTimeMillis();
	}

	@Override
	public void setLocalMessage(boolean localMessage)
	{
		this.localMessage = localMessage;
	}

	@Override
	public boolean isLocalMessage()
	{
		return localMessage;
	}

	public long getCreationTime()
	{
		return creationTime;
	}

	public long getReceiveTime()
	{
		return receiveTime;
	}

	public void setCreationTime(long creationTime)
	{
		this.creationTime = creationTime;
	}

	public void setReceiveTime(long receiveTime)
	{
		this.receiveTime = receiveTime;
	}

	// Properties Support
	public synchronized void setILocList(String arrayName, List<? extends ILocation> points)
	{
		setByteArray(arrayName, EncodingUtils.encodePoints(points));
		// The cached entry is dropped so the next read decodes the new bytes instead of returning
		// the old list.
		cachedPoints.remove(arrayName);
	}

	/**
	 * Synchronized with the setter so that the cache and the byte array cannot get out of step.
	 * Every caller gets the same cached list object, so changes one caller makes to it are seen by
	 * later callers.
	 */
	public synchronized List<RaptorLocation> getILocList(String arrayName)
	{
		List<RaptorLocation> points = cachedPoints.get(arrayName);
		if(points == null)
		{
			points = EncodingUtils.decodePoints(getByteArray(arrayName));
			cachedPoints.put(arrayName, points);
		}
		return points;
	}
	
	/**
	 * Only the two timestamps are included.
	 */
	protected String coreFieldsToString()
	{
		StringBuilder s = new StringBuilder();
		s.append("creationTime=").append(creationTime);
		s.append(", receiveTime=").append(receiveTime);
		return s.toString();
	}
}
