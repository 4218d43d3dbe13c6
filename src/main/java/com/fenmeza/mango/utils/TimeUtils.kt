/*
 * Formats durations for display: a subscription Period as its largest non-zero unit, and a past
 * Date as a relative English phrase such as "3 hours ago" or "2 weeks ago". The private constants
 * supply the millisecond units and the day thresholds that getTimeAgo uses.
 */
package com.fenmeza.mango.utils

import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic
import org.threeten.bp.Period

object TimeUtils
{
    private const val SECOND_MILLIS = 1000L
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS
    private const val WEEK = 7
    private const val DAYS_IN_MONTH = 30.43675
    private const val MONTH = 30
    private const val WEEKS_IN_YEAR = 52.2
    private const val YEAR = 365

    @JvmStatic
    fun subscriptionPeriod(period: Period): String {

        val result = arrayListOf<String>()
        // The when stops at its first match, so only the largest non-zero unit appears: one year
        // and two months gives "1 year", and a zero period gives an empty string.
        period.let {
            when {
                it.years > 0 -> result.add(if (it.years == 1) "1 year" else "${it.years} years")
                it.months > 0 -> result.add(if (it.months == 1) "1 month" else "${it.months} months")
                it.days > 0 -> result.add(if (it.days == 1) "1 day" else "${it.days} days")
            }
        }
        return result.joinToString(", ")
    }

    @JvmStatic
    fun getTimeAgo(date: Date): String {
        var time = date.time
        // Values below this bound are treated as seconds and scaled to milliseconds.
        if (time < 1000000000000L) {
            time *= SECOND_MILLIS
        }

        val calendar = Calendar.getInstance()
        val now = calendar.time.time
        // Future and non-positive times yield an empty string.
        if (time > now || time <= 0) {
            return ""
        }
        // TODO: localize
        val diff = now - time
        return when {
            diff < DAY_MILLIS -> when {
                diff < MINUTE_MILLIS -> "Just now"
                diff < 2 * MINUTE_MILLIS -> "1 minute ago"
                diff < HOUR_MILLIS -> "${diff / MINUTE_MILLIS} minutes ago"
                // Beyond two hours the count is truncated: 150 minutes gives 9,000,000 / 3,600,000
                // = 2, so "2 hours ago".
                diff < 2 * HOUR_MILLIS -> "1 hour ago"
                else -> "${diff / HOUR_MILLIS} hours ago"
            }
            else -> {
                // Counts calendar days between the two midnights; adding half a day before
                // dividing rounds the result, so a one-hour daylight-saving shift still yields
                // whole days.
                val today = Date(calendar.time.year,calendar.time.month,calendar.time.date) // Today (beginning of the day)
                val diffDay = Date(date.year,date.month,date.date)     // Event (beginning of the day)
                val combined = (today.time - diffDay.time + DAY_MILLIS / 2) / DAY_MILLIS

                // Thresholds are in days: 20 gives 20 / 7 = 2, so "2 weeks ago"; 45 gives "1 month
                // ago"; 400 gives "1 year ago".
                when {
                    combined < 2 -> "Yesterday"
                    combined < WEEK -> "$combined days ago"
                    combined < WEEK * 2 -> "1 week ago"
                    combined < DAYS_IN_MONTH -> "${combined/WEEK} weeks ago"
                    combined < MONTH * 2 -> "1 month ago"
                    combined < WEEK * WEEKS_IN_YEAR -> "${combined/MONTH} months ago"
                    combined < YEAR * 2 -> "1 year ago"
                    else -> "${combined/YEAR} years ago"
                }
            }
        }
    }

}
