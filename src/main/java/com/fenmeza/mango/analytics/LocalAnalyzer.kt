/*
 * Implements IAnalyzer by writing every call to the debug log instead of sending it anywhere. Each
 * override formats its arguments into one line and passes it to logEvent, which tags it with the
 * class's simple name. Context parameters are accepted but never read. Map payloads are serialized
 * through the toJson extension, and a null map shows as "null" in the text because the safe call
 * yields null inside the string template. isEnabled always reports false.
 */
package com.fenmeza.mango.analytics

import android.app.Application
import android.content.Context
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.utils.extensions.Any.toJson
import java.math.BigDecimal

class LocalAnalyzer : IAnalyzer {
    companion object {
        /**
         * Resolves to the class's simple name, so every line from this analyzer shares the tag
         * LocalAnalyzer.
         */
        private val TAG = LocalAnalyzer::class.java.simpleName
    }

    override fun isEnabled(): Boolean = false

    /**
     * Single funnel for all output; changing the log level or destination here changes it for
     * every override at once.
     */
    private fun logEvent(logMessage: String?) {
        VVLog.d(TAG, logMessage)
    }

    override fun activateApp(application: Application?) {
        logEvent("activateApp")
    }

    override fun logCustomEvent(context: Context?, customEventType: CustomEventType?, data: Map<String, String>?) {
        logEvent("logCustomEvent customEventType=$customEventType data=${(data?.toJson())}")
    }

    override fun logCustomEvent(context: Context?, customEventType: String?, data: Map<String, String>?) {
        logEvent("logCustomEvent customEventType=$customEventType data=${(data?.toJson())}")
    }

    override fun logCreateAccount(context: Context?, success: Boolean, data: String?) {
        logEvent("logCreateAccount success=$success data=$data")
    }

    override fun logLogin(context: Context?, success: Boolean, errorDescription: String?, email: String?) {
        logEvent("logLogin success=$success error=$errorDescription email=$email")
    }

    override fun logSubscriptionPurchase(context: Context?,
                                         price: BigDecimal?,
                                         currency: String?,
                                         success: Boolean,
                                         tier: String?,
                                         itemId: String?) {
        logEvent("logSubscriptionPurchase price=$price currency=$currency success=$success tier=$tier itemId=$itemId")
    }

    override fun logPurchaseAutoConvertTrial(context: Context?, tier: String?, itemId: String?) {
        logEvent("logPurchaseAutoConvertTrial tier=$tier itemId=$itemId")
    }

    override fun logNonAutoConvertTrialGiven(context: Context?, data: Map<String, String>?) {
        logEvent("logNonAutoConvertTrialGiven data=${(data?.toJson())}")
    }

    override fun logContentView(context: Context?, contentViewType: ContentViewType?, content: String?) {
        // Here the content string, not a map, goes through toJson, so its logged form is whatever
        // that extension produces for a String.
        logEvent("logContentView contentViewType=$contentViewType content=${(content?.toJson())}")
    }

    override fun logContentViewWithData(context: Context?, contentViewType: ContentViewType?, data: Map<String, String>?) {
        logEvent("logContentViewWithData contentViewType=$contentViewType data=${(data?.toJson())}")
    }

    override fun setUserInfo() {
        logEvent("setUserInfo")
    }

    override fun userLoggedOut() {
        logEvent("userLoggedOut")
    }
}
