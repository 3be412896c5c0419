/*
 * Converts strings to numbers and booleans, treating null and the empty string as absent:
 * primitive parsers return zero, false or a given default, and boxed factories return null. Any
 * other malformed text goes straight to the JDK parse methods and throws NumberFormatException.
 * newBoolean has no absent case and maps anything but "true" to FALSE. parseClassname cuts a URI's
 * scheme-specific part after its first '!'.
 */
package gov.welvovel.commons.utils;

import java.net.URI;

import org.apache.log4j.Logger;

public final class ParseUtils
{
	private static final Logger logger = Logger.getLogger( ParseUtils.class );

	private ParseUtils(){}
	
	/**
	 * Returns the part of the scheme-specific part that follows the first '!'
	 * (the whole scheme-specific part if there is none).
	 */
	public static String parseClassname( URI analogSourceURI )
	{
		String sspart = analogSourceURI.getSchemeSpecificPart();
		int bang = sspart.indexOf( '!' );
		if( logger.isDebugEnabled() ) logger.debug( "! index: " + bang );
		// With no '!', indexOf gives -1, so the substring starts at 0 and returns the whole part;
		// for "jar:a.jar!/x/Y" the result is "/x/Y".
		String resource = sspart.substring( bang+1 );
		if( logger.isDebugEnabled() )
			logger.debug( "Resource path: " + resource );
		return resource;
	}
	
	public static double parseDouble( String d )
	{
		return parseDouble( d, 0.0 );
	}

	public static double parseDouble( String d, double def )
	{
		return d == null || "".equals( d ) ? def : Double.parseDouble( d );
	}

	public static long parseLong( String d )
	{
		return parseLong( d, 0 );
	}

	public static long parseLong( String d, long def )
	{
		return d == null || "".equals( d ) ? def : Long.parseLong( d );
	}

	public static short parseShort( String s )
	{
		short val = 0;
		if( s != null && !"".equals( s ) )
			val = Short.parseShort( s );
		return val;
	}

	/**
	 * Case insensitive
	 */
	public static boolean parseBoolean( String s )
	{
		boolean val = false;
		if( s != null && !"".equals( s ) )
			val = Boolean.parseBoolean( s );
		return val;
	}

	public static float parseFloat( String d )
	{
		return d == null || "".equals( d ) ? 0.0f : Float.parseFloat( d );
	}

	public static int parseInt( String s )
	{
		return s == null || "".equals( s ) ? 0 : Integer.parseInt( s );
	}

	public static Double newDouble( String s )
	{
		return s == null || "".equals( s ) ? null : Double.valueOf( s );
	}

	public static Short newShort( String s )
	{
		return s == null || "".equals( s ) ? null : new Short( s );
	}

	public static Long newLong( String s )
	{
		return s == null || "".equals( s ) ? null : Long.valueOf( s );
	}

	/**
	 * This returns true only if the value is "true" (case insensitive), this matches the
	 * java Boolean#parseBoolean behavior
	 */
	public static Boolean newBoolean( String s )
	{
		// A null argument gives FALSE, because equalsIgnoreCase returns false for null.
		return "true".equalsIgnoreCase( s ) ? Boolean.TRUE : Boolean.FALSE;
	}

	public static Float newFloat( String s )
	{
		return s == null || "".equals( s ) ? null : Float.valueOf( s );
	}

	public static Integer newInt( String s )
	{
		return s == null || "".equals( s ) ? null : Integer.valueOf( s );
	}
}
