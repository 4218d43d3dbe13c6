/*
 * onCreate wires the WebView client, then asks AgreementsDataService for the agreements data and
 * branches on its answer. Each finished page address runs through checkUrlForCompletedOrCancelled,
 * which either starts completion or reloads the start page with a warning. agreementsUrl, isLogged
 * and completing are the shared state. agreementsUrl is set once the data arrives, and isLogged
 * limits the display event to one per activity. completing blocks a second completion request
 * while one is running or has succeeded.
 */
package com.fenmeza.mango.ui.agreements

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.data.impl.AgreementsDataService
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.ui.disclaimer.DisclaimerActivity
import com.fenmeza.mango.ui.web.FenmeZaWebViewClient
import java.util.Locale

/**
 * Activity twin of AgreementsFragment: fetches the agreements address for the current region and shows the page
 * until it reaches an address containing "complete" (signed) or "cancel" (declined). Signed, or with nothing to
 * sign, it records the agreement and then returns RESULT_OK (finish_with_result) or goes on to the disclaimer.
 */
class AgreementsActivity : DisclaimerAndAgreementBase() {

    private val viewTag = Any()
    private val agreementsDataService by lazy { AgreementsDataService(viewTag) }
    private var agreementsUrl = ""
    private var isLogged = false
    /**
     * Set on the first completion attempt and cleared only if it fails, so a repeated "complete"
     * page cannot send a second request.
     */
    private var completing = false

    private lateinit var title: TextView
    private lateinit var agreementsWebView: WebView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_agreements)
        agreementsWebView = findViewById(R.id.agreements_webview)
        title = findViewById(R.id.tvTitle)
        progressBar = findViewById(R.id.progressBar)

        agreementsWebView.settings.javaScriptEnabled = true
        agreementsWebView.webViewClient = object : FenmeZaWebViewClient(progressBar) {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // A cancel address also returns false, so after its reload and warning the title
                // is still set and the display event may still be logged.
                if (url != null && !checkUrlForCompletedOrCancelled(url)) {
                    title.text = getString(R.string.sign_agreements)
                    if (!isLogged) {
                        AnalyticsManager.getInstance().logContentView(this@AgreementsActivity, ContentViewType.AgreementsDisplayed, null)
                        isLogged = true
                    }
                }
            }
        }

        showProgress()
        agreementsDataService.getAgreements({ data ->
            hideProgress()
            // A null address becomes empty, which the branch below treats as an error.
            agreementsUrl = data.uriString ?: ""
            // Order matters: showAgreements false completes at once even if an address came back;
            // showAgreements true with an empty address shows the error.
            when {
                !data.showAgreements -> completeAgreements()
                agreementsUrl.isNotEmpty() -> showAgreements()
                else -> showError()
            }
        }, { showError() })
    }

    override fun onDestroy() {
        // Pending agreement requests are cancelled before the base class's onDestroy hides the
        // progress dialog.
        agreementsDataService.cancelAllRequests()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the page's history, and at its start asks the user to agree or exit.
        if (agreementsWebView.canGoBack()) agreementsWebView.goBack() else showMustAgreeOrExitWarning()
    }

    /** Completion is checked first, so an address holding both words counts as signed. */
    private fun checkUrlForCompletedOrCancelled(url: String): Boolean {
        // Lowercasing with Locale.US keeps the match independent of the device language, so
        // COMPLETE also counts.
        val lower = url.lowercase(Locale.US)
        if (lower.contains("complete")) {
            AnalyticsManager.getInstance().logContentView(this, ContentViewType.AgreementsSigned, null)
            completeAgreements()
            return true
        }
        if (lower.contains("cancel")) {
            // A cancel page sends the WebView back to the agreements start page before the
            // warning.
            showAgreements()
            showMustAgreeOrExitWarning()
        }
        return false
    }

    private fun showAgreements() {
        agreementsWebView.visibility = View.VISIBLE
        agreementsWebView.loadUrl(agreementsUrl)
    }

    private fun completeAgreements() {
        if (completing) return
        completing = true
        showProgress()
        agreementsDataService.completeFenmeZaAgreement({
            hideProgress()
            // In result mode the caller gets RESULT_OK, otherwise the disclaimer starts; finish
            // runs in both cases.
            if (finishWithResult) {
                setResult(RESULT_OK)
            } else {
                startNextActivity(DisclaimerActivity::class.java)
            }
            finish()
        }, {
            hideProgress()
            // Cleared so that a later complete page can try again.
            completing = false
            showError()
        })
    }

    private fun showMustAgreeOrExitWarning() {
        // In result mode no dialog is shown: declining ends the activity with RESULT_CANCELED at
        // once.
        if (finishWithResult) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val message = getString(R.string.agreements_cancel_message_format).format(applicationInfo.loadLabel(packageManager).toString())
        // This listener only logs a declined agreement; the base dialog itself logs out on
        // decline.
        showMustAgreeOrExitWarning(getString(R.string.agreements_cancel_title), message, ISuccessListener { agreed ->
            if (!agreed) AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.AgreementsCancelled, null)
        })
    }

    private fun showError() {
        hideProgress()
        // The base error dialog, once confirmed, finishes cancelled in result mode or logs out.
        showError(getString(R.string.agreements_error_title), getString(R.string.agreements_error_message))
    }
}
