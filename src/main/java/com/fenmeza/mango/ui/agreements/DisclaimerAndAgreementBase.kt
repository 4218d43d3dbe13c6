package com.fenmeza.mango.ui.agreements

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.constants.Constants
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.ui.entry.EntryController
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.AppUtils

/**
 * Activity twin of DisclaimerAndAgreementBaseFragment: the same must-agree and error dialogs, both of which can end
 * in logout through EntryController. Started with the finish_with_result extra, the activity returns a result
 * instead: declining or an error finishes it with RESULT_CANCELED.
 */
open class DisclaimerAndAgreementBase : AppCompatActivity() {

    @JvmField
    protected var finishWithResult = false
    private val progressDialog by lazy { AppUtils.createProgressDialog(this) }
    private var progressShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it applies; tablets keep their declared theme.
        if (!ApplicationContextProvider.getInstance().isTablet) setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        finishWithResult = intent.getBooleanExtra(Constants.FINISH_WITH_RESULT, false)
    }

    override fun onDestroy() {
        hideProgress()
        super.onDestroy()
    }

    /** Shows the progress dialog once, however often it is asked for before hideProgress. */
    fun showProgress() {
        if (!progressShown) {
            progressShown = true
            progressDialog.show()
        }
    }

    fun hideProgress() {
        if (progressShown) {
            progressShown = false
            progressDialog.dismiss()
        }
    }

    /** OK returns to the screen; cancel (listener told false) logs out. */
    protected fun showMustAgreeOrExitWarning(title: String, message: String, listener: ISuccessListener<Boolean>?) {
        VVDialog.displayOkCancel(this, title, message, ISuccessListener { success ->
            listener?.onSuccess(success)
            if (!success) logout()
        })
    }

    protected fun showError(title: String, message: String) {
        VVDialog.displayOk(this, title, message, ISuccessListener { finishCancelledOrLogout() })
    }

    protected fun startNextActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }

    protected fun finishCancelledOrLogout() {
        if (finishWithResult) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            logout()
        }
    }

    private fun logout() {
        hideProgress()
        EntryController.logout(this)
    }
}
