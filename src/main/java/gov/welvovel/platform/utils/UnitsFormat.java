/*
 * Extends the base formatter with a speed unit derived from the length unit. setLengthUnits passes
 * the unit to the parent, then records a speed key, a symbol and a multiplier from kilometers per
 * hour. toUnits builds an instance from an ILengthMeasurer label. The speed fields stay null and
 * 0.0 until setLengthUnits runs.
 */
package gov.welvovel.platform.utils;

import org.apache.log4j.Logger;

public class UnitsFormat extends gov.welvovel.ww.UnitsFormat {
	public static final String KILOMETERS_PER_HOUR = "UnitsFormat.kph";
	public static final String MILES_PER_HOUR = "UnitsFormat.mph";
	public static final String KNOTS = "UnitsFormat.knots";
	public static final String SYMBOL_KILOMETERS_PER_HOUR = "kph";
	public static final String SYMBOL_MILES_PER_HOUR = "mph";
	public static final String SYMBOL_KNOTS = "kn";
	
	private static final Logger logger = Logger.getLogger(UnitsFormat.class);	
	private String speedUnits;
	private double speedUnitsMultiplier;
	private String speedUnitsSymbol;

	/**
	 * Defaults to kilometers and square kilometers, with DMS display off.
	 */
	public UnitsFormat(){
		this("UnitsFormat.Kilometers", "UnitsFormat.SquareKilometers", false);
	}	
	
	public UnitsFormat(String lengthUnits, String areaUnits){
		this(lengthUnits, areaUnits, false);
	}
	
	public UnitsFormat(String lengthUnits, String areaUnits, boolean showDMS){
		super(lengthUnits, areaUnits, showDMS);
	}

	public void setLengthUnits(String lengthUnits){
		super.setLengthUnits(lengthUnits);
		// Miles, Yards and Feet all select mph, and any unit not handled below falls back to kph
		// with multiplier 1.0. For example, 100 kph times 0.621371192 shows as about 62.14 mph.
		if(lengthUnits.equals("UnitsFormat.Miles") ||	lengthUnits.equals("UnitsFormat.Yards") || lengthUnits.equals("UnitsFormat.Feet")){
			speedUnits = UnitsFormat.MILES_PER_HOUR;
			speedUnitsMultiplier = 0.621371192;
			speedUnitsSymbol = SYMBOL_MILES_PER_HOUR;
		}else if(lengthUnits.equals("UnitsFormat.NauticalMiles")){
			speedUnits = UnitsFormat.KNOTS;
			// 100 kph times this multiplier gives about 54 knots.
			speedUnitsMultiplier = 0.539956803;
			speedUnitsSymbol = SYMBOL_KNOTS;
		}else{
			speedUnits = UnitsFormat.KILOMETERS_PER_HOUR;
			speedUnitsMultiplier = 1.0;
			speedUnitsSymbol = SYMBOL_KILOMETERS_PER_HOUR;
		}		
	}
	
	/**
	 * Multiply a speed in kilometers per hour by this to get the current speed unit.
	 */
	public double getSpeedMultiplier(){
		return speedUnitsMultiplier;
	}
	
	public String getSpeedUnits(){
		return speedUnits;
	}
	
	public String getSpeedSymbol(){
		return speedUnitsSymbol;
	}
		
	
	/**
	 * An unrecognized label is logged, and the kilometers and square kilometers default is
	 * returned. A null value throws NullPointerException.
	 */
	public static UnitsFormat toUnits(String value){
		UnitsFormat unitsFormat = new UnitsFormat();
		if(value.equals(ILengthMeasurer.METERS__METERS_SQR)){
			unitsFormat = new UnitsFormat("UnitsFormat.Meters", "UnitsFormat.SquareMeters");
		}else if(value.equals(ILengthMeasurer.KILOMETERS__KILOMETERS_SQR)){
			unitsFormat = new UnitsFormat("UnitsFormat.Kilometers", "UnitsFormat.SquareKilometers");
		}else if(value.equals(ILengthMeasurer.KILOMETERS_HECTARE)){
			unitsFormat = new UnitsFormat("UnitsFormat.Kilometers", "UnitsFormat.Hectare");
		}else if(value.equals(ILengthMeasurer.FEET__FEET_SQR)){
			unitsFormat = new UnitsFormat("UnitsFormat.Feet", "UnitsFormat.SquareFeet");
		}else if(value.equals(ILengthMeasurer.MILES__MILES_SQR)){
			unitsFormat = new UnitsFormat("UnitsFormat.Miles", "UnitsFormat.SquareMiles");
		}else if(value.equals(ILengthMeasurer.NAUTICAL_MILES__MILES_SQR)){
			unitsFormat = new UnitsFormat("UnitsFormat.NauticalMiles", "UnitsFormat.SquareMiles");
		}else if(value.equals(ILengthMeasurer.YARDS__ACRES)){
			unitsFormat = new UnitsFormat("UnitsFormat.Yards", "UnitsFormat.Acre");
		}else{
			logger.error("Attempt to convert to an unrecognized unit of measure: " + value);
		}
		return unitsFormat;
	}
}
