/*
 * Holds a persisted summary of a group of tracks: their count, origin text, start and end times,
 * and geographic extent. The extent is stored as an array of corner degrees, and a Sector is built
 * from it lazily and cached.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.api.mapobject.ITrackInfo;
import gov.welvovel.ww.Sector;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "TrackInfo")
public class TrackInfo implements ITrackInfo
{
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private int id = -1;
	
	private int numberOfTracks;
	private String originText;
	/**
	 * Until set, the start is Long.MAX_VALUE and the end is Long.MIN_VALUE, so an unset info has
	 * its start after its end.
	 */
	private long trackStartDate = Long.MAX_VALUE;
	private long trackEndDate = Long.MIN_VALUE;
	/**
	 * Stored form of the extent, because trackExtents is not persisted.
	 */
	private double[] corners;
	
	@Transient
	private Sector trackExtents;
	
	public TrackInfo()
	{
		super();
	}

	@Override
	public int getNumberOfTracks()
	{
		return numberOfTracks;
	}

	@Override
	public String getOriginText()
	{
		return originText;
	}

	@Override
	public long getTrackStartDate()
	{
		return trackStartDate;
	}

	@Override
	public long getTrackEndDate()
	{
		return trackEndDate;
	}

	@Override
	public Sector getTrackExtents()
	{
		// After loading, only corners is filled, so the Sector is built once here and then reused;
		// the method returns null while corners is null.
		if(corners != null && trackExtents == null)
			trackExtents = Sector.fromDegrees(corners);
		
		return trackExtents;
	}

	@Override
	public void setNumberOfTracks(int numberOfTracks)
	{
		this.numberOfTracks = numberOfTracks;
	}

	@Override
	public void setOriginText(String originText)
	{
		this.originText = originText;
	}

	@Override
	public void setTrackStartDate(long trackStartDate)
	{
		this.trackStartDate = trackStartDate; 
	}

	@Override
	public void setTrackEndDate(long trackEndDate)
	{
		this.trackEndDate = trackEndDate; 
	}

	@Override
	public void setTrackExtents(Sector trackExtents)
	{
		this.trackExtents = trackExtents;
		// Keeps corners in step so that the new extent gets stored; a null sector throws
		// NullPointerException.
		this.corners = this.trackExtents.asDegreesArray();
	}

	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public void setId(int id)
	{
		this.id = id;
	}
	
	@Override
	public String toString()
	{
		return (getClass().getSimpleName() + ": id=" + id + 
				              ", num tracks=" + numberOfTracks);
	}
}
