package gov.welvovel.commons.utils;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * A major.minor.patch version; the patch number must stay below 1000
 * for the integer form produced by convertVersionToInt.
 */
public final class PlatformVersion implements Comparable<PlatformVersion>, Parcelable
{
	private static final Logger logger = Logger.getLogger( PlatformVersion.class );

	/**
	 * String form "1.0.1", integer form 1000001.
	 */
	public static final PlatformVersion Version_1_0 = new PlatformVersion(1, 0, 1);

	public static final Creator<PlatformVersion> CREATOR = new ACreator<PlatformVersion>(){

		@Override
		public PlatformVersion createFromParcel( Parcel source )
		{
			return new PlatformVersion( source );
		}

		@Override
		public PlatformVersion[] newArray( int size )
		{
			return new PlatformVersion[size];
		}
	};

	/**
	 * The integer form is major*1,000,000 + minor*1,000 + patch, so 2.3.45 gives 2003045. It keeps
	 * version order only while minor and patch stay below 1000: 1.1000.0 and 2.0.0 both give
	 * 2000000.
	 */
	private static final int majorFactor = 1000000;
	private static final int minorFactor = 1000;

	private final int major;
	private final int minor;
	private final int patch;

	private PlatformVersion( Parcel source )
	{
		// Same order as writeToParcel: major, minor, patch.
		this.major = source.readInt();
		this.minor = source.readInt();
		this.patch = source.readInt();
	}

	public PlatformVersion( int major, int minor, int release )
	{
		this.major = major;
		this.minor = minor;
		this.patch = release;
	}

	public PlatformVersion(String releaseName)
	{
		// Needs at least three numeric dot-separated parts. Fewer parts throw
		// ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException. Parts
		// past the third are ignored.
		String parts[] = releaseName.split( "\\." );
		this.major = new Integer(parts[0]);
		this.minor = new Integer(parts[1]);
		this.patch = new Integer(parts[2]);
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
		dest.writeInt( major );
		dest.writeInt( minor );
		dest.writeInt( patch );
	}

	/**
	 * Parses a version string; a string with fewer than three parts yields 0.0.0,
	 * and an invalid component yields 0 for that component.
	 *
	 * @param versionString Should be of the form [major].[minor].[release]
	 * @return PlatformVersion instance constructed by parsing version
	 */
	public static PlatformVersion fromVersionString( String versionString )
	{
		PlatformVersion result;

		String[] parts = versionString.split("\\.");
		if ( parts.length < 3 ) {
			logger.warn("Malformed version string '" + versionString + "'");
			result = new PlatformVersion(0,0,0);
		} else {
			int major = intValue(parts[0]);
			int minor = intValue(parts[1]);
			int release = intValue(parts[2]);
			result = new PlatformVersion( major, minor, release );
		}
		return result;
	}

	/** @return the major version number */
	public int getMajor()
	{
		return major;
	}

	/** @return the minor version number */
	public int getMinor()
	{
		return minor;
	}

	/** @return the release (patch) number */
	public int getRelease()
	{
		return patch;
	}

	public int getPatch()
	{
		return patch;
	}

	public int hashCode()
	{
		// Major and minor share the multiplier 37, so 1.2.5 and 2.1.5 both hash to 116.
		return getMajor() * 37 + getMinor() * 37 + getPatch();
	}

	/** Equal when major, minor and patch all match, as they do in a copy read from a parcel */
	public boolean equals( Object o )
	{
		if ( !(o instanceof PlatformVersion) )
		{
			return false;
		}
		PlatformVersion other = (PlatformVersion) o;
		return major == other.major && minor == other.minor && patch == other.patch;
	}

	/** Returns string representation of the form major.minor.patch */
	public String toString()
	{
		return getMajor() + "." + getMinor() + "." + getPatch();
	}

	/**
	 * Parse the version string into {@link PlatformVersion}.
	 * The {@link PlatformVersion} will have default value of 0 for any missing
	 * component.
	 *
	 * @param version of the form major.minor.release. one or more of the values could be missing
	 * @return {@link PlatformVersion} object
	 * @throws NumberFormatException If the version string is not valid.
	 */
	public static PlatformVersion parseVersion(String version) throws NumberFormatException {
		// StringTokenizer skips empty tokens, so "1..2" gives 1.2.0 and "" gives 0.0.0. Tokens
		// past the third are ignored, and non-numeric tokens throw.
		StringTokenizer st = new StringTokenizer(version, ".");
		Integer majorVersion = 0;
		Integer minorVersion = 0;
		Integer release = 0;
		if (st.hasMoreTokens()) {
			majorVersion = Integer.parseInt(st.nextToken());
		}
		if (st.hasMoreTokens()) {
			minorVersion = Integer.parseInt(st.nextToken());
		}
		if (st.hasMoreTokens()) {
			release = Integer.parseInt(st.nextToken());
		}
		return new PlatformVersion(majorVersion, minorVersion, release);
	}

	/**
	 * @return <0 if this version is older than the supplied one; >0 if it is newer;
	 * 0 if both are the same
	 */
	@Override
	public int compareTo(PlatformVersion other)
	{
		// The other side goes through its string form and back. The result is the difference of
		// the integer forms: 1.2.0 against 1.0.5 gives 1002000 - 1000005 = 1995.
		int otherInt = convertVersionToInt( other.toString() );
		int thisInt = convertVersionToInt( major, minor, patch );
		return thisInt - otherInt;
	}


	private static int intValue( String intStr )
	{
		int intValue;
		try
		{
			intValue = Integer.valueOf( intStr );
		}
		catch (NumberFormatException e)
		{
			logger.warn( "Invalid version component: " + intStr );
			intValue = 0;
		}
		return intValue;
	}


	public static int convertVersionToInt( String version )
	{
		String[] parts = version.split("\\.");
		// Fewer than three parts gives 0, the same value as 0.0.0.
		if ( parts == null || parts.length < 3 )
		{
			return 0;
		}
		else
		{
			int major = Integer.parseInt(parts[0]);
			int minor = Integer.parseInt(parts[1]);
			int release = Integer.parseInt(parts[2]);

			return convertVersionToInt( major, minor, release );
		}
	}


	public static int convertVersionToInt( int major, int minor, int patch )
	{
		// Checked only when the JVM runs with assertions enabled; otherwise out-of-range values
		// pass through unchecked.
		assert patch < minorFactor;
		assert minor < 9990000;
		assert major < 2146483647;

		int result = 0;
		result += major * majorFactor;
		result += minor * minorFactor;
		result += patch;

		return result;
	}


	/**
	 * Utility that compares the major,minor, release candidate tuple.
	 * @return < 0 if v1 is smaller than v2;  > 0 if v1 is bigger than v2; = 0 if v1 equals to v2
	 */
	public static int compare( final String v1, final String v2 )
	{
		// Uses the String constructor, so both strings need three numeric parts.
		PlatformVersion ver1 = new PlatformVersion(v1);
		PlatformVersion ver2 = new PlatformVersion(v2);

		return ver1.compareTo(ver2);

	}
}
