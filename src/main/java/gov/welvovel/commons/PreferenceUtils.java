/*
 * Builds a preference key by passing the parts to StringUtils.join with "/" as the separator.
 */
package gov.welvovel.commons;

import gov.welvovel.commons.utils.StringUtils;

public final class PreferenceUtils {

	private PreferenceUtils() {}
	
	public static String makeKey(String... parts) {
		return StringUtils.join("/", null, parts);
	}
}
