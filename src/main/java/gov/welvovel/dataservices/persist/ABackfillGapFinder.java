/*
 * Works out which sequence-number ranges are missing from a channel's stored relations, using the
 * lowest and highest stored sequence numbers that a subclass query returns. Callers pass the
 * channel's current sequence number and a lower bound. The result can hold a range below the
 * stored minimum and a range above the stored maximum, or one range covering everything when
 * nothing is stored yet.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.api.dataservices.IChannelDefinition;
import gov.welvovel.dataservices.channels.BackfillGap;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class ABackfillGapFinder
{
	private static final Logger logger = Logger.getLogger(ABackfillGapFinder.class);

	public List<BackfillGap> findBackfillGaps(IChannelDefinition channel, int sequenceNumber, int sinceSequenceNumber)
	{
		if (channel == null)
			throw new IllegalArgumentException("Parameter channel may not be null");

		// The subclass must return an array whose first two slots hold Integer or null, minimum
		// then maximum, because the casts below assume that layout.
		Object[] minMax = executeMinMaxQuery("select min(sequenceNumber) as min, max(sequenceNumber) as max from RDMChannelRelation where channel = :cdef", "cdef",
				channel);

		List<BackfillGap> gaps = new ArrayList<BackfillGap>();

		// Example: if the stored minimum is 7 and sinceSequenceNumber is 3, the leading gap is 3
		// to 6.
		Integer min = (Integer) minMax[0];
		Integer max = (Integer) minMax[1];

		// Gap at the beginning
		if (min != null && min.intValue() > sinceSequenceNumber)
			gaps.add(new BackfillGap(sinceSequenceNumber, min.intValue() - 1));

		// Gap at the end
		if (max != null && max.intValue() != sequenceNumber)
		{
			// Example: with max 10 and sequenceNumber 15, since 5 gives 11 to 15 and since 12
			// gives 12 to 15. The empty-channel case below starts at 1 or later.
			gaps.add(new BackfillGap(Math.max(max.intValue() + 1, sinceSequenceNumber), sequenceNumber));
		}

		// Nothing stored yet for this channel
		if (min == null && max == null)
			gaps.add(new BackfillGap(Math.max(1, sinceSequenceNumber), sequenceNumber));

		// TODO other backfill gaps within min and max

		if (logger.isDebugEnabled())
			logger.debug("Found backfill gaps: " + gaps);

		return gaps;
	}

	protected abstract Object[] executeMinMaxQuery(String query, String channelDefinitionQueryParam, IChannelDefinition def);

	protected abstract List<Integer> executeGapNumberQuery(String query, String channelDefinitionQueryParam, IChannelDefinition def);
}
