/*
 * Gives entry fragments two dialogs that can end the session. The warning logs the given custom
 * event and logs out only when its listener reports false. The error dialog logs out whatever the
 * listener reports.
 */
package com.fenmeza.mango.ui.entry

import android.app.Activity
import androidx.fragment.app.Fragment
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.CustomEventType
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.ui.widgets.VVDialog

open class DisclaimerAndAgreementBaseFragment : Fragment() {

    companion object {
        val TAG = DisclaimerAndAgreementBaseFragment::class.java.simpleName
    }

    protected fun showMustAgreeOrExitWarning(title: String, message: String, customEventType: CustomEventType) {
        VVDialog.displayOkCancel(context, title, message, object : ISuccessListener<Boolean> {
            override fun onSuccess(success: Boolean) {
                if (!success) {
                    AnalyticsManager.getInstance().logCustomEvent(context, customEventType, null)
                    logout()
                }
            }
        })
    }

    protected fun showError(title: String, message: String) {
        VVDialog.displayOk(context, title, message, object : ISuccessListener<Boolean> {
            // The success value is ignored, so dismissing the error always logs out.
            override fun onSuccess(success: Boolean) { logout() }
        })
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun logout() {
        if (activity != null)
            EntryController.logout(activity as Activity)
    }
}
