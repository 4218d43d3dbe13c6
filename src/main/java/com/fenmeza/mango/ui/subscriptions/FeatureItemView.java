/*
 * Builds a reusable row showing an icon, a title and an optional badge, by inflating
 * view_feature_item into this ConstraintLayout and filling it from the FeatureItemView XML
 * attributes. Both constructors go through init. The child views must be inflated before they can
 * be looked up. setFeatureItemDefaults can later overwrite the icon and title and hide the badge.
 */
package com.fenmeza.mango.ui.subscriptions;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;

public class FeatureItemView extends ConstraintLayout {
    private final static String TAG = FeatureItemView.class.getSimpleName();

    private ImageView featureIcon;
    private TextView featureTitle;
    private TextView featureBadge;

    public FeatureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeatureItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_feature_item, this);

        featureIcon = (ImageView) findViewById(R.id.featureIcon);
        featureTitle = (TextView) findViewById(R.id.featureTitle);
        featureBadge = (TextView) findViewById(R.id.featureBadge);

        // With no attributes, the views keep whatever the inflated layout gives them.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FeatureItemView, 0, 0);
            // styleable indices: 0 badge title, 1 show badge, 2 icon, 3 title
            featureIcon.setImageDrawable(typedArray.getDrawable(2));
            featureTitle.setText(typedArray.getString(3));

            // The badge is only made visible when show badge is true. Its text is replaced only
            // when a badge title is set; otherwise the layout's text stays.
            if (typedArray.getBoolean(1, false)) {
                featureBadge.setVisibility(VISIBLE);
                if (typedArray.getString(0) != null) {
                    featureBadge.setText(typedArray.getString(0));
                }
            }
            // Recycling releases the TypedArray, so it must come after the last read.
            typedArray.recycle();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attr) {
        // Children declared in XML get ConstraintLayout params, so their constraint attributes are
        // parsed.
        return new ConstraintLayout.LayoutParams(getContext(), attr);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ConstraintLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    public void setFeatureItemDefaults() {
        featureIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_subscription_guidance));
        featureTitle.setText(getContext().getString(R.string.market_guidance_x));
        // INVISIBLE hides the badge but keeps its space in the row, unlike GONE.
        featureBadge.setVisibility(INVISIBLE);
    }
}
