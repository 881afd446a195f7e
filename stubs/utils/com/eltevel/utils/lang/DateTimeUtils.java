/* Stand-in for the maker's utility library com.eltevel.utils (no registry serves it). */
package com.eltevel.utils.lang;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
	public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static String date2StrDateTime(Date date) {
		return DateUtil.dateToString(date, PATTERN);
	}

	public static Date strDateTime2Date(String str) {
		return DateUtil.stringToDate(str, PATTERN);
	}

	/** A day as "yyyy-MM-dd" or "yyyyMMdd". */
	public static Calendar strDate2Calendar(String str) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(DateUtil.stringToDate(str, str.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd"));
		return calendar;
	}
}
