/*
 * Adapts the app's analytics interface to Firebase by building a Bundle of string parameters for
 * each event and passing it through logEvent. logEvent cuts event names and keys to 40 characters
 * with letters and digits only, and cuts values to 100 characters. activateApp must set the
 * FirebaseAnalytics instance before any log call, while setUserInfo and userLoggedOut create it on
 * demand from the application context. Content and failed-purchase events add the current region
 * from UserPreferences. setUserInfo copies the user and product claim details into Crashlytics
 * keys and Analytics user properties.
 */
package com.fenmeza.mango.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.UserPreferences
import java.math.BigDecimal

/** Analytics manager that sends the analytics to Firebase */
class FirebaseAnalyzer : IAnalyzer {
    /**
     * logEvent reads this without an initialization check, so logging before activateApp (or
     * setUserInfo/userLoggedOut) throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Event names and keys are cut to 40 characters and values to 100. The regex matches any
     * character outside ASCII letters and digits.
     */
    private companion object {
        const val eventNameAndParameterKeyLimit = 40
        const val parameterValueLimit = 100
        val notAlphaNumericRegex = Regex("[^0-9a-zA-Z]")
    }

    /**
     * Every logging method ends here. The name and each parameter are cleaned before the call to
     * Firebase, for example "my-event name" becomes "my_event_name".
     */
    private fun logEvent(eventName: String, parameters: Bundle) {
        // Limit the length of and escape this event name or key.
        val trimmedEventName =
            restrictString(eventName, eventNameAndParameterKeyLimit, true) ?: return
        val cleanParameters = restrictKeyValues(parameters)
        firebaseAnalytics.logEvent(trimmedEventName, cleanParameters)
    }

    private fun restrictKeyValues(parameters: Bundle): Bundle {
        // Limit the length and escape each key and value
        val cleanParameters = Bundle()
        // The loop reads values with getString, so a non-string entry comes through as null and is
        // stored with a null value. Keys that clean to the same string, such as "a-b" and "a b",
        // collapse into one entry, and the last one visited wins.
        for (key in parameters.keySet()) {
            val value = parameters.getString(key)
            cleanParameters.putString(
                restrictString(key, eventNameAndParameterKeyLimit, true),
                restrictString(value, parameterValueLimit, false),
            )
        }
        return cleanParameters
    }

    private fun restrictString(
        str: String?,
        characterLimit: Int,
        isAlphaNumeric: Boolean
    ): String? {
        // Null and empty input are returned unchanged, which also keeps the strResult[0] check
        // below from indexing an empty string.
        if (str.isNullOrEmpty()) return str

        // Trim to length
        var strResult = str.take(characterLimit)

        // Make all non-alphanumeric characters underscores
        if (isAlphaNumeric) {
            strResult = strResult.replace(notAlphaNumericRegex, "_")

            // Cannot start a key with an underscore
            if (strResult[0] == '_') {
                // At this point the first underscore is the one at index 0, so "-start" goes from
                // "_start" to "Xstart" and "__a" becomes "X_a".
                strResult = strResult.replaceFirst("_", "X")
            }
        }
        return strResult
    }

    override fun activateApp(application: Application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    }

    /**
     * The enum constant's name becomes the event name, which then goes through the same cleaning
     * as a plain string.
     */
    override fun logCustomEvent(
        context: Context,
        customEventType: CustomEventType,
        data: Map<String, String>?
    ) = logCustomEvent(context, customEventType.name, data)

    /**
     * A null map still logs the event, just with no parameters.
     */
    override fun logCustomEvent(context: Context, customEventType: String, data: Map<String, String>?) {
        val parameters = Bundle()
        data?.forEach {
            parameters.putString(it.key, it.value)
        }
        logEvent(customEventType, parameters)
    }

    /**
     * A success logs the standard sign-up event with the method set to data or "Unknown". A
     * failure logs the custom "CreateAccountFailed" event, with data or "None" under the Data key.
     */
    override fun logCreateAccount(context: Context, success: Boolean, data: String?) {
        val parameters = Bundle()
        if (success) {
            val accountType = if (data.isNullOrEmpty()) "Unknown" else data
            parameters.putString(FirebaseAnalytics.Param.METHOD, accountType)
            logEvent(FirebaseAnalytics.Event.SIGN_UP, parameters)
        } else {
            val dataDescription = if (data.isNullOrEmpty()) "None" else data
            parameters.putString(EventParameter.Data.name, dataDescription)
            logEvent("CreateAccountFailed", parameters)
        }
    }

    /**
     * A success sends the username, or "None", and an Error value that defaults to "No error". A
     * failure sends only the error, which defaults to "Unknown".
     */
    override fun logLogin(context: Context, success: Boolean, errorDescription: String?, username: String?) {
        val parameters = Bundle()
        if (success) {
            val usernameData = if (username.isNullOrEmpty()) "None" else username
            parameters.putString(EventParameter.Username.name, usernameData)
            val errorDescriptionData =
                if (errorDescription.isNullOrEmpty()) "No error" else errorDescription
            parameters.putString(EventParameter.Error.name, errorDescriptionData)
            logEvent(FirebaseAnalytics.Event.LOGIN, parameters)
        } else {
            val errorDescriptionData =
                if (errorDescription.isNullOrEmpty()) "Unknown" else errorDescription
            parameters.putString(EventParameter.Error.name, errorDescriptionData)
            logEvent("LoginFailed", parameters)
        }
    }

