/*
 * Holds one Counter per StylingContextKey in a HashMap, each with a count and the latest point
 * time seen. bump and adjustCount create counters on demand; a null key is never stored, only
 * logged with a stack trace, and at most once per ten seconds across all instances through a
 * shared static timestamp. adjustCounts folds the difference between two other summaries into this
 * one, dropping keys whose count reaches zero and copying keys that only the new summary has.
 * Mutating methods and the totals are synchronized on the instance, while getEntries and getScKeys
 * hand out live views of the map.
 */
package gov.welvovel.core.globe.render.utils;

import gov.welvovel.core.mapdata.TrackPoint;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Keeps counts that are broken down by map object & rdm display id.
 */
public final class SummaryCounter
{
	/**
	 * latestTime only grows through bump; adjustCount and adjustCounts change count alone.
	 */
	public static class Counter
	{
		public int count;
		public long latestTime;

		public Counter()
		{
			count = 0;
			latestTime = 0;
		}

		/**
		 * Copies both fields into a new object so the copy can be changed apart from the source
		 * counter.
		 */
		public Counter(Counter counter)
		{
			count = counter.count;
			latestTime = counter.latestTime;
		}

		public String toString()
		{
			return String.valueOf(count);
		}
	}


	/**
	 * Minimum gap, in milliseconds, between two null-key reports, compared against
	 * System.currentTimeMillis.
	 */
	private static final long TEN_SECONDS = 10 * 1000;
	private static final Logger logger = Logger.getLogger(SummaryCounter.class);

	/**
	 * timestamp for the last time someone used a null key in this class
	 */
	private static volatile long lastNullReportTime = 0;

	/**
	 * Map from styling context key to its counter
	 */
	private final Map<StylingContextKey, Counter> counts = new HashMap < StylingContextKey, Counter > ();

	public SummaryCounter()
	{
	}

	/**
	 * Each Counter is copied, so later bumps or adjustments on this instance leave the source's
	 * counters unchanged.
	 */
	public SummaryCounter(SummaryCounter source)
	{
		for (Map.Entry<StylingContextKey, Counter> entry : source.getEntries())
        {
			Counter counter = entry.getValue();
			counts.put(entry.getKey(), new Counter(counter));
		}
	}

	public int getSize()
	{
		return counts.size();
	}

	/**
	 * Adds a zero counter only when the key is missing; an existing counter keeps its values, and
	 * a null key is reported and not stored.
	 */
	public synchronized void ensureKeyExists(StylingContextKey key)
	{
		if (key == null)
		{
			reportNullKey();
		}
		else if (!counts.containsKey(key))
		{
			counts.put(key, new Counter());
		}
	}

	/**
	 * Adds one to the key's count and raises latestTime when the point is later; for a null key
	 * the point is only reported and counted nowhere.
	 */
	public synchronized void bump(StylingContextKey scKey, TrackPoint point)
	{
		Counter counter = getOrCreatetCounter(scKey);
		if (counter != null)
		{
			long time = point.time;
			counter.count++;
			if (time > counter.latestTime)
            {
				counter.latestTime = time;
			}
		}
	}

	/**
	 * Returns true at the first key whose map object id is set in the assignment set's bitset; an
	 * empty counter gives false.
	 */
	public boolean hasAffectedCounts(TSDAssignmentSet assignments)
	{
		for (StylingContextKey scKey : counts.keySet())
        {
            if (assignments.containsMO(scKey.mapObjectId))
            {
                return true;
            }
		}
		return false;
	}

	public Set<Map.Entry<StylingContextKey, Counter>> getEntries()
	{
		return counts.entrySet();
	}

	public Set<StylingContextKey> getScKeys()
	{
		return counts.keySet();
	}

