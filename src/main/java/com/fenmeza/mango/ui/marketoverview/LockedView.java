/*
 * Inflates a locked-content placeholder. Its title comes from the first LockedView styleable
 * attribute in XML or from setTitle. Tapping it opens upsell offers for the timing gauge
 * permission through the navigation controller found from this view.
 */
package com.fenmeza.mango.ui.marketoverview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.upsell.UpsellManager;
import com.fenmeza.mango.utils.managers.PermissionType;

public class LockedView extends ConstraintLayout {
    private static final String TAG = LockedView.class.getSimpleName();

    private TextView lockedViewTitle;

    public LockedView(Context context) {
        super(context);
        init(context, null);
    }

    public LockedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LockedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.market_overview_locked, this);
        lockedViewTitle = findViewById(R.id.tvLockedTitle);

        // Views built in code have no attributes, so their title stays as the layout sets it until
        // setTitle is called. The TypedArray is recycled after reading.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LockedView, 0, 0);
            String lockedViewTitleAttrValue = typedArray.getString(0);

            lockedViewTitle.setText(lockedViewTitleAttrValue);

            typedArray.recycle();
        }

        // The navigation controller is looked up on each click, so a click while the view is
        // outside a navigation host throws IllegalStateException.
        setOnClickListener(v -> UpsellManager.showUpsellOffers(Navigation.findNavController(LockedView.this), PermissionType.TIMING_GAUGE));
    }

    public void setTitle(String title) {
        lockedViewTitle.setText(title);
    }

    public String getTitle() {
        // Returns an empty string when the title view was not found.
        return lockedViewTitle != null ? lockedViewTitle.getText().toString() : "";
    }
}
