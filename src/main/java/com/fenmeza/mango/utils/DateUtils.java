/*
 * Formats and parses dates with SimpleDateFormat in the device's default locale and time zone,
 * creating a new formatter on each call.
 */
package com.fenmeza.mango.utils;

import com.fenmeza.mango.services.support.DateParser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getLastRunDate() {
        // Output is a month abbreviation, day and year, a literal hyphen, then 12-hour time with
        // AM/PM.
        return new SimpleDateFormat("MMM dd, yyyy '-' hh:mm a").format(new Date());
    }

    public static Date getPerformanceChartDate(String date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date result = null;
        try {
            // The pattern has no zone, so the text is read in the default time zone; unparsable
            // text prints a stack trace and returns null.
            result = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getPurchaseDate(String purchaseDate) {
        return new SimpleDateFormat("MMM dd, yyyy").format(DateParser.parseDate(purchaseDate));
    }

    public static String getDateTimeString(Date date) {
        return new SimpleDateFormat("hh:mm a").format(date);
    }

    public static String getSimpleDateTimeString(Date date) {
        // Uses 24-hour time and omits the year.
        return new SimpleDateFormat("MM-dd HH:mm:ss").format(date);
    }
}
