package com.fenmeza.mango.ui.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenmeza.mango.R;

/**
 * Confirmation dialog with an optional icon, a message, optional extra content and two buttons.
 * The data must be set before the dialog is shown, because it is read only when it is created.
 */
public class FlexieDialog extends DialogFragment {
    private String message;
    private int iconId;
    private int contentLayoutId;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    /**
     * Message dialog. A null negativeText shows Cancel; the negative button only dismisses.
     * @param iconId 0 for no icon.
     */
    public void setDialogData(String message, int iconId, String positiveText, @Nullable String negativeText,
                              DialogInterface.OnClickListener onPositive) {
        this.message = message;
        this.iconId = iconId;
        this.contentLayoutId = 0;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.negativeListener = null;
        this.positiveListener = v -> onPositive.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Yes/No question shown under the given content layout. A null listener only dismisses.
     */
    public void setDialogData(int contentLayoutId, int iconId, String question,
                              @Nullable View.OnClickListener noListener, @Nullable View.OnClickListener yesListener) {
        this.message = question;
        this.iconId = iconId;
        this.contentLayoutId = contentLayoutId;
        this.positiveText = null;
        this.negativeText = null;
        this.negativeListener = noListener;
        this.positiveListener = yesListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_flexie, null);

        ImageView icon = view.findViewById(R.id.ivFlexieIcon);
        if (iconId != 0) {
            icon.setImageResource(iconId);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tvFlexieMessage)).setText(message);
        if (contentLayoutId != 0) {
            LayoutInflater.from(getContext()).inflate(contentLayoutId, (ViewGroup) view.findViewById(R.id.flexieContent), true);
        }

        // Without texts of its own the dialog asks a Yes/No question; a message dialog's negative
        // button reads Cancel unless told otherwise.
        Button negative = view.findViewById(R.id.btnFlexieNegative);
        negative.setText(negativeText != null ? negativeText : getString(positiveText != null ? R.string.cancel : R.string.no));
        negative.setOnClickListener(negativeListener != null ? negativeListener : v -> dismiss());

        Button positive = view.findViewById(R.id.btnFlexiePositive);
        positive.setText(positiveText != null ? positiveText : getString(R.string.yes));
        positive.setOnClickListener(positiveListener != null ? positiveListener : v -> dismiss());

        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }
}
