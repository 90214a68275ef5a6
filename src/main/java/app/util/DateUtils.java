/*
 * Static date helpers built on Calendar and SimpleDateFormat: the day of month, formatted dates
 * and months, a countdown label from milliseconds, and a year-month label from a date string.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static int year, month, day;

    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        df.setLenient(false);
        return df.format(date);
    }

    /**
     * Steps the current month back by offset with Calendar.add, which carries into the year:
     * offset 1 in January gives December of the previous year, and a negative offset moves
     * forward.
     */
    public static String getMonthBefore(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.getTime();
        cal.add(Calendar.MONTH, -offset);
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(cal.getTime());
    }

    /**
     * Splits a millisecond span into whole days, hours, minutes and seconds, each padded to two
     * digits: 90061000 is 1 day (86400000) plus 3661000, which is 1 hour, 1 minute and 1 second,
     * so every field shows 01.
     */
    public static String formatCountdown(long distance) {
        long day = distance / (24 * 60 * 60 * 1000);
        long hour = (distance - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = (distance - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (distance - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        String dayString = day < 10 ? "0" + day : "" + day;
        String hourString = hour < 10 ? "0" + hour : "" + hour;
        String minuteString = minute < 10 ? "0" + minute : "" + minute;
        String secondString = second < 10 ? "0" + second : "" + second;
        return "距结束 " + dayString + " 天 " + hourString + " 时 " + minuteString + " 分 " + secondString + " 秒";
    }


    /**
     * Reads a yyyy-MM-dd prefix and rewrites it as a year-month label; text that cannot be parsed
     * comes back unchanged.
     */
    public static String toChineseYearMonth(String transAt) {
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        try {
            return newFormat.format(oldFormat.parse(transAt));
        } catch (ParseException e) {
            return transAt;
        }
    }
}
