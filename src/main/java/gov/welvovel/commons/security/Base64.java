package gov.welvovel.commons.security;

/**
 * Base64 text for byte arrays that are stored and exported as text, so without line breaks.
 */
public final class Base64
{
	private Base64()
	{
	}

	public static String encode(byte[] data)
	{
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	/**
	 * Line breaks in the text are skipped; invalid text throws IllegalArgumentException.
	 */
	public static byte[] decode(String text)
	{
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}
}
