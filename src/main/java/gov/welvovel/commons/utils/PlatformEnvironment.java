package gov.welvovel.commons.utils;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The target platform environment entails both the particular platform type (e.g., WelvoVel)
 * and particular platform version for which software was written.
 */
public class PlatformEnvironment implements Comparable<PlatformEnvironment>, Parcelable
{

	/**
	 * Holds the single WelvoVel 1.0 environment, added by the static block below.
	 */
	public static final List<PlatformEnvironment> WelvoVel__Version_1_0 = new ArrayList<PlatformEnvironment>();

	static
	{
		WelvoVel__Version_1_0.add(new PlatformEnvironment( PlatformType.WelvoVel, PlatformVersion.Version_1_0 ));
	}

	public static final Creator<PlatformEnvironment> CREATOR = new ACreator<PlatformEnvironment>(){

		/* (non-Javadoc)
		 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
		 */
		@Override
		public PlatformEnvironment createFromParcel( Parcel source )
		{
			return new PlatformEnvironment( source );
		}

		/* (non-Javadoc)
		 * @see android.os.Parcelable.Creator#newArray(int)
		 */
		@Override
		public PlatformEnvironment[] newArray( int size )
		{
			return new PlatformEnvironment[size];
		}
	};

	private final PlatformType platformType;
	private final PlatformVersion platformVersion;

	/**
	 * @param platformType Defines the target platform. Must not be null.
	 * @param platformVersion Defines the version of the target platform. Must not be null.
	 */
	public PlatformEnvironment( PlatformType platformType, PlatformVersion platformVersion )
	{
		if( platformType == null )
		{
			throw new IllegalArgumentException( "Parameter 'platformType' must not be null" );
		}
		if( platformVersion == null )
		{
			throw new IllegalArgumentException( "Parameter 'platformVersion' must not be null" );
		}

		this.platformType = platformType;
		this.platformVersion = platformVersion;
	}

	private PlatformEnvironment( Parcel source )
	{
		// Fields are read in the order writeToParcel writes them, type then version. This path
		// does not run the public constructor's null checks.
		this.platformType = (PlatformType)source.readParcelable( PlatformType.class.getClassLoader() );
		this.platformVersion = (PlatformVersion)source.readParcelable( PlatformVersion.class.getClassLoader() );
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public final int describeContents()
	{
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public final void writeToParcel( Parcel dest, int flags )
	{
		// Order must match the Parcel constructor: type, then version. The incoming flags are not
		// passed on.
		dest.writeParcelable( platformType, 0 );
		dest.writeParcelable( platformVersion, 0 );

	}

	/** Convenience method for retrieving the platform type */
	public PlatformType getPlatformType()
	{
		return platformType;
	}

	/** Convenience method for retrieving the platform version */
	public PlatformVersion getPlatformVersion()
	{
		return platformVersion;
	}

	@Override
	public int compareTo( PlatformEnvironment other )
	{
		// Only environments of the same type are ordered, and then by version.
		if (this.platformType.equals(other.getPlatformType())){
			return this.platformVersion.compareTo( other.getPlatformVersion() );
		} else {
			return -1;
		}
	}

	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
		{
			return true;
		}
		if ( o == null || getClass() != o.getClass() )
		{
			return false;
		}

		PlatformEnvironment that = (PlatformEnvironment) o;

		if ( platformType != that.platformType )
		{
			return false;
		}
		if ( !platformVersion.equals( that.platformVersion ) )
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		// Combines both fields with a multiplier of 31; equals compares the same two fields.
		int result = platformType.hashCode();
		result = 31 * result + platformVersion.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "PlatformEnvironment{" +
				"platformType=" + platformType +
				", platformVersion=" + platformVersion +
				'}';
	}
}
