package gov.welvovel.core.globe.render.utils;

import gov.welvovel.core.mapdata.TrackPoint;

import java.util.List;

/**
 * Interface that defines a class that can update data int he tree.
 */
public interface IBatchTreeUpdater
{
    /**
     * Returns true if this cell is affected by the update.  Checks the summary data to see if
     * the counts of any of the things being updated are in the cell; false if the counts in the cell are not affected
     */
    boolean isCounterAffected(SummaryCounter sc);

    /**
     * Builds summary data for the cell from its points.  The points might also
     * be modified.
     *
     * @param tree      the tree the cell belongs to
     * @param sc        the cell's current summary
     * @param points    points to process
     * @return (non)summary data for the cell.
     */
    SummaryCounter processCellData(SummaryQuadTree tree, SummaryCounter sc, List<TrackPoint> points);
}
