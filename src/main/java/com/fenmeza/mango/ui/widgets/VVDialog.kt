package com.fenmeza.mango.ui.widgets

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.ui.dialog.DialogTitleView
import com.fenmeza.mango.ui.web.VVWebView

/**
 * Displays VV alert dialog (alert skin, title, message, callback)
 */
class VVDialog(context: Context) : AlertDialog.Builder(context) {
    companion object {
        private val TAG: String = VVDialog::class.java.simpleName

        /**
         * Display an alert with VV skin and single possible course of action
         * @param context Activity context where dialog message will be displayed
         * @param title Title of dialog
         * @param message Message of dialog
         * @param successListener Optional. ISuccessListener callback
         */
        @JvmOverloads
        fun displayOk(context: Context?, title: String, message: String, successListener: ISuccessListener<Boolean>? = null) {
            context?.let {
                // Check if context is Activity. If so, check if Activity isFinishing
                if (context !is Activity || !context.isFinishing) {
                    // The single OK button reports true; this path never reports false.
                    VVDialog(context).displayVVDialog(title, message, successListener, false)
                }
            }
        }

        /**
         * Display an alert with VV skin and two possible courses of action
         * @param context Activity context where dialog message will be displayed
         * @param title Title of dialog
         * @param message Message of dialog
         * @param successListener ISuccessListener callback
         *      Callback returns true boolean is positive button is selected.
         *      False boolean is returned if negative button is selected.
         */
        fun displayOkCancel(context: Context?, title: String, message: String, successListener: ISuccessListener<Boolean>) {
            context?.let {
                // Check if context is Activity. If so, check if Activity isFinishing
                if (context !is Activity || !context.isFinishing) {
                    VVDialog(context).displayVVDialog(title, message, successListener, true)
                }
            }
        }
    }

    /**
     * Displays AlertDialog with basic message (Deprecated in favor of static(companion object) version
     * @param title Title of dialog
     * @param message Message of dialog
     */
    @Deprecated("This method deprecated in favor of using the static (Companion object) version")
    @Suppress("unused")
    fun displayOk(title: String, message: String) {
        // Check if context is Activity. If so, check if Activity isFinishing
        if (context !is Activity || !(context as Activity).isFinishing) {
            // Uses this builder's context; a null or finishing context is not filtered out the way
            // the companion versions do.
            displayVVDialog(title, message, null, false)
        }
    }

    /**
     * Displays AlertDialog with basic message
     * @param title Title of dialog
     * @param message Message of dialog
     * @param successListener ISuccessListener callback
     * @param requiresCancel Boolean determines if second button and action button should be dysplayed
     */
    private fun displayVVDialog(title: String, message: String, successListener: ISuccessListener<Boolean>?, requiresCancel: Boolean) {
        // Any failure while building or showing is logged and sent to analytics rather than
        // thrown. In that case no button appears and the listener is never called.
        try {
            val builder = AlertDialog.Builder(context)

            // Both branches set the same title and cancelability, and the positive button reports
            // true. Only requiresCancel adds a negative button, which reports false.
            if (requiresCancel)
                builder.setCustomTitle(DialogTitleView(context, title))
                        .setCancelable(false)
                        .setPositiveButton(R.string.vvdialog_ok) { _, _ ->
                            successListener?.onSuccess(true)
                        }
                        .setNegativeButton(R.string.vvdialog_cancel) { _, _ ->
                            successListener?.onSuccess(false)
                        }
            else
                builder.setCustomTitle(DialogTitleView(context, title))
                        .setCancelable(false)
                        .setPositiveButton(R.string.vvdialog_ok) { _, _ ->
                            successListener?.onSuccess(true)
                        }

            // HTML messages are rendered in a web view, shown once loaded
            if (message.startsWith("<")) {
                val view =  VVWebView(context)
                // Kept hidden until the page reports it has loaded, so a blank or half-rendered
                // view never shows. A false update leaves it hidden, and once visible it is never
                // hidden again.
                view.visibility = View.GONE
                view.setOnPageLoadedListener(object : VVWebView.OnPageLoadedListener {
                    override fun onPageLoadUpdated(loaded: Boolean) {
                        if (loaded)
                            view.visibility = View.VISIBLE
                    }
                })
                // The message is loaded as UTF-8 text, not URL-encoded data, so non-ASCII text,
                // '#' and '%' render as written.
                view.loadDataWithBaseURL(null, message, "text/html", "utf-8", null)

                builder.setView(view)
            } else {
                builder.setMessage(message)
            }

            val dialog = builder.create()
            // The dialog is not cancelable, so only the buttons close it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to show VVDialog", e)
            AnalyticsManager.getInstance().logException(context, "$TAG:displayVVDialog", e)
        }
    }
}
