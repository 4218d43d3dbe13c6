/*
 * Custom dialog title layout that inflates R.layout.dialog_title into itself and exposes setters
 * for its icon and title text.
 */
package com.fenmeza.mango.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;

public class DialogTitleView extends ConstraintLayout {
    private static final String TAG = DialogTitleView.class.getSimpleName();

    private ImageView iconImage;
    private TextView dialogTitle;

    /**
     * Used when inflated from XML; the title is then set only through setTitleText.
     */
    public DialogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * A null title leaves the text as the layout defines it.
     */
    public DialogTitleView(Context context, String titleText) {
        super(context);

        init(context);

        if (titleText != null) {
            setTitleText(titleText);
        }
    }

    /**
     * Must run before either setter, since both use the views found here; inflating with this as
     * root attaches the layout to this view.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_title, this);
        iconImage = findViewById(R.id.iconImage);
        dialogTitle = findViewById(R.id.tvDialogTitle);
    }

    public void setIconImage(int drawable) {
        iconImage.setImageResource(drawable);
    }

    public void setTitleText(String text) {
        dialogTitle.setText(text);
    }
}
