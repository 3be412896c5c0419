/*
 * Accessors for a data message with its id, time, priority, location and round-robin group id;
 * GeoSpatialFilter reads only the location.
 */
package gov.welvovel.dataservices.channels.filters;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.messages.IRaptorDataMessage;

public interface IRaptorDataMessagePlaceHolder
{
	public IRaptorDataMessage getMessage();
	public int getMessageId();
	public long getMessageTime();
	public int getMessagePriority();
	public ILocation getLocation();
	public Integer getRoundRobinGroupId();
}
