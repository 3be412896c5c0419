package gov.welvovel.core.globe.render.utils;

public interface IVisibilityHelper
{
	/**
	 * Index into the counts array passed to getVisibleCountData; that array needs at least two
	 * slots.
	 */
	public static final int GROUP_COUNT = 0;
	public static final int TOTAL_COUNT = 1;

	/**
	 * Gets the total number of visible items stored in the summary
	 * @param summaryCounters
	 * @return total number of visible items in the summary
	 */
	public int getVisibleCount(SummaryCounter summaryCounters);
	/**
	 * Gets the number of positions visible as a group and the number of total positions
	 * @param summaryCounter
	 * @param counts receives the counts at GROUP_COUNT and TOTAL_COUNT
	 */
	public void getVisibleCountData(SummaryCounter summaryCounter, int[] counts);

	public boolean isStylingContextVisible(final StylingContextKey stylingContextKey);
}
