package com.fenmeza.mango.ui.widgets

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager

class VVProgressDialog : ProgressDialog {
    /**
     * Counts outstanding show() calls; only the call that brings the count to exactly one actually
     * displays the dialog.
     */
    private var showingCount = 0
    constructor(context: Context): super(context) { viewSetup(context, null) }
    constructor(context: Context, cancelHandler: Handler): super(context) { viewSetup(context, cancelHandler) }
    /** Listen to calls to show/hide to ensure this only gets shown once until explicitly dismissed  */
    override fun show() {
        showingCount++
        if (showingCount != 1){
            return
        }
        displayProgressDialog(true)
    }
    /** Listen to calls to show/hide to ensure this only gets shown once until explicitly dismissed  */
    override fun dismiss() {
        // Resetting the count lets a later show() display the dialog again.
        showingCount = 0
        displayProgressDialog(false)
    }
    private fun viewSetup(context: Context, cancelHandler: Handler?) {
        if(context is Activity) setOwnerActivity(context)
        // The show() here is always paired with the dismiss() in finally, so the count is back to
        // zero when construction ends, even if setup throws.
        try {
            /** viewSetup() can trigger multiple show calls, all of which need matching dismiss  */
            show()
            if(cancelHandler != null) {
                setCancelable(true) // user can press the back button to cancel
                // Returning false leaves the key to the dialog's own handling, so back both
                // notifies the handler and cancels the dialog.
                setOnKeyListener(DialogInterface.OnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                    if(keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                        Log.d("AppUtils", "KEYCODE_BACK")
                        val cancelMessage = Message()
                        // A what of -1 marks this message as the back-key cancel.
                        cancelMessage.what = -1
                        cancelHandler.sendMessage(cancelMessage)
                    }
                    false
                })
            } else setCancelable(false) // user can't cancel
            val window = window
            if(window != null) {
                // A transparent window background leaves only the custom layout visible.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setContentView(R.layout.progress_dialog)
        } catch(e: Exception) {
            Log.e(TAG, "Error during viewSetup", e)
            AnalyticsManager.getInstance().logException(context, "$TAG:viewSetup", e)
        } finally {
            /** when showing()'d here for viewSetup, ensure APPROPRIATE state  */
            dismiss()
        }
    }
    private fun displayProgressDialog(showDialog: Boolean) {
        var _context = context
        // Themed contexts wrap the activity; one level is unwrapped so the Activity check below
        // can see it.
        if(_context is ContextThemeWrapper) _context = _context.baseContext
        val contextIsActivity = _context is Activity
        // nothing to toggle while the hosting activity is finishing or there is no activity at all
        if(contextIsActivity && (_context as Activity).isFinishing) return
        if(!contextIsActivity && ownerActivity == null) return
        // The owner set in viewSetup is checked as well, since the context itself may not be the
        // activity.
        ownerActivity?.let { if(it.isFinishing) return }
        // Failures to show or hide are logged and reported, never thrown to the caller.
        try {
            if(showDialog) super.show()
            else super.dismiss()
        } catch(e: Exception) {
            Log.e(TAG, "Failed to toggle ProgressDialog", e)
            AnalyticsManager.getInstance().logException(context, "$TAG:displayProgressDialog", e)
        }
    }
    companion object {
        private val TAG = VVProgressDialog::class.java.simpleName
    }
}
