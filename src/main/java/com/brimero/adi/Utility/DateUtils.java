/*
 * Parses and formats date strings in three fixed patterns. Parsing and formatIso work in GMT,
 * while the day-boundary calendars, date-only output and time output use the default time zone, so
 * results can shift by the zone offset. The three formatters are shared statics, and each use
 * resets its zone to GMT first.
 */
package com.brimero.adi.Utility;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DateUtils {
    private static DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static DateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static DateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Return the ISO timestamp representing the "start of the day" for the
     * specified date.  Start of the day means having the time reset to 00:00:00.
     * If date is null, current day is used
     * @return String in ISO date format
     */
    public static String startOfDay(Date date) {
        if(date == null)
            date = new Date();

        final Calendar c = new GregorianCalendar();
        c.setTime(date);
        // Fields are set in the default zone but formatIso prints GMT, so five and a half hours
        // ahead of GMT the start of a day prints as 18:30:00.000Z on the previous day.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return formatIso(c.getTime());
    }

    public static Date createDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // month is zero-based as in Calendar, and the current hour, minute and second are kept,
        // not reset to midnight.
        c.set(year, month, day);
        return c.getTime();
    }

    /**
     * Tries milliseconds, then seconds, then date only; since parse need not consume the whole
     * string, a timestamp ending in an offset instead of Z fails the first two and the third reads
     * just its leading date as midnight GMT.
     */
    public static Date parseDate(String isoTime) {
        isoMillisFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return isoMillisFormat.parse(isoTime);
        } catch (Exception ignored) { }

        isoFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return isoFormat.parse(isoTime);
        } catch (Exception ignored) { }

        dateOnlyFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return dateOnlyFormat.parse(isoTime);
        } catch (Exception ignored) { }

        Log.e("app-DateUtility", "Date not parsed : " + isoTime);
        return null;
    }

    public static String formatIso(Date date) {
        isoMillisFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return isoMillisFormat.format(date);
    }

    public static String toIsoTimestamp(String dateString) {
        // Parses in the default zone and prints in GMT; an unparseable string gives an empty
        // string rather than null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(dateString);
            return DateUtils.formatIso(d);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String formatDateOnly(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static String formatTime(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        // Prints a 12-hour clock with an AM/PM marker in the default zone; callers must pass a
        // string parseDate can read.
        return simpleDateFormat.format(parseDate(date));
    }

    public static String normalizeDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = parseDate(date);
        if(d == null)
            return "";
        // The day is taken in the default zone although parsing used GMT, so a late-evening GMT
        // time can come out as the next day east of GMT.
        return simpleDateFormat.format(d);
    }

    /**
     * Return the ISO timestamp representing the "end of the day" for the
     * specified date.  End of the day means having the time reset to 23:59:59.
     * If date is null, current day is used
     * @return String in ISO date format
     */
    public static String endOfDay(Date date) {
        if(date == null)
            date = new Date();

        final Calendar c = new GregorianCalendar();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 0);
        return formatIso(c.getTime());
    }
}
