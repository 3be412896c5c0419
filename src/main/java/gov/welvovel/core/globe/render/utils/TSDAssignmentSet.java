package gov.welvovel.core.globe.render.utils;

import java.util.BitSet;
import java.util.HashMap;

/**
 * Speeds up the batch analysis by using a bitset (size of # of MapObjects),
 * as well as direct access to the assignment.
 */
public class TSDAssignmentSet extends HashMap <Integer, TSDAssignment>
{
	/**
	 * One bit per map object id. Ids must be non-negative, and a null moId fails when unboxed.
	 */
	private final BitSet moIds = new BitSet();

	public TSDAssignmentSet()
	{
	}

	public TSDAssignmentSet(TSDAssignmentSet source)
	{
		super(source);
		for (TSDAssignment tsda : values())
        {
			moIds.set(tsda.moId);
		}
	}

	/**
	 * Entries keyed by rdmId; a later assignment for the same rdmId replaces the earlier one, but
	 * the earlier moId bit stays set.
	 */
	public TSDAssignment add(TSDAssignment tsda)
	{
		moIds.set(tsda.moId);
		return super.put(tsda.rdmId, tsda);
	}

	public boolean containsRDM(Integer rdmId)
	{
		return containsKey(rdmId);
	}

	/**
	 * Reads only the bitset, so it knows only map objects added through add or the copy
	 * constructor.
	 */
	public boolean containsMO(Integer moId)
	{
		return moIds.get(moId);
	}
}
