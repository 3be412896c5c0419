/*
 * Immutable key pairing a map object id with an rdmTsdId for the summary count maps; equals and
 * hashCode both use the two fields, so keys built separately with the same ids match.
 */
package gov.welvovel.core.globe.render.utils;

public final class StylingContextKey
{
	public final int mapObjectId;
	public final int rdmTsdId;

	public StylingContextKey(int mapObjectId, int rdmTsdId)
	{
		this.mapObjectId = mapObjectId;
		this.rdmTsdId = rdmTsdId;
	}

	public String toString()
	{
		return String.format("[SCKey: moId=%d rdmTsdId=%d]", mapObjectId, rdmTsdId);
	}

	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		StylingContextKey otherKey = (StylingContextKey) o;

		if (mapObjectId != otherKey.mapObjectId) return false;
		if (rdmTsdId != otherKey.rdmTsdId) return false;

		return true;
	}

	public int hashCode()
	{
		// Combines both ids so keys that differ in either field usually hash apart; for example
		// (2, 5) hashes to 31 * 2 + 5 = 67.
		return 31 * mapObjectId + rdmTsdId;
	}
}
