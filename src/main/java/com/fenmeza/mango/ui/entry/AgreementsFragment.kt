/*
 * Shows an agreements page in a WebView, loading the URL passed in the fragment arguments, and
 * checks the URL of each finished page load. A URL containing "complete" logs the signing and
 * hands control to EntryController to continue, while one containing "cancel" reloads the
 * agreements URL and shows the must-agree warning. Any other finished page sets the title and logs
 * the display once. Back presses step through WebView history first and warn once none is left; a
 * missing URL shows the error dialog instead.
 */
package com.fenmeza.mango.ui.entry

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.ui.web.FenmeZaWebViewClient
import java.util.Locale

class AgreementsFragment : DisclaimerAndAgreementBaseFragment(), OnBackPressedHandler {

    /**
     * Ensures the AgreementsDisplayed event is logged only on the first qualifying page load, not
     * again on later pages or reloads.
     */
    private var isLogged = false
    private var isUK = false
    private lateinit var agreementsUrl: String

    private lateinit var title: TextView
    private lateinit var agreementsWebView: WebView
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_agreements, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty string, which onViewCreated turns into the error
        // dialog instead of a load.
        agreementsUrl = arguments?.getString(AGREEMENTS_URL) ?: ""
        agreementsWebView = view.findViewById(R.id.agreements_webview)
        title = view.findViewById(R.id.tvTitle)
        progressBar = view.findViewById(R.id.progressBar)

        // Must run before showAgreements so the client is in place when the first page finishes.
        initializeAgreements()

        if(agreementsUrl.isNotEmpty()) showAgreements(agreementsUrl)
        else showError()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        agreementsWebView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed(): Boolean {
        if(agreementsWebView.canGoBack()) {
            agreementsWebView.goBack()
        } else {
            showMustAgreeOrExitWarning()
        }
        // Always true, so this fragment consumes every back press and the host never handles it.
        return true
    }

    private fun initializeAgreements() {
        agreementsWebView.settings.javaScriptEnabled = true

        agreementsWebView.webViewClient = object : FenmeZaWebViewClient(progressBar) {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)

                // Context is null once the fragment is detached, so late callbacks do nothing.
                if(context != null && url != null &&
                        !checkUrlForCompletedOrCancelled(context as Context, url)) {
                    title.text = getString(R.string.sign_agreements)

                    if(!isLogged) {
                        AnalyticsManager.getInstance().logContentView(context, ContentViewType.AgreementsDisplayed, null)
                        isLogged = true
                    }
                }
            }
        }
    }

    /**
     * Substring matches are case-insensitive, and "complete" is tested first, so a URL containing
     * both words counts as complete. A "cancel" URL still returns false, so the caller also sets
     * the title for it.
     */
    private fun checkUrlForCompletedOrCancelled(context: Context, url: String): Boolean {
        if(url.lowercase(Locale.US).contains("complete")) {
            AnalyticsManager.getInstance().logContentView(context, ContentViewType.AgreementsSigned, null)

            // Without an attached activity, signing is logged but navigation does not continue.
            if(activity != null) {
                EntryController.continueAfterAgreementsCompleted(activity as Activity, findNavController())
            }
            return true
        }

        if(url.lowercase(Locale.US).contains("cancel")) {
            showAgreements(agreementsUrl)
            showMustAgreeOrExitWarning()
        }

        if(url.lowercase(Locale.US).contains("vectorvestuk.aspx")) isUK = true
        return false
    }

    private fun showAgreements(agreementsUrl: String) {
        agreementsWebView.visibility = View.VISIBLE
        agreementsWebView.loadUrl(agreementsUrl)
    }

    fun showMustAgreeOrExitWarning() {
        val title = getString(R.string.agreements_cancel_title)
        var message = getString(R.string.agreements_cancel_message_format)

        // If any of these is missing, the message stays the raw format string without the app
        // name.
        if (context != null && context?.applicationInfo != null && context?.packageManager != null) {
            val applicationName = context?.applicationInfo?.loadLabel(context?.packageManager!!)
            message = message.format(applicationName.toString())
        }

        showMustAgreeOrExitWarning(title, message, CustomEventType.AgreementsCancelled)
    }

    private fun showError() {
        val title = getString(R.string.agreements_error_title)
        val message = getString(R.string.agreements_error_message)

        showError(title, message)
    }

    companion object {

        val TAG = AgreementsFragment::class.java.simpleName
        const val AGREEMENTS_URL = "AGREEMENTS_URL"
    }
}
