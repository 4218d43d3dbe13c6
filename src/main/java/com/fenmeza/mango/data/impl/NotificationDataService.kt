/*
 * Wraps one NotificationService to send the push token and to read and write marketing and alert
 * notification settings. Reading chains two service calls and combines their data into a single
 * NotificationSettings. Writing marketing settings drops the data the service returns and reports
 * only success. Writing alert settings and sending the push token pass straight through, and every
 * method reports through the caller's listeners.
 */
package com.fenmeza.mango.data.impl

import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.alerts.AlertNotificationSettingsData
import com.fenmeza.mango.data.models.alerts.MarketingNotificationSettingsData
import com.fenmeza.mango.models.NotificationSettings
import com.fenmeza.mango.services.impl.NotificationService

class NotificationDataService private constructor(private val notificationService: NotificationService) : BaseDataService(listOf(notificationService)) {

    constructor(viewTag: Any) : this(NotificationService(viewTag))

    fun sendPushToken(pushToken:String, successListener: ISuccessListener<Void?>, errorListener: IErrorListener){
        notificationService.sendPushToken(pushToken, successListener, errorListener)
    }

    // Loads marketing settings first, then alert settings, and merges both into one result
    fun getNotificationSettings(successListener: ISuccessListener<NotificationSettings>, errorListener: IErrorListener){
        notificationService.getMarketingNotificationSettings(object: ISuccessListener<MarketingNotificationSettingsData> {
            override fun onSuccess(marketingData: MarketingNotificationSettingsData) {
                // The alert request starts only after the marketing settings arrive, so a
                // marketing failure means it is never made. Both calls share errorListener, so the
                // caller cannot tell which one failed.
                notificationService.getAlertNotificationSettings(object: ISuccessListener<AlertNotificationSettingsData> {
                    override fun onSuccess(alertData: AlertNotificationSettingsData) {
                        // The first three values come from the marketing data and the last five
                        // from the alert data, in the order the NotificationSettings constructor
                        // takes them.
                        successListener.onSuccess(NotificationSettings(marketingData.allowMarketing, marketingData.allowWatchlists, marketingData.allowStock,
                                                                 alertData.roboTraderEnabled, alertData.customStockEnabled, alertData.tradeNOWEnabled, alertData.portfolioEnabled, alertData.watchDogEnabled))
                    }
                }, errorListener)
            }
        }, errorListener)
    }

    fun setMarketingNotificationSettings(general: Boolean, watchlist: Boolean, stock: Boolean, successListener: ISuccessListener<Void?>, errorListener: IErrorListener) {
        notificationService.setMarketingNotificationSettings(general, watchlist, stock, object: ISuccessListener<MarketingNotificationSettingsData> {
            override fun onSuccess(data: MarketingNotificationSettingsData) {
                // The returned settings data is discarded and the caller gets null, which matches
                // its Void? listener.
                successListener.onSuccess(null)
            }
        }, errorListener)
    }

    fun setAlertNotificationSettings(recommendation: Boolean, stockCross: Boolean, tradeNOW: Boolean, portfolio: Boolean, watchdog: Boolean, successListener: ISuccessListener<Void?>, errorListener: IErrorListener) {
        notificationService.setAlertNotificationSettings(recommendation, stockCross, tradeNOW, portfolio, watchdog, successListener, errorListener)
    }
}
