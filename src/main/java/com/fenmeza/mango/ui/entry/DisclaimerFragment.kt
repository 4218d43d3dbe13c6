/*
 * Shows a disclaimer passed as HTML in the DISCLAIMER_TEXT argument, with Cancel and I Agree
 * buttons. Agreeing hands the host activity to EntryController.continueAfterDisclaimerAgreed.
 * Cancelling, or pressing back, shows a warning that the user must agree or exit, with the app
 * label filled into the message. A missing or empty disclaimer shows an error instead. The
 * lateinit views are bound in onViewCreated, so every other method assumes that step has already
 * run.
 */
package com.fenmeza.mango.ui.entry

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.core.text.HtmlCompat
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.CustomEventType

class DisclaimerFragment : DisclaimerAndAgreementBaseFragment(), OnBackPressedHandler {
    private lateinit var disclaimerView: TextView
    private lateinit var cancelButton: TextView
    private lateinit var iAgreeButton: TextView
    private lateinit var controls: LinearLayout
    private lateinit var grid: LinearLayout

    companion object {
        val TAG: String = DisclaimerFragment::class.java.simpleName
        const val DISCLAIMER_TEXT = "DISCLAIMER_TEXT"
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_disclaimer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disclaimerView = view.findViewById(R.id.disclaimerTextView)
        cancelButton = view.findViewById(R.id.disclaimerCancel)
        iAgreeButton = view.findViewById(R.id.disclaimerIAgree)
        controls = view.findViewById(R.id.disclaimerControls)
        grid = view.findViewById(R.id.disclaimerGrid)

        // Without a movement method, links in the HTML text would be drawn but would not respond
        // to taps.
        disclaimerView.setMovementMethod(LinkMovementMethod())

        cancelButton.setOnClickListener(View.OnClickListener { userAgreedToDisclaimer(false) })

        iAgreeButton.setOnClickListener(View.OnClickListener { userAgreedToDisclaimer(true) })

        // A missing argument becomes an empty string, so a missing value and an empty one both
        // reach showError.
        var disclaimerString = arguments?.getString(DISCLAIMER_TEXT)
        if (disclaimerString == null) {
            disclaimerString = ""
        }
        if (disclaimerString.length > 0) {
            this.showDisclaimer(disclaimerString)
        } else {
            showError()
        }
    }

    /**
     * Always returns true, so back is reported as handled and never leaves this screen; the user
     * sees the warning instead.
     */
    override fun onBackPressed(): Boolean {
        showMustAgreeOrExitWarning()
        return true
    }

    private fun showDisclaimer(disclaimer: String) {
        // Nothing else in this fragment makes the controls and grid visible, so the error path
        // leaves them as the layout defines them.
        controls.visibility = View.VISIBLE
        grid.visibility = View.VISIBLE
        disclaimerView.text = HtmlCompat.fromHtml(disclaimer, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun showMustAgreeOrExitWarning() {
        val title = getString(R.string.disclaimer_cancel_title)
        var message = getString(R.string.disclaimer_cancel_message_format)
        // Only when the application info and package manager can be reached is the app label
        // formatted into the message; otherwise the resource string is used as it is.
        if (context?.applicationInfo != null && context?.packageManager != null){
            message = String.format(
                message,
                context?.applicationInfo?.loadLabel(context!!.packageManager).toString()
            )
        }
        showMustAgreeOrExitWarning(title, message, CustomEventType.DisclaimerCancelled)
    }

    fun showError() {
        val title = getString(R.string.disclaimer_error_title)
        val message = getString(R.string.disclaimer_error_message)

        this.showError(title, message)
    }

    /**
     * Agreeing continues only while the fragment is attached to an activity; if it is detached,
     * the tap does nothing.
     */
    private fun userAgreedToDisclaimer(hasAgreed: Boolean) {
        if (hasAgreed) {
            activity?.let { activity ->
                EntryController.continueAfterDisclaimerAgreed(activity)
            }
        } else {
            showMustAgreeOrExitWarning()
        }
    }

}
