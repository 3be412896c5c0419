package gov.welvovel.dataservices.channels;

/**
 * A range of missing channel sequence numbers, start and end both inclusive.
 */
public class BackfillGap
{
	private final int start;
	private final int end;

	public BackfillGap(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	public int getStart()
	{
		return start;
	}

	public int getEnd()
	{
		return end;
	}

	@Override
	public String toString()
	{
		return "[" + start + ".." + end + "]";
	}
}
