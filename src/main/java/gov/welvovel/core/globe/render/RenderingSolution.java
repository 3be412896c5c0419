/*
 * Accumulates per-quadrant results: each addQuadrantSolution call wraps its arguments in a
 * RenderingQuadrantSolution, appends it, and adds to running detail and cell totals. Level and the
 * detail-level flag reflect only the latest call.
 */
package gov.welvovel.core.globe.render;

import gov.welvovel.core.globe.render.utils.CellData;
import gov.welvovel.core.globe.render.utils.SummaryQuadTree;

import java.util.ArrayList;
import java.util.List;

public class RenderingSolution {
	private int totalDetailCount = 0;
	private int totalCellCount = 0;
	private boolean detailLevel = false;
	/**
	 * Stays Integer.MAX_VALUE until setDetailThreshold is called; nothing in this class compares
	 * against it.
	 */
	private int detailThreshold = Integer.MAX_VALUE;
	private int level = 0;

	private final List<RenderingQuadrantSolution> quadrantSolutions = new ArrayList<RenderingQuadrantSolution>();

	public void addQuadrantSolution(SummaryQuadTree tree, List<CellData> cellList,
	      int level, int detailCount) {
		this.totalDetailCount += detailCount;
		totalCellCount += cellList.size();
		this.level = level;
		// True only when level is the tree's last one; e.g. a tree with 12 levels gives true only
		// for level 11.
		detailLevel = level == tree.getNumLevels() - 1;

		quadrantSolutions.add(new RenderingQuadrantSolution(tree, cellList, level,
		      detailCount));
	}

	public int getTotalDetailCount() {
		return totalDetailCount;
	}

	public int getTotalCellCount() {
		return totalCellCount;
	}

	public int getLevel() {
		return level;
	}

	public boolean isDetailLevel() {
		return detailLevel;
	}

	public int getDetailThreshold() {
		return detailThreshold;
	}

	public void setDetailThreshold(int detailThreshold) {
		this.detailThreshold = detailThreshold;
	}

	public List<RenderingQuadrantSolution> getQuadrantSolutions() {
		return quadrantSolutions;
	}
}
