/*
 * Holds one alert notice's content and read state, and formats its two private dates for display.
 * It builds a trigger message whose template depends on the market-close flag, and a relative
 * creation time from TimeUtils.
 */
package com.fenmeza.mango.models

import android.content.Context
import com.fenmeza.mango.R
import com.fenmeza.mango.utils.TimeUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AlertNotice(
    val noticeId: String,
    val noticeType: AlertNoticeType?,
    val noticeContext: AlertNoticeContext?,
    val shortMessage: String,
    val title: String,
    val messages: List<List<String>>,
    val iconUrl: String,
    val imageUrl: String,
    var isRead: Boolean,
    private val triggerDate: AlertNoticeTriggerDate,
    private val createdDate: Date?,
    val region: Region
) : Serializable{

    /**
     * Returns an empty string when marketTime is null. A null isMarketClose takes the date-only
     * branch, because only an explicit false selects the date-and-time template.
     */
    fun triggeredDateString(context: Context):String {
        return triggerDate.marketTime?.let{
            if (triggerDate.isMarketClose == false) {
                val standardDateAndTimeFormat = SimpleDateFormat("MMM d, yyyy, h:mm:ss a", Locale.US)
                context.getString(R.string.alert_detail_triggered_message,
                        standardDateAndTimeFormat.format(triggerDate.marketTime))
            } else {
                val outputMarketClosedDateFormatter = SimpleDateFormat("MMM d, yyyy", Locale.US)
                context.getString(R.string.alert_detail_market_closed_triggered_message,
                        outputMarketClosedDateFormatter.format(triggerDate.marketTime))
            }
        } ?: ""
    }

    fun generatedWhen(): String {
        // A missing creation date gives an empty string.
        return createdDate?.let {
            TimeUtils.getTimeAgo(it)
        } ?: ""
    }
}
