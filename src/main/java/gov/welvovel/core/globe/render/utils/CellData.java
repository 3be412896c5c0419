package gov.welvovel.core.globe.render.utils;

import gov.welvovel.core.mapdata.TrackPoint;

import java.util.List;

/**
 * Container class that holds data about a quadtree cell.
 * If the list of points is null, this cell contains all summary data.
 * If the list of points is not null, then its non-summary data.
 */
public final class CellData
{
    int cellId;

    SummaryCounter       summaryCounter;
    List<TrackPoint>    points;

    /**
     * Leaves points null, so a cell built this way reports isSummary() as true.
     */
    public CellData(int cellId, SummaryCounter summaryCounter)
    {
        this.cellId = cellId;
        this.summaryCounter = summaryCounter;
    }
    /**
     * A null points list here also yields a summary cell.
     */
    public CellData(int cellId, SummaryCounter summaryCounter, List<TrackPoint> points)
    {
        this.cellId = cellId;
        this.points = points;
        this.summaryCounter = summaryCounter;
    }

    public int getCellId()
    {
        return cellId;
    }

    /**
     * True if this cell has only summary data
     */
    public boolean isSummary()
    {
        return points == null;
    }

    public SummaryCounter getSummaryCounter()
    {
        return summaryCounter;
    }

    /**
     * Points of this cell; null if this cell has only summary data
     */
    public List<TrackPoint> getPoints()
    {
        return points;
    }

	/**
	 * Equality and hash use only cellId, so the summary and point-bearing forms of one cell are
	 * equal and collide as map or set keys.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final CellData cellData = (CellData) o;

		if (cellId != cellData.cellId) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return cellId;
	}

}
