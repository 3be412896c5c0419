// Stand-in for Google Play Services common in stubs/: why a client could not connect.
package com.google.android.gms.common;

public final class ConnectionResult
{
	/** The service the client needs is not on the device. */
	public static final int SERVICE_MISSING = 1;

	private final int errorCode;

	public ConnectionResult(int errorCode)
	{
		this.errorCode = errorCode;
	}

	@Override
	public String toString()
	{
		return "ConnectionResult{errorCode=" + errorCode + "}";
	}
}
