/*
 * Date helpers that parse "yyyy-MM-dd" text with a new SimpleDateFormat on each call, then compare
 * or subtract the resulting dates.
 */
package net.jalnevio.member.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	/**
	 * 计算两个日期之间相差的天数 (如果格式是：yyyy-MM-dd HH:mm:ss 也可以用这个方法)
	 * 
	 * @param date1
	 *            yyyy-MM-dd
	 * @param date2
	 *            yyyy-MM-dd
	 * @return 相差的天数
	 */
	public static int daysBetween(String date1, String date2) {
		// Only the text before the first space is parsed, so any time part is dropped.
		String d1 = date1.split(" ")[0]; // 替换掉时间
		String d2 = date2.split(" ")[0];
		// The result is date1 minus date2 in whole days, so passing the later date first gives a
		// positive count. A parse failure leaves this 0, the same result as equal dates.
		int days = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date parsed1 = sdf.parse(d1);
			Date parsed2 = sdf.parse(d2);

			// 结束日期减去开始日期 然后转换为天数
			days = (int) ((parsed1.getTime() - parsed2.getTime()) / 1000 / 60
					/ 60 / 24);
		} catch (Exception e) {

		}
		return days;
	}

	/**
	 * 计算两个日期之间相差的天数
	 * 
	 * @throws ParseException
	 */
	public static int daysBetweenDates(Date date1, Date date2)
			throws ParseException {
		// Formatting and then parsing with the date-only pattern removes the time of day, so two
		// instants on the same calendar day give 0.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());

		date1 = sdf.parse(sdf.format(date1)); // 按sdf的格式去掉date1的时间部分
		date2 = sdf.parse(sdf.format(date2));

		java.util.Calendar cal = java.util.Calendar.getInstance();

		cal.setTime(date1); // cal的时间是date1的时间
		long time1 = cal.getTimeInMillis();
		cal.setTime(date2);
		long time2 = cal.getTimeInMillis();
		// The sign is the opposite of daysBetween: date2 minus date1, truncated toward zero. A gap
		// of 3 × 86,400,000 ms gives 3.
		long between_days = (time2 - time1) / (1000 * 3600 * 24);

		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * 将日期字符串转换为Date(用来做比较先后的)
	 * 
	 * @param date
	 *            yyyy-MM-dd 类型的字符串
	 */
	public static Date parseDate(String date) {
		// Null or empty input returns null. Input of only spaces is trimmed to "" and fails to
		// parse, so it also returns null, after printing a stack trace.
		if (date == null || date.equals(""))
			return null;
		date = date.trim();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date parsed = null;
		try {
			parsed = sdf.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parsed;
	}

	/**
	 * 比较时间大小(time1和time2)
	 * 
	 * @return int, time1>time2 return 1, time1=time2 return 0, time1<time2
	 *         return -1
	 */
	public static int compareDates(Date time1, Date time2) {
		// Compares milliseconds, so dates that differ only in time of day are not equal.
		long subtime = time1.getTime() - time2.getTime();
		if (subtime > 0) {
			return 1;
		} else if (subtime == 0) {
			return 0;
		} else {
			return -1;
		}
	}

	public static String getWeekdayName(String date) {

		String day = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			return day; // 日期不对时不给星期, 而不是今天的
		}
		// 获取日
		if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			day += "天";
		}
		// 获取周一
		if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
			day += "一";
		}
		// 获取周二
		if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
			day += "二";
		}
		// 获取周三
		if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
			day += "三";
		}
		// 获取周四
		if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
			day += "四";
		}
		// 获取周五
		if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
			day += "五";
		}
		// 获取周六
		if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
			day += "六";
		}

		// Exactly one of the seven checks matches, so the result is a single character.
		return day;
	}
}
