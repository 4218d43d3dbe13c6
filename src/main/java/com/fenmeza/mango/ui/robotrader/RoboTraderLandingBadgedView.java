/*
 * Compound row view that inflates its layout into itself, fills the title, description and icon
 * from XML attributes, and lets callers set text on a FlexBadge. Every constructor runs init, so
 * the child views are bound however the view is created.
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
import com.fenmeza.mango.ui.badge.FlexBadge;

public class RoboTraderLandingBadgedView extends ConstraintLayout {

    private static final String TAG = RoboTraderLandingBadgedView.class.getSimpleName();

    private TextView viewTitle;
    private TextView viewDescription;
    private FlexBadge flexBadge;
    private ImageView viewIcon;

    public RoboTraderLandingBadgedView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public RoboTraderLandingBadgedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoboTraderLandingBadgedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflating with this as the root attaches the row's children to this view, so the
     * findViewById calls below find them; without attributes, as with the one-argument
     * constructor, the texts and icon keep the layout's defaults.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.row_robotrader_landing_badged, this);

        viewTitle = findViewById(R.id.tvTitle);
        viewDescription = findViewById(R.id.tvDescription);
        flexBadge = findViewById(R.id.flexBadge);
        viewIcon = findViewById(R.id.ivIcon);


        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoboTraderLandingBadgedView, 0, 0);
            // Styleable indices: 0 = description, 1 = icon, 2 = title
            viewIcon.setImageDrawable(typedArray.getDrawable(1));
            viewTitle.setText(typedArray.getString(2));
            viewDescription.setText(typedArray.getString(0));
            // Recycling hands back the TypedArray after the three reads, so it must not be read
            // afterward.
            typedArray.recycle();
        }
    }

    /**
     * Does nothing when the inflated layout has no flexBadge view.
     */
    public void setBadgeText(String text) {
        if (flexBadge != null) {
            flexBadge.setBadgeTitle(text);
        }
    }

}
