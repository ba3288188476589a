/*
 * Formats the current time with the given SimpleDateFormat pattern in the default locale; a null
 * pattern returns null.
 */
package net.jalnevio.member.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

	public static String formatNow(String pattern) {
		if (pattern == null)
			return null;
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale
				.getDefault());
		return format.format(new Date());
	}

}
