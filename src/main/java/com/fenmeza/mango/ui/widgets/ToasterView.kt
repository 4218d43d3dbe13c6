/*
 * Builds and shows modal alert dialogs in four layouts: a single OK button, two labelled buttons,
 * a custom-titled subscribe prompt and an app-update prompt. Each companion function is the entry
 * point: it drops the request when the context is null or is an Activity that is finishing, then
 * wraps the context in a ToasterView and calls the matching private method. Each private method
 * builds a fresh AlertDialog.Builder from that context, wires the buttons to ISuccessListener
 * callbacks and shows the dialog at once. Void listeners always receive null; the subscribe
 * listener receives true or false.
 */
package com.fenmeza.mango.ui.widgets

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenmeza.mango.R
import com.fenmeza.mango.data.listeners.ISuccessListener

/**
 * ToasterView displays alert dialog (alert type, title, message, callback)
 */
class ToasterView(context: Context) : AlertDialog.Builder(context) {

    companion object {
        /**
         * Generates Java overloads that leave out the trailing defaulted listener, so Java callers
         * can pass only the context, title and message.
         */
        @JvmOverloads
        fun displayOk(context: Context?, title: String, message: String, successListener: ISuccessListener<Void>? = null) {
            // A null context shows nothing and never calls the listener.
            context?.let {
                // Check if context is Activity. If so, check if Activity isFinishing
                if (context !is Activity || !context.isFinishing) {
                    val toaster = ToasterView(context)
                    toaster.displayOk(title, message, successListener)
                }
            }
        }

        /** Display an alert dialog with two selectable options */
        @JvmOverloads
        fun displayMultipleActions(context: Context?,
                                   title: String,
                                   message: String,
                                   positiveButton: String,
                                   negativeButton: String,
                                   positiveSuccessListener: ISuccessListener<Void>? = null,
                                   negativeSuccessListener: ISuccessListener<Void>? = null) {
            context?.let {
                // Check if context is Activity. If so, check if Activity isFinishing
                if (context !is Activity || !context.isFinishing) {
                    val toaster = ToasterView(context)
                    toaster.displayMultipleActions(title, message, positiveButton, negativeButton, positiveSuccessListener, negativeSuccessListener)
                }
            }
        }

        fun displayUpgradeSubscribe(context: Context?, title: String, message: String, buttonText: String, successListener: ISuccessListener<Boolean>?){
            context?.let {
                if (context !is Activity || !context.isFinishing) {
                    val toaster = ToasterView(context)
                    toaster.displayUpgradeSubscribe(title, message, buttonText, successListener)
                }

            }
        }

        /**
         * When forced is true, the remind-later and don't-remind buttons are hidden and the dialog
         * cannot be dismissed except through Update Now.
         */
        fun displayUpgradeApp(context: Context?, forced: Boolean, title: String, message: String, updateListener: ISuccessListener<Void>?, remindMeLaterListener: ISuccessListener<Void>?, dontRemindMeListener: ISuccessListener<Void>?){
            context?.let {
                if (context !is Activity || !context.isFinishing) {
                    val toaster = ToasterView(context)
                    toaster.displayUpgradeApp(forced, title, message, updateListener, remindMeLaterListener, dontRemindMeListener)
                }

            }
        }
    }

    private fun displayOk(title: String, message: String, successListener: ISuccessListener<Void>? = null) {
        val builder = AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert)

        // Not cancelable, so the back key cannot close the dialog; only the OK button closes it,
        // and its listener then gets null.
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ ->
                    successListener?.onSuccess(null)
                }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun displayMultipleActions(title: String,
                                       message: String,
                                       positiveButton: String,
                                       negativeButton: String,
                                       positiveSuccess: ISuccessListener<Void>? = null,
                                       negativeSuccess: ISuccessListener<Void>? = null) {
        val builder = AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert)

        // Each button closes the dialog and calls only its own listener, so at most one of the two
        // callbacks fires per dialog.
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButton) { _, _ ->
                    positiveSuccess?.onSuccess(null)
                }
                .setNegativeButton(negativeButton) { _, _ ->
                    negativeSuccess?.onSuccess(null)
                }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun displayUpgradeSubscribe(title: String, message: String, buttonText: String, successListener: ISuccessListener<Boolean>?){
        val builder = AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert)
        // Inflated with no parent because setCustomTitle attaches the view to the dialog itself.
        val view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_title, null) //sets alert title
        // Cancelable here, so the back key cancels the dialog and reports false through the cancel
        // listener.
        builder.setCustomTitle(view)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(buttonText) { _, _ ->
                    successListener?.onSuccess(true)
                }
                .setOnCancelListener{
                    // dismiss() does not trigger this listener, so closing through the close icon
                    // reports false only once.
                    successListener?.onSuccess(false)
                }
        val dialog = builder.create()
        // Outside taps are ignored, so false comes only from the back key or the close icon.
        dialog.setCanceledOnTouchOutside(false)
        // The safe call means a layout without alertCancel gets no close handler and no error.
        view.findViewById<ImageButton>(R.id.alertCancel)?.setOnClickListener{
            successListener?.onSuccess(false)
            dialog.dismiss()
        }
        // No safe call here: the custom title layout must contain alertTitle, or this line throws.
        view.findViewById<TextView>(R.id.alertTitle).text = title
        dialog.show()
    }

    private fun displayUpgradeApp(forced: Boolean, title: String, message: String, updateListener: ISuccessListener<Void>?, remindMeLaterListener: ISuccessListener<Void>?, dontRemindMeListener: ISuccessListener<Void>?){
        val builder = AlertDialog.Builder(context)
        // The empty FrameLayout is the dialog's content view and becomes the parent of the
        // inflated update layout.
        val fl = FrameLayout(context)
        builder.setView(fl)
        val dialog = builder.create()
        val inflater = dialog.layoutInflater
        // With a non-null root, inflate attaches the layout to fl and returns fl, so the lookups
        // below search inside that container.
        val view = inflater.inflate(R.layout.alert_upgrade_app, fl)
        view.findViewById<TextView>(R.id.tvUpdateTitle).text = title
        view.findViewById<TextView>(R.id.tvUpdateMsg).text = message
        // These are plain layout buttons, not dialog buttons, so each handler must dismiss the
        // dialog itself.
        view.findViewById<Button>(R.id.btUpdateNow)?.setOnClickListener {
            updateListener?.onSuccess(null)
            dialog.dismiss()
        }

        // In this branch the dialog keeps the builder's default cancelability, so the back key
        // closes it without calling any listener.
        if (!forced) {
            view.findViewById<Button>(R.id.btRemindMeLater)?.setOnClickListener {
                remindMeLaterListener?.onSuccess(null)
                dialog.dismiss()
            }
            view.findViewById<Button>(R.id.btDontRemindMeAgain)?.setOnClickListener{
                dontRemindMeListener?.onSuccess(null)
                dialog.dismiss()
            }
        } else {
            // The !! operator requires both buttons to exist in the layout whenever forced is
            // true.
            view.findViewById<Button>(R.id.btRemindMeLater)!!.visibility = View.GONE
            view.findViewById<Button>(R.id.btDontRemindMeAgain)!!.visibility = View.GONE
            // Together with the line below, this leaves Update Now as the only way to close a
            // forced dialog.
            dialog.setCancelable(false)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
