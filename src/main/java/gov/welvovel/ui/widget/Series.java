/*
 * Holds one labelled, categorised integer data series with a colour, a domain and a range, and
 * pushes every change to registered ISeriesChangedListener objects. updateData, setColor and
 * setDomain each store the new value and then call the matching listener method with the series
 * id. When parceled, a series writes its fields followed by an ISeries.Remote handle to itself.
 * The receiving side rebuilds a RemoteSeries that subscribes to that handle and replays each
 * change it receives through the same setters until disconnect is called.
 */
package gov.welvovel.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ui.widget.spectraview.ISeries;
import gov.welvovel.api.ui.widget.spectraview.ISeriesChangedListener;

import java.util.ArrayList;

public class Series implements ISeries, Parcelable
{
	public static final String CATEGORY_BACKGROUND = "background";
	public static final String CATEGORY_ALARM = "alarm";
	
	public static final Parcelable.Creator<Series> CREATOR = new Parcelable.Creator<Series>()
	{
		public Series createFromParcel(Parcel source)
		{
			return new RemoteSeries(source);
		}

		public Series[] newArray(int size)
		{
			return new Series[size];
		}
	};
	
	private final String label;
	private final String category;
	private final ArrayList<ISeriesChangedListener> listeners = new ArrayList<ISeriesChangedListener>();
	private int color = android.graphics.Color.WHITE;
	/**
	 * Set from System.identityHashCode in the public constructors and carried unchanged through
	 * parcels, so a copy reports the same id as its source.
	 */
	private final int id;
	/**
	 * A negative domain means unset, and getDomain then falls back to the data length.
	 */
	private double domain = -1;
	private int range = 0; //range defaults to 0
	/**
	 * Null until updateData or the parcel constructor supplies an array.
	 */
	private int[] data = null;

	public Series(final String label, String category)
	{
		this.id = System.identityHashCode(this);
		this.label = label;
		this.category = category;
	}
	
	protected Series(final String label, String category, int color, int id, double domain, int range, int[] data)
	{
		this.label = label;
		this.category = category;
		this.color = color;
		this.id = id;
		this.domain = domain;
		this.range = range;
		this.data = data;
	}
	
	public Series(final String label, String category, int color)
	{
		this(label, category);
		this.color = color;
	}
	
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * The write order here must match the argument order read back in RemoteSeries, which Java
	 * evaluates left to right.
	 */
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(label);
		dest.writeString(category);
		dest.writeInt(color);
		dest.writeInt(id);
		dest.writeDouble(domain);
		dest.writeInt(range);
		dest.writeIntArray(data);
		
		// The trailing Remote handle lets the receiver subscribe to changes of this instance.
		dest.writeParcelable(ISeries.Remote.getInstance(this), 0);
	}
	
	/**
	 * range becomes the largest value, floored at 0: for data {3, -2, 7} range is 7, and for {-5,
	 * -1} it stays 0. Listeners get the domain read from getDomain after the new array is stored,
	 * so an unset domain reports the new array's length.
	 */
	public void updateData(final int[] data)
	{
		this.data = data;

		// Compute new domain
		final double currentDomain = getDomain();

		range = 0; //reset range...
		//compute range...
        for (int i : data) {
            if (i > range) {
                range = i;
            }
        }
		
		//notify all series changed listeners
		for(ISeriesChangedListener listener : listeners)
			listener.dataUpdated(id, data, currentDomain);
	}
	
	public void setColor(final int color)
	{
		this.color = color;

		//notify all series changed listeners
		for(ISeriesChangedListener listener : listeners)
			listener.colorChanged(id, color);
	}

	public void setDomain(final double domain)
	{
		this.domain = domain;

		//notify all series changed listeners
		for(ISeriesChangedListener listener : listeners)
			listener.domainChanged(id, domain);
	}
	
	@Override
	public void addSeriesChangedListener(ISeriesChangedListener listener)
	{
		this.listeners.add(listener);
	}

	@Override
	public void removeSeriesChangedListener(ISeriesChangedListener listener)
	{
		this.listeners.remove(listener);
	}	

	@Override
	public int[] getData()
	{
		return this.data;
	}

	@Override
	public int getColor()
	{
		return this.color;
	}
	
	@Override
	public double getDomain()
	{
		// With domain unset (-1) and data of 5 values, this returns 5.0. data must be non-null in
		// that case.
		return (domain < 0) ? data.length : domain;
	}

	public String getCategory()
	{
		return this.category;
	}
	
	@Override
	public int getRange()
	{
		return this.range;
	}
	
	public int getID() 
	{
		return this.id;
	}

	public String getLabel()
	{
		return this.label;
	}
	
	public static final class RemoteSeries extends Series
	{
		private final ISeries.Remote originalSeries;
		
		/**
		 * Field initializers run after the super constructor and before this body, so listener is
		 * already set when it is subscribed below.
		 */
		private RemoteSeries(Parcel source)
		{
			super(source.readString(), source.readString(), source.readInt(), source.readInt(), source.readDouble(), source.readInt(), source.createIntArray());
			originalSeries = (Remote) source.readParcelable(ISeries.Remote.class.getClassLoader());
			originalSeries.addSeriesChangedListener(listener);
		}
		
		/**
		 * Routes each remote change into this copy's own setters, which also notify any listeners
		 * added to the copy.
		 */
		private final ISeriesChangedListener listener = new ISeriesChangedListener()
		{
			@Override
			public void domainChanged(int seriesID, double domain) 
			{
				setDomain(domain);
			}

			@Override
			public void dataUpdated(int seriesID, int[] newData, double domain) 
			{
				updateData(newData);
			}

			@Override
			public void colorChanged(int seriesID, int color) 
			{
				setColor(color);
			}
		};
		
		/**
		 * Stops this copy from receiving further changes, and its current values stay as they are.
		 */
		public final void disconnect()
		{
			originalSeries.removeSeriesChangedListener(listener);
		}
	}
}
