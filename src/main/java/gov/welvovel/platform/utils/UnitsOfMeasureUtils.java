package gov.welvovel.platform.utils;

/**
 * Utils with multipliers to convert between different units of measures.
 */
public final class UnitsOfMeasureUtils
{
    /**
     * Number of kilometers in mile: 1 mile = 1.609344.
     */
    private static final double KILOMETERS_PER_MILE = 1.6093440006146922;

    /**
     * Multiplier to convert from nautical miles to kilometers: 1 nautical miles
     * = 1.852 kilometer.
     */
    private static final double KILOMETERS_PER_NAUTICAL_MILE = 1.852000001563088;

    /**
     * @return a multiplier to convert from miles to kilometers.
     */
    public static double getKmPerMileMultiplier ()
    {
        // The reverse conversions divide by this same factor, so converting miles to kilometres
        // and back returns the original value up to rounding.
        return KILOMETERS_PER_MILE;
    }

    /**
     * @return a multiplier to convert from nautical miles to kilometers.
     */
    public static double getKmPerNmMultiplier ()
    {
        return KILOMETERS_PER_NAUTICAL_MILE;
    }

    /**
     * @param miles that should be converted
     * @return kilometers.
     */
    public static double convetMilesToKilometers (double miles)
    {
        return getKmPerMileMultiplier() * miles;
    }

    /**
     * @param kilometers that should be converted in miles.
     * @return miles.
     */
    public static double convertKilometersToMiles (double kilometers)
    {
    	return kilometers / getKmPerMileMultiplier();
    }

    /**
     * @param squareMiles that should be converted.
     * @return square kilometers.
     */
    public static double convertSquareMilesToSquareKilometers (double squareMiles)
    {
        // Converts through the side length, so the area factor is the square of the linear one. 1
        // sq mi ≈ 1.609344² ≈ 2.59 km². A negative area gives NaN.
        double linearMiles = Math.sqrt(squareMiles);
        double kilometers = convetMilesToKilometers(linearMiles);
        return kilometers * kilometers;
    }

    /**
     * @param squareKilometers that should be converted.
     * @return square miles.
     */
    public static double convertSquareKilometersToSquareMiles (double squareKilometers)
    {
        // Negative input gives NaN from Math.sqrt.
        double linearKilometers = Math.sqrt(squareKilometers);
        double linearMiles = convertKilometersToMiles(linearKilometers);
        return linearMiles * linearMiles;
    }

    /**
     * @param nauticalMiles that should be converted.
     * @return kilometers.
     */
    public static double convertNauticalMilesToKilometers (double nauticalMiles)
    {
    	return getKmPerNmMultiplier() * nauticalMiles;
    }

    /**
     * @param kilometers that should be converted.
     * @return nautical miles.
     */
    public static double convertKilometersToNauticalMiles (double kilometers)
    {
    	return kilometers / getKmPerNmMultiplier();
    }

    /**
     * @param squareNauticalMiles that should be converted.
     * @return square kilometers.
     */
    public static double convertSquareNauticalMilesToSquareKm (
        double squareNauticalMiles)
    {
        double linearNauticalMiles = Math.sqrt(squareNauticalMiles);
        // The squaring happens in the return.
        double linearKilometers = convertNauticalMilesToKilometers(linearNauticalMiles);
        return linearKilometers * linearKilometers;
    }

    /**
     * @param squareKilometers that should be converted.
     * @return square nautical miles.
     */
    public static double convertSquareKilometersToSquareNauticalMiles (
        double squareKilometers)
    {
        double linearKilometers = Math.sqrt(squareKilometers);
        double nauticalMiles = convertKilometersToNauticalMiles(linearKilometers);
        return nauticalMiles * nauticalMiles;
    }

    /**
     * @param meters that should be converted.
     * @return feet.
     */
    public static double convertMetersToFeet (double meters)
    {
        // 1 m ≈ 3.28 ft.
        return 3.280839895 * meters;
    }

    /**
     * @param feet that should be converted.
     * @return meters.
     */
    public static double convertFeetToMeters (double feet)
    {
        // 100 ft ≈ 30.48 m.
        return feet / 3.280839895;
    }

}
