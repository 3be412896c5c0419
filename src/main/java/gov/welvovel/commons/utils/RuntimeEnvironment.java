/*
 * Describes the platform a component runs on. It pairs a caller-supplied platform type and version
 * with the host's OS name, architecture and version and its Java and JVM specification versions,
 * which are read from system properties when the object is built. Only the type and version are
 * written to a Parcel. The reading side rebuilds the object through the public constructor, so the
 * OS and Java strings it reports come from the process that unparcels it.
 */
package gov.welvovel.commons.utils;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

import java.util.Properties;

public class RuntimeEnvironment implements Parcelable
{
	public static final Parcelable.Creator<RuntimeEnvironment> CREATOR =
		new ACreator<RuntimeEnvironment>()
		{
			@Override
			public RuntimeEnvironment createFromParcel(Parcel source)
			{
				return new RuntimeEnvironment(source);
			}

			@Override
			public RuntimeEnvironment[] newArray(int size)
			{
			    return new RuntimeEnvironment[size];
			}
		};

	private final PlatformType platformType;
	private final PlatformVersion platformVersion;

	private final String osName;
	private final String osArchitecture;
	private final String osVersion;
	private final String javaVersion;
	private final String jvmSpecificationVersion;

	private RuntimeEnvironment(Parcel source)
	{
		// Reads in the same order writeToParcel writes, type then version; a null from either read
		// makes the public constructor throw IllegalArgumentException.
		this((PlatformType) source.readParcelable(
			PlatformType.class.getClassLoader()),  (PlatformVersion) source.readParcelable(
				PlatformVersion.class.getClassLoader()));
	}

	public RuntimeEnvironment(PlatformType platformType, PlatformVersion platformVersion)
	{
		if (platformType == null)
		{
			throw new IllegalArgumentException("Parameter 'platformType' "
				+ "must not be null");
		}

		if (platformVersion == null)
		{
			throw new IllegalArgumentException("Parameter 'platformVersion' "
				+ "must not be null");
		}

		this.platformType = platformType;
		this.platformVersion = platformVersion;

        // Each of these values is null if that property is not set.
        Properties sysProps = System.getProperties();
        osName = sysProps.getProperty("os.name");
        osArchitecture = sysProps.getProperty("os.arch");
        osVersion = sysProps.getProperty("os.version");
        javaVersion = sysProps.getProperty("java.version");
        jvmSpecificationVersion = sysProps.getProperty("java.vm.specification.version");
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(platformType, 0);
		dest.writeParcelable(platformVersion, 0);
	}

	public PlatformType getPlatformType()
	{
		return platformType;
	}

	public PlatformVersion getPlatformVersion()
	{
		return platformVersion;
	}

	public String getOsName()
	{
		return osName;
	}

	public String getOsArchitecture()
	{
		return osArchitecture;
	}

	public String getOsVersion()
	{
		return osVersion;
	}

	public String getJavaVersion()
	{
		return javaVersion;
	}

	public String getJvmSpecificationVersion()
	{
		return jvmSpecificationVersion;
	}
}
