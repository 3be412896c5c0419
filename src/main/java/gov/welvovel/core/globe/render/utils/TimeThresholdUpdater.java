/*
 * Marks a cell affected when it counts any of the given keys, then rebuilds its summary by bumping
 * each point through the tree without changing the points.
 */
package gov.welvovel.core.globe.render.utils;

import gov.welvovel.core.mapdata.TrackPoint;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Recounts the cells that hold counts for the given styling context keys
 */
public class TimeThresholdUpdater implements IBatchTreeUpdater
{
    private final Set<StylingContextKey> scKeys = new HashSet <> ();

    public TimeThresholdUpdater(Set<StylingContextKey> scKeys)
    {
        // Copies the keys so later changes to the caller's set do not alter which cells are
        // affected.
        this.scKeys.addAll(scKeys);
    }

    @Override
    public boolean isCounterAffected(SummaryCounter counter)
    {
        return counter.hasCountForAnyKey(scKeys);
    }

    @Override
    public SummaryCounter processCellData(SummaryQuadTree tree, SummaryCounter originalCounter, List<TrackPoint> points)
    {
        SummaryCounter newCounter = new SummaryCounter();
        for (TrackPoint point : points)
        {
            tree.bumpCounter(newCounter, point);
        }
        // Never null; an empty point list yields an empty summary.
        return newCounter;
    }
}
