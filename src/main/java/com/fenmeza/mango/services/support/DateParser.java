package com.fenmeza.mango.services.support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Server dates are "yyyy-MM-dd'T'HH:mm:ss" with no zone; anything after the seconds (a fraction
 * or a zone letter) is ignored. A null or unreadable value gives null.
 */
public class DateParser {

    private static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final TimeZone EASTERN = TimeZone.getTimeZone("America/New_York");
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** Reads the value as device-local wall-clock time. */
    public static Date parseDate(String date) {
        return parse(date, TimeZone.getDefault());
    }

    /** Reads the value as UTC. */
    public static Date parseUTCDate(String date) {
        return parse(date, UTC);
    }

    /**
     * Reads the value as US/Eastern wall-clock time. Date.toString() text, which the streaming
     * manager passes when an update has no MarketTime, is read back as well.
     */
    public static Date parseEasternDateStringAndReturnLocalDate(String date) {
        Date result = parse(date, EASTERN);
        if (result == null && date != null) {
            try {
                result = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date);
            } catch (ParseException e) {
                result = null;
            }
        }
        return result;
    }

    /** Formats the date as device-local "yyyy-MM-dd'T'HH:mm:ss", the form the server reads. */
    public static String parseDateToString(Date date) {
        return date == null ? null : new SimpleDateFormat(FORMAT, Locale.US).format(date);
    }

    private static Date parse(String date, TimeZone zone) {
        if (date == null || date.length() < 19) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        format.setTimeZone(zone);
        format.setLenient(false);
        try {
            return format.parse(date.substring(0, 19));
        } catch (ParseException e) {
            return null;
        }
    }
}
