/*
 * Joins elements into one string, with the delimiter between elements and the prefix before every
 * element; the forms without options use a comma and no prefix.
 */
package gov.welvovel.commons.utils;

import java.util.Collection;

public class StringUtils
{
		/**
		 * For [a, b] with delim ", " and prefix "#" the result is "#a, #b"; an empty input gives
		 * "", and a null element appears as "null".
		 */
		public static String join(Collection<?> strings, String delim, String prefix) {
			StringBuilder sb = new StringBuilder();
			boolean first = true;
			for (Object s : strings) {
				if (!first && delim != null) {
					sb.append(delim);
				}
				first = false;
				if (prefix != null) {
					sb.append(prefix);
				}
				sb.append(s);
			}
			return sb.toString();
		}

		public static String join(String delim, String prefix, String... strings) {
			StringBuilder sb = new StringBuilder();
			boolean first = true;
			for (String s : strings) {
				if (!first && delim != null) {
					sb.append(delim);
				}
				first = false;
				if (prefix != null) {
					sb.append(prefix);
				}
				sb.append(s);
			}
			return sb.toString();
		}

		public static String join(Collection<?> strings) {
			return join(strings, ",", null);
		}

		public static String join(String... strings) {
			return join(",", null, strings);
		}
}
