/*
 * Sync choices for a channel connection, each printed by toString as its display label.
 */
package gov.welvovel.api.dataservices;

public enum DataServicesSyncOption
{
	MOST_RECENT("Live"),
	FULL("Full"),
	NONE("None");
	
	private final String displayName;
	
	private DataServicesSyncOption(String displayName)
	{
		this.displayName = displayName;
	}
	
	@Override
	public String toString()
	{
		return displayName;
	}
}
