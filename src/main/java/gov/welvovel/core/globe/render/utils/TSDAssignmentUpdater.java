/*
 * Rewrites the rdmTsdId of track points whose rdmId has an entry in a TSDAssignmentSet, then
 * recounts the cell through the tree. A cell counts as affected when any of its keys has a map
 * object id marked in the set.
 */
package gov.welvovel.core.globe.render.utils;

import gov.welvovel.core.mapdata.TrackPoint;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * To update the tsdids across all points
 */
public class TSDAssignmentUpdater implements IBatchTreeUpdater
{
    private static final Logger logger = Logger.getLogger(TSDAssignmentUpdater.class);

	private final TSDAssignmentSet assignments;

	public TSDAssignmentUpdater(TSDAssignmentSet assignments)
	{
		this.assignments = assignments;
	}

    @Override
	public boolean isCounterAffected(SummaryCounter counter)
    {
		return counter.hasAffectedCounts(assignments);
	}

	@Override
	public SummaryCounter processCellData(SummaryQuadTree tree, SummaryCounter originalCounter, List<TrackPoint> points)
	{
		SummaryCounter newCounter = new SummaryCounter();
		boolean pointChanged = false;
		for (TrackPoint point : points)
        {
			int rdmId = point.rdmId;
			// The set is keyed by rdmId; newTsdId can be null when the assignment was built with
			// -1.
			TSDAssignment tsda = assignments.get(rdmId);
			if (tsda != null)
            {
				point.setRdmTsdId(tsda.newTsdId);
				pointChanged = true;
				if (logger.isDebugEnabled())
                {
					logger.debug("Updated with new rdmTsdId: " + point);
				}
			}

			// Every point is counted, changed or not, so the new summary covers the whole cell and
			// not just the updated points.
			tree.bumpCounter(newCounter, point);
		}

		/*
		 * Return null if we didn't change any points.
		 */
		if (!pointChanged)
		{
			// A null result means no point had an assignment, which also holds for an empty list.
			newCounter = null;
		}
		return newCounter;
	}
}
