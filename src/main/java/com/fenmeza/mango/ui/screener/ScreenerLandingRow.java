/*
 * A RelativeLayout row that, from each of its three constructors, inflates row_screener_landing
 * into itself and keeps the icon, title and description views it finds there. The three setters
 * then write straight into those views.
 */
package com.fenmeza.mango.ui.screener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmeza.mango.R;

public class ScreenerLandingRow extends RelativeLayout {
    private final Context context;
    private ImageView icon;
    private TextView title;
    private TextView description;


    public ScreenerLandingRow(Context context) {
        super(context);
        // context must be assigned before init runs, because init passes it to inflate; all three
        // constructors keep that order.
        this.context = context;
        init();
    }

    public ScreenerLandingRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
    }

    public ScreenerLandingRow(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.row_screener_landing, this);
        icon = findViewById(R.id.ivIcon);
        title = findViewById(R.id.tvTitle);
        description = findViewById(R.id.tvDescription);
    }

    /**
     * Relies on init having found tvTitle; if the inflated layout lacks that id, the field is
     * null.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setDescription(String description) {
        this.description.setText(description);
    }

    public void setIcon(Drawable icon) {
        this.icon.setImageDrawable(icon);
    }
}
