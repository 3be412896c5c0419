package gov.welvovel.platform.utils;

import gov.welvovel.ww.LatLon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface ILengthMeasurer {

    public static final String FEET__FEET_SQR = "Feet/Feet\u00B2";
    
    public static final String KILOMETERS_HECTARE = "KM/Hectare";
    
    public static final String KILOMETERS__KILOMETERS_SQR = "KM/KM\u00B2";
    
    /**
     * A key name rather than a unit label, so it is not part of values.
     */
    public static final String LAST_DISPLAY_UNIT_OF_MEASURE = "lastDisplayUoM"; 
    
    public static final String METERS__METERS_SQR = "M/M\u00B2";
    
    public static final String MILES__MILES_SQR = "Miles/Miles\u00B2";
    
    public static final String NAUTICAL_MILES__MILES_SQR = "Nm/Miles\u00B2";

    public static final String YARDS__ACRES = "Yards/Acres";

	/**
	 * Fixed order and unmodifiable, so add or set throws UnsupportedOperationException.
	 */
	public static final List<String> values = Collections.unmodifiableList (
		Arrays.asList (
			METERS__METERS_SQR,
			KILOMETERS__KILOMETERS_SQR,
			KILOMETERS_HECTARE,
			FEET__FEET_SQR,
			MILES__MILES_SQR,
			NAUTICAL_MILES__MILES_SQR,
			YARDS__ACRES
		)
	);

    MeasurementPathType getMeasurementPathType();

    void setMeasurementPathType(MeasurementPathType pathType);

    double computeLength();

    List<? extends LatLon> getMeasurementPositions();

    void setMeasurementPositions( List<? extends LatLon> original, double maxFeetApart );

    double getMaxSegmentLengt();

    void setMaxSegmentLength(double newValue);
    
    double getLengthTerrainSamplingSteps();

    void setLengthTerrainSamplingSteps(double newValue);

    boolean isFollowTerrain();

    void setFollowTerrain(boolean newValue);
    
    /**
     * The kinds of path a measurer can be set to follow between positions.
     */
    enum MeasurementPathType {
        GreatCircle, Linear, RhumbLine
    }
}
