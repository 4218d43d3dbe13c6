/*
 * Shows the special-offer intro page in a web view, picking its URL and display options from
 * values held by AutoNavigationCoordinator, with remote config as the fallback for the URL.
 * getArgs reads the navigation arguments, sets the inherited url and options, logs analytics for
 * the chosen flow, and for the Ineligible flow clears the coordinator afterwards. Both a back
 * press and the page's JavaScript result callback end in continueAfterSpecialOffer, which passes
 * the stored flow to EntryController. specialOfferFlow must therefore be set in getArgs before
 * either exit path runs.
 */
package com.fenmeza.mango.ui.web

import android.os.Bundle
import android.webkit.JavascriptInterface

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment

import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.ui.entry.EntryController
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.utils.RemoteConfigData
import com.fenmeza.mango.utils.RemoteConfigDataManager

class IntroSpecialOfferWebFragment : WebFragment() {

    /**
     * Set only when arguments are present; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var specialOfferFlow: SpecialOfferFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.toggleBottomNavigationView(false)
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // The callback is removed first so this handler runs only once and later back presses
        // reach the dispatcher's other handlers.
        callback.remove()
        continueAfterSpecialOffer()
    }

    override fun getArgs() {
        super.getArgs()
        arguments?.let {
            val args = IntroSpecialOfferWebFragmentArgs.fromBundle(it)
            specialOfferFlow = args.specialOfferFlow
            // The coordinator's value wins; ifEmpty falls back to remote config only when the
            // coordinator returns an empty string.
            val welcomeUrl = AutoNavigationCoordinator.getInstance().getValue(KEY_WELCOME_URL).ifEmpty {
                RemoteConfigDataManager.getString(RemoteConfigData.specialOfferWelcomeUrl)
            }
            val ineligibleUrl = AutoNavigationCoordinator.getInstance().getValue(KEY_INELIGIBLE_URL).ifEmpty {
                RemoteConfigDataManager.getString(RemoteConfigData.specialOfferIneligibleUrl)
            }
            // Welcome loads welcomeUrl; any other flow loads the ineligible URL.
            url = if (specialOfferFlow == SpecialOfferFlow.Welcome) welcomeUrl else ineligibleUrl

            html = null

            // Each option overrides the inherited default only when the coordinator holds a
            // non-empty value; the match ignores case, so "TRUE" gives true and any other text
            // such as "yes" gives false.
            val useCloseButtonParam = AutoNavigationCoordinator.getInstance().getValue("useCloseButton", false)
            if (useCloseButtonParam.isNotEmpty()) {
                useCloseButton = useCloseButtonParam.equals("true", true)
            }

            val hideSearchParam = AutoNavigationCoordinator.getInstance().getValue("hideSearch", false)
            if (hideSearchParam.isNotEmpty()) {
                hideSearch = hideSearchParam.equals("true", true)
            }

            // Params and headers are replaced only when present, parsed from the raw string by
            // getPairs.
            val paramsValue = AutoNavigationCoordinator.getInstance().getValue("params", false)
            if (paramsValue.isNotEmpty()) {
                params = getPairs(paramsValue)
            }

            val headersValue = AutoNavigationCoordinator.getInstance().getValue("headers", false)
            if (headersValue.isNotEmpty()) {
                headers = getPairs(headersValue)
            }

            val includeBearerTokenParam = AutoNavigationCoordinator.getInstance().getValue("includeBearerToken", false)
            if (includeBearerTokenParam.isNotEmpty()) {
                includeBearerToken = includeBearerTokenParam.equals("true", true)
            }

            val autoNavigationData = AutoNavigationCoordinator.getInstance().autoNavigationData
            // Built after every override, so the event records the values actually used; the later
            // putAll lets coordinator entries overwrite keys with the same name.
            val eventData = mutableMapOf(
                EventParameter.UrlString.name to url,
                EventParameter.Params.name to params.toString(),
                EventParameter.Headers.name to headers.toString(),
                EventParameter.UseCloseButton.name to useCloseButton.toString(),
                EventParameter.HideSearch.name to hideSearch.toString(),
                EventParameter.IncludeBearerToken.name to includeBearerToken.toString()
            )
            eventData.putAll(autoNavigationData)

            val customEvent = if (specialOfferFlow == SpecialOfferFlow.Welcome)
                CustomEventType.SpecialOfferWelcomeScreen else CustomEventType.IneligibleSpecialOffer
            AnalyticsManager.getInstance().logCustomEvent(context, customEvent, eventData)
            // offerCode is looked up in the merged map, so it is null when no entry has that key.
            AnalyticsManager.getInstance().logCustomEventAppend(context, eventData["offerCode"], customEvent, eventData)

            // The reset comes after logging so the event still carries the coordinator's data; in
            // the Welcome flow the values are kept.
            if (specialOfferFlow == SpecialOfferFlow.Ineligible) {
                AutoNavigationCoordinator.getInstance().reset()
            }
        }
    }

    private fun continueAfterSpecialOffer() {
        // Does nothing once the fragment is detached and activity is null.
        activity?.let { activity -> EntryController.continueAfterSpecialOffer(activity, NavHostFragment.findNavController(this), specialOfferFlow) }
    }

    override fun getJavaScriptInterface(): WebViewJavascriptInterface {
        return IntroSpecialOfferWebJavascriptBridge(this)
    }

    class IntroSpecialOfferWebJavascriptBridge(private val specialOfferFragment: IntroSpecialOfferWebFragment) :
        WebViewJavascriptBridge(specialOfferFragment) {

        @JavascriptInterface
        override fun onVVResult(result: String?) {
            // JavaScript interface methods run off the main thread, so navigation is posted to the
            // UI thread; the result string is ignored.
            specialOfferFragment.activity?.runOnUiThread { specialOfferFragment.continueAfterSpecialOffer() }
        }
    }

    companion object {
        /**
         * Keys for the coordinator values that override the remote-config URLs.
         */
        const val KEY_WELCOME_URL = "welcomeUrl"
        const val KEY_INELIGIBLE_URL = "ineligibleUrl"
    }

}
