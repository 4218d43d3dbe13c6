/*
 * Header for the account detail screen. It inflates its own layout into itself, and each of the
 * three constructors calls init to do so. The inherited header handles the account summary, while
 * this class adds today's and the total gain/loss percentages.
 */
package com.fenmeza.mango.ui.robotrader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.AutomatedAccountPerformance;
import com.fenmeza.mango.ui.tradenow.accountheader.TradeNowAccountHeader;
import com.fenmeza.mango.utils.ColorFormatters;
import com.fenmeza.mango.utils.NumberFormatters;

public class RoboTraderAccountDetailHeader extends TradeNowAccountHeader {

    private static final String TAG = RoboTraderAccountDetailHeader.class.getSimpleName();

    private TextView percentGainLossToday;
    private TextView percentGainLossTotal;

    public RoboTraderAccountDetailHeader(Context context) {
        super(context);
        init(context);
    }

    public RoboTraderAccountDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoboTraderAccountDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The nested account header shows a loading text on a light gray background until data is set.
     * Only the two percentage TextViews are kept in fields.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.row_robotrader_account_detail_header, this);

        TradeNowAccountHeader accountHeader = findViewById(R.id.accountHeader);
        percentGainLossToday = findViewById(R.id.tvGLPercentTodayValue);
        percentGainLossTotal = findViewById(R.id.tvGLPercentTotalValue);

        accountHeader.setDefaultDisplayText(getContext().getString(R.string.loading_data));
        accountHeader.setBackgroundResource(R.color.gray_light);

    }

    /**
     * A null performance leaves the previous text and colors in place. Each percentage is
     * formatted by NumberFormatters and colored by ColorFormatters according to its own value.
     */
    public void setPerformanceData(AutomatedAccountPerformance performance) {
        if (performance != null) {
            percentGainLossToday.setText(NumberFormatters.getFormattedPercent(performance.getPercentGainLossToday()));
            ColorFormatters.setPerformanceTextColor(percentGainLossToday, performance.getPercentGainLossToday());

            percentGainLossTotal.setText(NumberFormatters.getFormattedPercent(performance.getPercentGainLoss()));
            ColorFormatters.setPerformanceTextColor(percentGainLossTotal, performance.getPercentGainLoss());
        }
    }

}