    override fun logSubscriptionPurchase(
        context: Context,
        price: BigDecimal,
        currency: String,
        success: Boolean,
        tier: String,
        itemId: String
    ) {
        // Only a failed purchase produces an event, and a successful call logs nothing here.
        if (!success) {
            val parameters = Bundle()
            parameters.putString(FirebaseAnalytics.Param.CONTENT_TYPE, tier)
            parameters.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            // A missing region and a region with an empty name both become "N/A".
            val regionName = UserPreferences.getInstance().currentRegion?.let{
                if (it.name.isNotEmpty()) it.name else "N/A"} ?: "N/A"
            parameters.putString(EventParameter.Region.name, regionName)
            logEvent("PurchaseFailed", parameters)
        }
    }

    /**
     * Null or empty tier and item id are sent as "Unknown" through the enum overload of
     * logCustomEvent.
     */
    override fun logPurchaseAutoConvertTrial(context: Context, tier: String?, itemId: String?) {
        val purchaseTier = if (tier.isNullOrEmpty()) "Unknown" else tier
        val purchaseItemId = if (itemId.isNullOrEmpty()) "Unknown" else itemId
        logCustomEvent(
            context,
            CustomEventType.AutoConvertOfferPurchaseComplete,
            hashMapOf<String, String>(EventParameter.Tier.name to purchaseTier, EventParameter.ItemId.name to purchaseItemId),
        )
    }

    override fun logNonAutoConvertTrialGiven(context: Context, data: Map<String, String>) {
        logCustomEvent(context, CustomEventType.NonAutoConvertTrialGiven, data)
    }

    override fun logContentView(
        context: Context,
        contentViewType: ContentViewType,
        content: String?,
    ) {
        val parameters = Bundle()
        parameters.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentViewType.name)
        // ITEM_ID is added only when content is non-null. Region is added only when a region is
        // set, even if its name is empty.
        content?.let { parameters.putString(FirebaseAnalytics.Param.ITEM_ID, it) }

        val region = UserPreferences.getInstance().currentRegion
        region?.let { parameters.putString(EventParameter.Region.name, it.name) }

        logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, parameters)
    }

    override fun logContentViewWithData(
        context: Context,
        contentViewType: ContentViewType,
        data: Map<String, String>?,
    ) {
        val parameters = Bundle()
        parameters.putString(
            FirebaseAnalytics.Param.CONTENT_TYPE,
            contentViewType.name
        )
        // The data entries are written after CONTENT_TYPE, so a data key equal to that key
        // replaces the content view type.
        data?.forEach {
            parameters.putString(it.key, it.value)
        }

        val region = UserPreferences.getInstance().currentRegion
        region?.let { parameters.putString(EventParameter.Region.name, it.name) }

        logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, parameters)
    }

    /**
     * Reads the current user and product claim from the preference singletons and pushes them to
     * both Firebase services. When there is no product claim, each field falls back to "", "false"
     * or "0".
     */
    override fun setUserInfo() {
        if (!this::firebaseAnalytics.isInitialized) {
            firebaseAnalytics =
                FirebaseAnalytics.getInstance(ApplicationContextProvider.getInstance().applicationContext)
        }

        val username = AppPreferences.getInstance().lastAuthenticatedUserName

        // Firebase Crashlytics
        FirebaseCrashlytics.getInstance().setUserId(username.ifEmpty { "Unknown" })
        FirebaseCrashlytics.getInstance().setCustomKey("UserID", UserPreferences.getInstance().currentUserId)

        val productCard = UserPreferences.getInstance().currentProductAccessClaim
        FirebaseCrashlytics.getInstance().setCustomKey("Tier", productCard?.productTier?.toString() ?: "")

        // Firebase Analytics
        firebaseAnalytics.setUserId(username)
        firebaseAnalytics.setUserProperty("Username", username)
        firebaseAnalytics.setUserProperty("UserID", UserPreferences.getInstance().currentUserId.toString())
        firebaseAnalytics.setUserProperty("Tier", productCard?.productTier?.toString() ?: "")
        firebaseAnalytics.setUserProperty("DataFeed", productCard?.dataFeedType?.toString() ?: "")
        firebaseAnalytics.setUserProperty("isAutoTrial", productCard?.isAutoConvertTrial?.toString() ?: "false")
        firebaseAnalytics.setUserProperty("isNonAutoTrial", productCard?.isTrial?.toString() ?: "false")
        firebaseAnalytics.setUserProperty("DaysToTrialExpiry", productCard?.daysToTrialExpiration?.toString() ?: "0")
        firebaseAnalytics.setUserProperty("Region", UserPreferences.getInstance().currentRegion?.name ?: "")
        firebaseAnalytics.setUserProperty("isLoggedIn", UserPreferences.getInstance().isUserLoggedIn.toString())
    }

    /**
     * Only the isLoggedIn property is reset, and the id and other user properties set by
     * setUserInfo keep their last values.
     */
    override fun userLoggedOut() {
        if (!this::firebaseAnalytics.isInitialized) {
            firebaseAnalytics =
                FirebaseAnalytics.getInstance(ApplicationContextProvider.getInstance().applicationContext)
        }

        // Firebase Analytics
        firebaseAnalytics.setUserProperty("isLoggedIn", "false")
    }
}
