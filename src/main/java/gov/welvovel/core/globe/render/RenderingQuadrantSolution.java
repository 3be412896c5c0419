/*
 * Groups one summary quad tree with the cell list picked from it at one level and a detail count,
 * held in final fields.
 */
package gov.welvovel.core.globe.render;

import gov.welvovel.core.globe.render.utils.CellData;
import gov.welvovel.core.globe.render.utils.SummaryQuadTree;

import java.util.List;

public class RenderingQuadrantSolution {
	public final SummaryQuadTree tree;
	public final List<CellData> cellList;
	public final int level;
	public final int detailCount;

	public RenderingQuadrantSolution(SummaryQuadTree tree, List<CellData> cellList,
	      int level, int detailCount) {
		this.tree = tree;
		// The caller's list is stored as given, not copied.
		this.cellList = cellList;
		this.level = level;
		this.detailCount = detailCount;
	}
}
