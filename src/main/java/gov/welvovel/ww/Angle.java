package gov.welvovel.ww;

/**
 * An immutable angle in degrees.
 */
public class Angle
{
	public final double degrees;

	Angle(double degrees)
	{
		this.degrees = degrees;
	}

	@Override
	public String toString()
	{
		return degrees + "\u00B0";
	}
}
