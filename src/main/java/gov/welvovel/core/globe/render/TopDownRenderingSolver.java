package gov.welvovel.core.globe.render;

import gov.welvovel.core.globe.render.utils.CellData;
import gov.welvovel.core.globe.render.utils.IVisibilityHelper;
import gov.welvovel.core.globe.render.utils.SummaryQuadTree;
import gov.welvovel.core.mapdata.MapDataUtils;
import gov.welvovel.ww.Sector;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Picks the detail tree level to draw for a view so that about renderingGoal items show. Starting
 * at the level whose cells match the view, it goes down while the markers of the next level
 * (one per visible group, each ungroupable point on its own) stay within the goal. One level
 * serves all detail trees. At the trees' last level, a detail threshold tells which cells are
 * still grouped; the others are drawn point by point.
 */
public class TopDownRenderingSolver
{
	private static final Logger logger = Logger.getLogger(TopDownRenderingSolver.class);

	private final RenderingModel renderingModel;
	private final IVisibilityHelper visibilityHelper;
	private int renderingGoal;

	public TopDownRenderingSolver(RenderingModel renderingModel, int renderingGoal, IVisibilityHelper visibilityHelper)
	{
		this.renderingModel = renderingModel;
		this.renderingGoal = renderingGoal;
		this.visibilityHelper = visibilityHelper;
	}

	public void setRenderingGoal(int renderingGoal)
	{
		this.renderingGoal = renderingGoal;
	}

	/**
	 * @param sector the visible sector
	 * @param topLevel the top tree level matching the sector
	 */
	public RenderingSolution findRenderingSolution(Sector sector, int topLevel)
	{
		RenderingSolution solution = new RenderingSolution();

		// A top cell may have no detail tree
		List<SummaryQuadTree> trees = new ArrayList<SummaryQuadTree>();
		for (SummaryQuadTree tree : renderingModel.findDetailTrees(sector))
		{
			if (tree != null)
				trees.add(tree);
		}
		if (trees.isEmpty())
			return solution;

		int lastLevel = trees.get(0).getNumLevels() - 1;
		int level = trees.get(0).findMatchingLevel(sector);
		List<List<CellData>> cells = findCells(trees, sector, level);
		int[] counts = new int[2];
		countItems(cells, counts);

		// Go down while the next level still fits the goal
		while (level < lastLevel)
		{
			List<List<CellData>> nextCells = findCells(trees, sector, level + 1);
			int[] nextCounts = new int[2];
			countItems(nextCells, nextCounts);
			if (nextCounts[IVisibilityHelper.GROUP_COUNT] > renderingGoal)
				break;
			level++;
			cells = nextCells;
			counts = nextCounts;
		}

		if (level == lastLevel)
			solution.setDetailThreshold(findDetailThreshold(cells, counts[IVisibilityHelper.TOTAL_COUNT]));

		for (int i = 0; i < trees.size(); i++)
		{
			List<CellData> cellList = cells.get(i);
			if (cellList.isEmpty())
				continue;
			int detailCount = 0;
			for (CellData cd : cellList)
				detailCount += visibilityHelper.getVisibleCount(cd.getSummaryCounter());
			solution.addQuadrantSolution(trees.get(i), cellList, level, detailCount);
		}

		if (logger.isDebugEnabled())
			logger.debug(String.format("Solution: topLevel=%d level=%d trees=%d items=%d points=%d goal=%d",
					topLevel, level, trees.size(), counts[IVisibilityHelper.GROUP_COUNT], counts[IVisibilityHelper.TOTAL_COUNT], renderingGoal));

		return solution;
	}

	private List<List<CellData>> findCells(List<SummaryQuadTree> trees, Sector sector, int level)
	{
		List<List<CellData>> cells = new ArrayList<List<CellData>>(trees.size());
		for (SummaryQuadTree tree : trees)
			cells.add(tree.findItemsInRegion(sector, level));
		return cells;
	}

	/**
	 * Sums the markers (GROUP_COUNT) and the visible points (TOTAL_COUNT) of the cells.
	 */
	private void countItems(List<List<CellData>> cells, int[] counts)
	{
		int[] cellCounts = new int[2];
		for (List<CellData> cellList : cells)
		{
			for (CellData cd : cellList)
			{
				visibilityHelper.getVisibleCountData(cd.getSummaryCounter(), cellCounts);
				counts[IVisibilityHelper.GROUP_COUNT] += cellCounts[IVisibilityHelper.GROUP_COUNT];
				counts[IVisibilityHelper.TOTAL_COUNT] += cellCounts[IVisibilityHelper.TOTAL_COUNT];
			}
		}
	}

	/**
	 * Shares renderingGoal among the cells of the last level; a cell with more visible points than
	 * its share is grouped. Returns the smallest count of such a cell, or Integer.MAX_VALUE when
	 * every point fits.
	 */
	private int findDetailThreshold(List<List<CellData>> cells, int totalCount)
	{
		List<Integer> cellCounts = new ArrayList<Integer>();
		for (List<CellData> cellList : cells)
		{
			for (CellData cd : cellList)
			{
				int count = visibilityHelper.getVisibleCount(cd.getSummaryCounter());
				if (count > 0)
					cellCounts.add(count);
			}
		}

		int threshold = Integer.MAX_VALUE;
		int num = cellCounts.size();
		if (num == 0 || totalCount <= renderingGoal)
			return threshold;

		int[] bucketCounts = new int[num];
		for (int i = 0; i < num; i++)
			bucketCounts[i] = cellCounts.get(i);
		int[] allocations = new int[num];
		MapDataUtils.calculateAllocations(renderingGoal, bucketCounts, Math.max(1, renderingGoal / num), totalCount, allocations);

		for (int i = 0; i < num; i++)
		{
			if (allocations[i] < bucketCounts[i] && bucketCounts[i] < threshold)
				threshold = bucketCounts[i];
		}
		return threshold;
	}
}
