package gov.welvovel.core.globe.render.utils;

/**
 * Represents an assignment of old display id to new display id
 */
public class TSDAssignment
{
	public final Integer oldTsdId;
	public final Integer newTsdId;
	public final Integer moId;
	public final Integer rdmId;

	/**
	 * A display id of -1 is stored as null
	 */
    public TSDAssignment(int oldTsdId, int newTsdId, Integer moId, Integer rdmId)
    {
		this.oldTsdId = (oldTsdId == -1) ? null : oldTsdId;
		this.newTsdId = (newTsdId == -1) ? null : newTsdId;
		this.moId = moId;
        this.rdmId = rdmId;
    }

	@Override
    public String toString()
    {
        return (String.format("[TSDA: o=%s n=%s mo=%d rdm=%d]", oldTsdId, newTsdId, moId, rdmId));
    }
}
