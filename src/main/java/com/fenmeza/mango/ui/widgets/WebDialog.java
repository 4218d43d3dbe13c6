package com.fenmeza.mango.ui.widgets;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenmeza.mango.ui.dialog.DialogTitleView;
import com.fenmeza.mango.ui.web.WebViewWithProgress;

/**
 * Dialog widget for displaying web content.
 */
public class WebDialog extends DialogFragment {
    private static final String TAG = WebDialog.class.getSimpleName();

    private String dialogTitle;
    private String webMessage;
    private String webURL;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The fields must be set before the dialog is shown, because they are read only here.
        if (savedInstanceState != null) {
            dialogTitle = savedInstanceState.getString("dialogTitle");
            webMessage = savedInstanceState.getString("webMessage");
            webURL = savedInstanceState.getString("webURL");
        }
        WebViewWithProgress webView = new WebViewWithProgress(getContext());
        // If both are set the URL wins and the message is ignored.
        if(webURL != null) {
            webView.setURL(webURL);
        }
        else if (webMessage != null) {
            webView.setData(webMessage);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        // With no title the builder's default title handling applies.
        if(dialogTitle != null) {
            builder.setCustomTitle(new DialogTitleView(getContext(), dialogTitle));
        }
        builder.setView(webView);
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dialogTitle", dialogTitle);
        outState.putString("webMessage", webMessage);
        outState.putString("webURL", webURL);
    }

    /**
     * Assign web URL to dialog.
     * @param title The title for the dialog.
     * @param url The web url for the dialog to display.
     */
    public void setDialogData(@Nullable String title, @NonNull String url) {
        this.dialogTitle = title;
        // The message field is not cleared, so a message set earlier is shadowed by this URL.
        this.webURL = url;
    }

    /**
     * Assign web message to dialog.
     * @param title The title for the dialog.
     * @param message The web message for the dialog to display.
     */
    public void setDialogMessage(@Nullable String title, @NonNull String message) {
        this.dialogTitle = title;
        this.webMessage = message;
    }
}
