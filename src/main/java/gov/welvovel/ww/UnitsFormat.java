package gov.welvovel.ww;

/**
 * Display units for lengths and altitudes, named "UnitsFormat.Kilometers"-style. Altitudes come in
 * metres: the imperial length units (miles, nautical miles, yards, feet) show them in feet, any
 * other unit in metres. The area units and the DMS flag are taken for the callers' signature; no
 * caller reads them back.
 */
public class UnitsFormat
{
	private static final double METERS_TO_FEET = 3.280839895;

	private String altitudeUnitsSymbol;
	private double altitudeUnitsMultiplier;

	public UnitsFormat(String lengthUnits, String areaUnits, boolean showDMS)
	{
		// Overridden by subclasses to set their own derived units.
		setLengthUnits(lengthUnits);
	}

	/**
	 * lengthUnits must not be null.
	 */
	public void setLengthUnits(String lengthUnits)
	{
		if (lengthUnits.equals("UnitsFormat.Miles") || lengthUnits.equals("UnitsFormat.NauticalMiles")
			|| lengthUnits.equals("UnitsFormat.Yards") || lengthUnits.equals("UnitsFormat.Feet"))
		{
			altitudeUnitsSymbol = "ft";
			altitudeUnitsMultiplier = METERS_TO_FEET;
		}
		else
		{
			altitudeUnitsSymbol = "m";
			altitudeUnitsMultiplier = 1.0;
		}
	}

	public String getAltitudeUnitsSymbol()
	{
		return altitudeUnitsSymbol;
	}

	/**
	 * Factor applied to an altitude in metres to express it in getAltitudeUnitsSymbol().
	 */
	public double getAltitudeUnitsMultiplier()
	{
		return altitudeUnitsMultiplier;
	}
}
