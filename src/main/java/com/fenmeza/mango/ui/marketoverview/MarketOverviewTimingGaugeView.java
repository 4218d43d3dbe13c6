/*
 * Shows a market timing reading as a compound view. It inflates its own layout into itself, finds
 * the timestamp label, title, description and gauge, and then lets callers push a timestamp string
 * or a MarketTimingGauge in any order after construction. A null gauge model resets the needle and
 * text so no earlier reading stays on screen.
 */
package com.fenmeza.mango.ui.marketoverview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.MarketTimingGauge;
import com.fenmeza.mango.ui.widgets.Gauge;

public class MarketOverviewTimingGaugeView extends ConstraintLayout {

    private static final String TAG = MarketOverviewTimingGaugeView.class.getSimpleName();

    private TextView marketTimeStampLabel;
    private TextView marketTimingTitle;
    private TextView marketTimingDescription;
    private Gauge overviewGauge;

    public MarketOverviewTimingGaugeView(Context context) {
        super(context);
        init(context);
    }

    public MarketOverviewTimingGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarketOverviewTimingGaugeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this after super, so the four child fields are set before any update
     * method can run; inflating with this as the root attaches the layout's views here, where
     * findViewById then finds them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.market_overview_market_timing, this);
        marketTimeStampLabel = findViewById(R.id.tvMarketTime);
        overviewGauge = findViewById(R.id.gaugeOverview);
        marketTimingTitle = findViewById(R.id.tvMarketTitle);
        marketTimingDescription = findViewById(R.id.tvMarketDescription);
        overviewGauge.setIsOverviewGauge(true);
    }

    public void updateMarketTimeStamp(String timeStamp) {
        marketTimeStampLabel.setText(timeStamp);
        marketTimeStampLabel.invalidate();
    }

    /**
     * Null counts as no reading rather than an error; position, title and description are then
     * cleared together so none of the three keeps an old value.
     */
    public void updateMarketTimingGauge(MarketTimingGauge marketTimingGauge) {
        if(marketTimingGauge != null) {
            overviewGauge.setPosition(marketTimingGauge.getPosition());
            marketTimingTitle.setText(marketTimingGauge.getTitle());
            marketTimingDescription.setText(marketTimingGauge.getDescription());
        } else {
            clearMarketTimingGauge();
        }
    }

    private void clearMarketTimingGauge() {
        overviewGauge.resetNeedle();
        marketTimingTitle.setText("");
        marketTimingDescription.setText("");
    }
}
