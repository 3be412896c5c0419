/*
 * Channel filter that accepts or rejects an object by whether its location lies inside a stored
 * polygon. The vertices are persisted, while shifted copies of their coordinates are rebuilt in
 * memory, eagerly by the public constructor and lazily on the first passes call after Hibernate
 * loading. passes first defers to the base filter, then takes a location from a data message,
 * placeholder or map object and tests it with ShapeUtils.
 */
package gov.welvovel.dataservices.channels.filters;

import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.dataservices.shapes.ShapeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

@Entity
public class GeoSpatialFilter extends AChannelFilter
{
	private static final Logger logger = Logger.getLogger(GeoSpatialFilter.class);

	/**
	 * The persisted polygon vertices, copied from the caller's list.
	 */
	private List<ILocation> locations = new ArrayList<ILocation>();

	@Transient
	private List<Double> shiftedLatitudes = new ArrayList<Double>();

	@Transient
	private List<Double> shiftedLongitudes = new ArrayList<Double>();

	/**
	 * Vertices and tested points get the same offsets, so containment is unchanged; latitudes in
	 * -90..90 become 90..270 and longitudes in -180..180 become 180..540.
	 */
	@Transient
	private double latOffset = 180.0;

	@Transient
	private double lonOffset = 360.0;

	@Transient
	private boolean initialized = false;

	private boolean needsLocation;
	private boolean inclusive;

	protected GeoSpatialFilter() { /* Hibernate use */
	}

	public GeoSpatialFilter(List<ILocation> locations, boolean inclusive, boolean needsLocation, String name, String description)
	{
		super(name, description);

		this.needsLocation = needsLocation;
		this.locations.addAll(locations);
		this.inclusive = inclusive;

		initShiftedLocations();
	}

	public boolean passes(Object object)
	{
		boolean passes = true;

		// Hibernate does not run the public constructor, so the transient lists start empty after
		// loading and are filled here.
		if (!initialized)
			initShiftedLocations();

		if (super.passes(object))
		{
			ILocation location = null;

			// Only these three types carry a location; any other object passes once the base
			// filter accepts it.
			if (object instanceof IRaptorDataMessage)
			{
				IRaptorDataMessage rdm = (IRaptorDataMessage) object;

				if (rdm.hasLocation())
					location = rdm.getLocation();
			}
			else if (object instanceof IRaptorDataMessagePlaceHolder)
				location = ((IRaptorDataMessagePlaceHolder) object).getLocation();
			else if(object instanceof IMapObject)
				location = ((IMapObject) object).getLocation();
			else
				return passes;

			// Without a location the object passes unless needsLocation is set.
			if (location != null)
			{
				boolean containsPoint = ShapeUtils.polygonContainsPoint(shiftedLatitudes, shiftedLongitudes, location.getLatitude() + latOffset, location.getLongitude() + lonOffset);
				// The object passes when containment matches the mode: inclusive keeps points
				// inside, exclusive keeps points outside.
				passes = ((inclusive && containsPoint) || (!inclusive && !containsPoint));
			}
			else if (needsLocation)
				passes = false;
		}
		else
			passes = false;

		return passes;
	}

	private void initShiftedLocations()
	{
		for (ILocation location : locations)
		{
			shiftedLatitudes.add(location.getLatitude() + latOffset);
			shiftedLongitudes.add(location.getLongitude() + lonOffset);
		}

		initialized = true;
	}

	@Override
	public String toString()
	{
		return (inclusive ? "Only messages within the polygon will be sent and received." : "Only messages outside of the polygon will be sent and received.");
	}

	public boolean isInclusive()
	{
		return inclusive;
	}

	public boolean needsLocation()
	{
		return needsLocation;
	}

	public List<ILocation> getLocations()
	{
		return locations;
	}
}
