/*
 * Compound row view that inflates its layout into itself and, when XML attributes are given, fills
 * its title, description and icon from them; it matches the badged row but has no badge.
 */
package com.fenmeza.mango.ui.robotrader;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;

public class RoboTraderLandingView extends ConstraintLayout {

    private static final String TAG = RoboTraderLandingView.class.getSimpleName();

    private TextView viewTitle;
    private TextView viewDescription;
    private ImageView viewIcon;

    public RoboTraderLandingView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public RoboTraderLandingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoboTraderLandingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor routes here; inflating with this as the root makes the row's views
     * children of this layout so findViewById finds them. With null attrs, the texts and icon set
     * in the layout stay.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.row_robotrader_landing, this);

        viewTitle = findViewById(R.id.tvTitle);
        viewDescription = findViewById(R.id.tvDescription);
        viewIcon = findViewById(R.id.ivIcon);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoboTraderLandingView, 0, 0);
            // Styleable indices: 0 = description, 1 = icon, 2 = title
            viewIcon.setImageDrawable(typedArray.getDrawable(1));
            viewTitle.setText(typedArray.getString(2));
            viewDescription.setText(typedArray.getString(0));
            typedArray.recycle();
        }
    }

}