	/**
	 * Returns false when scKeys is empty or none of its keys has a counter here, even a zero one.
	 */
	public boolean hasCountForAnyKey(Set<StylingContextKey> scKeys)
	{
		for (StylingContextKey scKey : scKeys)
        {
			if (counts.containsKey(scKey))
            {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds the counts up to get the total count
	 *
	 * @return total count
	 */
	public synchronized int getTotalCount()
	{
		int totalCount = 0;

		for (Counter value : counts.values())
        {
			final Counter counter = value;
			// A counter stored as null counts as zero.
			totalCount += (counter == null) ? 0 : counter.count;
		}
		return totalCount;
	}

	/**
	 * Returns a sum of all counts for MapObject
	 * id.
	 */
	public synchronized int getTotalCount(Integer moId)
	{
		int count = 0;
		for (Map.Entry<StylingContextKey, Counter> entry : counts.entrySet())
        {
			// Sums over every rdmTsdId of the map object; counts 3 under (7, 1) and 4 under (7, 2)
			// give 7 for moId 7.
			if (moId == entry.getKey().mapObjectId)
				count += entry.getValue().count;
		}
		return count;
	}

	public int getCount(StylingContextKey scKey)
	{
		Counter counter = counts.get(scKey);
		// A key with no counter reads as zero rather than null.
		return (counter == null) ? 0 : counter.count;
	}

	/**
	 * Returns null only for a null key, after reporting it; otherwise the existing counter or a
	 * new zero counter already put in the map.
	 */
	private Counter getOrCreatetCounter(StylingContextKey scKey)
	{
		Counter counter = null;
		if (scKey == null)
		{
			reportNullKey();
		}
		else
		{
			counter = counts.get(scKey);
			if (counter == null)
			{
				counter = new Counter();
				counts.put(scKey, counter);
			}
		}
		return counter;
	}

	private void reportNullKey()
	{
		long now = System.currentTimeMillis();
		// Logs only when more than ten seconds have passed since the last report from any
		// instance; reports at 0 ms and 5000 ms log once, another at 10001 ms logs again.
		if (now > (lastNullReportTime + TEN_SECONDS))
		{
			logger.error("NULL key used in counter", new RuntimeException("NULL Key"));
			lastNullReportTime = now;
		}
	}

	public synchronized void removeCounts(Integer moId)
	{
		// Iterates over a copy of the key set so entries can be removed from the map inside the
		// loop.
		for (StylingContextKey scKey : new HashSet<StylingContextKey>(counts.keySet()))
        {
			if (scKey.mapObjectId == moId)
			{
				counts.remove(scKey);
			}
		}
	}

	/**
	 * The adjustment may be negative, and a counter that reaches zero here stays in the map.
	 */
	public synchronized void adjustCount(StylingContextKey scKey, int adjustment)
	{
		Counter counter = getOrCreatetCounter(scKey);
		if (counter != null)
		{
			counter.count += adjustment;
		}
	}

	public synchronized void adjustCounts(SummaryCounter oldSummaryCounter, SummaryCounter newSummaryCounter)
	{
        /*
         * iterate over other counts & adjust as needed
         */
        boolean changed = false;
		int oldSize = counts.size();
		// Only keys already present are adjusted, each by new minus old; with 10 here, old 4 and
		// new 6 the count becomes 12. The loop runs over a copy because a count reaching zero
		// removes the key.
		for (StylingContextKey scKey : new HashSet<StylingContextKey>(counts.keySet()))
        {
			int oldCount = oldSummaryCounter.getCount(scKey);
			int newCount = newSummaryCounter.getCount(scKey);
			int delta = newCount - oldCount;
			if (delta != 0)
			{
				// The key came from this map, so the counter found here is never null.
				Counter counter = getOrCreatetCounter(scKey);
				final int ourUpdatedCount = counter.count + delta;
                counter.count = ourUpdatedCount;
				changed = true;
                if (ourUpdatedCount == 0)
                {
					if (logger.isDebugEnabled())
                    {
						logger.debug("remove count for " + scKey);
					}
					// With 10 here, old 10 and new 0, the count reaches zero and the key is
					// dropped rather than kept at zero.
					counts.remove(scKey);
				}
                else
                {
					if (logger.isDebugEnabled())
                    {
						logger.debug("Updated count = " + ourUpdatedCount + " for " + scKey);
					}
				}
			}
		}

        /*
         * any keys that we didn't have but other did we need to add
         */
        for (Map.Entry<StylingContextKey, Counter> entry : newSummaryCounter.getEntries())
        {
            final StylingContextKey scKey = entry.getKey();
            final Counter newCounter = entry.getValue();
            // Keys missing here are copied from the new summary with both count and latestTime;
            // the old summary is not consulted for them.
            if (!counts.containsKey(scKey))
            {
                changed = true;
                if (logger.isDebugEnabled())
                {
					logger.debug("Add count " + newCounter + " for " + scKey);
				}
                counts.put(scKey, new Counter(newCounter));
            }
        }

		if (logger.isDebugEnabled())
        {
            // Size and contents are logged only at debug level and only when some key was adjusted
            // or added.
            int newSize = counts.size();
			if (changed)
            {
				logger.debug("counts changed old=" + oldSize + " new=" + newSize + " " + counts);
			}
		}
	}

	public synchronized String toString()
	{
		return counts.toString();
	}
}
