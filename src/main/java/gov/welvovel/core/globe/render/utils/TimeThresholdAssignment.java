package gov.welvovel.core.globe.render.utils;

/**
 * represents an assignment of the time threshold to a styling context key
 */
public class TimeThresholdAssignment
{
	public final StylingContextKey scKey;
	/**
	 * Applies to the single styling context key held in scKey.
	 */
	public final long timeThreshold;

	public TimeThresholdAssignment(StylingContextKey scKey, long timeThreshold)
	{
		this.scKey = scKey;
		this.timeThreshold = timeThreshold;
	}

	public String toString()
	{
		return String.format("[TTA: scKeyo=%s tt=%d]", scKey, timeThreshold);
	}
}
