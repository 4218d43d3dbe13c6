/*
 * A compound header view that inflates its own layout and shows one trading system's performance:
 * brokerage logo, account name, total value, and today's and total percent gain or loss colored
 * through ColorFormatters. setViewData stores the performance object, uses its brokerage and
 * account ids to look up the logo URL and market timing in RoboTraderDataManager, then fills each
 * view. setMarketTimingSignal can also be called on its own to update only the timing badge's
 * title and color. The logo is loaded through the shared request queue's authenticated image
 * loader after the user's bearer token is set on that queue.
 */
package com.fenmeza.mango.ui.robotrader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.TradingSystemMarketTiming;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.network.RequestQueueSingleton;
import com.fenmeza.mango.ui.badge.FlexBadge;
import com.fenmeza.mango.utils.ColorFormatters;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.UserPreferences;

public class RoboTraderTradingSystemSummaryHeader extends ConstraintLayout {

    private static final String TAG = RoboTraderTradingSystemSummaryHeader.class.getSimpleName();

    /**
     * Holds the last non-null data passed to setViewData and is read only inside that method.
     */
    private AutomatedTradingSystemPerformance headerData;

    private TextView percentGainLossTodayValue;
    private TextView percentGainLossTotalValue;
    private TextView tradingSystemName;
    private FlexBadge flexBadgeTimingSignal;
    private TextView tradingSystemTotalValue;
    private NetworkImageView imageView;

    /**
     * All three constructors run init, so the view works whether it is built in code or inflated
     * from XML.
     */
    public RoboTraderTradingSystemSummaryHeader(Context context) {
        super(context);
        init(context);
    }

    public RoboTraderTradingSystemSummaryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoboTraderTradingSystemSummaryHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // ConstraintLayout, and the findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.robotrader_trading_system_summary_header, this);
        imageView = findViewById(R.id.ivBrokerage);
        tradingSystemName = findViewById(R.id.tvTradingSystemName);
        flexBadgeTimingSignal = findViewById(R.id.flexbadgeTimeSignal);
        tradingSystemTotalValue = findViewById(R.id.tvTradingSystemTotalValue);
        percentGainLossTodayValue = findViewById(R.id.tvGLPercentTodayValue);
        percentGainLossTotalValue = findViewById(R.id.tvGLPercentTotalValue);
    }

    /**
     * Set the data for the header. The display is linked to the brokerage values of trading system return
     *
     * @param value - AutomatedTradingSystemPerformance containing the data to display
     */
    public void setViewData(AutomatedTradingSystemPerformance value) {
        // A null value returns early and leaves the previous display as it was.
        if (value == null) return;

        headerData = value;

        String imageURL = RoboTraderDataManager.getInstance().getBrokerageAccountImageURL(headerData.getTradingSystemBrokerageId(),
                headerData.getTradingSystemAccountId());
        setBrokerageImage(imageURL);

        tradingSystemName.setText(headerData.getTradingSystemAccountName());
        tradingSystemTotalValue.setText(NumberFormatters.formatCurrencyTextLocal(headerData.getTotalValue(), true, true));

        percentGainLossTodayValue.setText(NumberFormatters.getFormattedPercent(headerData.getPercentGainLossToday()));
        ColorFormatters.setPerformanceTextColor(percentGainLossTodayValue, headerData.getPercentGainLossToday());

        percentGainLossTotalValue.setText(NumberFormatters.getFormattedPercent(headerData.getPercentGainLoss()));
        ColorFormatters.setPerformanceTextColor(percentGainLossTotalValue, headerData.getPercentGainLoss());

        // If no timing data exists for this account key, the badge keeps whatever title and color
        // it had before.
        TradingSystemMarketTiming tradingSystemMarketTiming = RoboTraderDataManager.getInstance().getTradingSystemMarketTiming(
                new BrokerageAccountKey(value.getTradingSystemBrokerageId(), value.getTradingSystemAccountId()));

        if(tradingSystemMarketTiming != null) {
            setMarketTimingSignal(tradingSystemMarketTiming);
        }
    }

    /**
     * Update the signal with the given market timing object parsed values.
     * The signal is both updated in the text and color
     *
     * @param marketTiming - Representation of the market timing results
     */
    public void setMarketTimingSignal(final TradingSystemMarketTiming marketTiming) {
        //set the badge title, then its color based on the signal direction

        flexBadgeTimingSignal.setBadgeTitle(marketTiming.getCurrentSignalName());

        // Down maps to red and Neutral to yellow. Every other direction falls through to green.
        switch (marketTiming.getMarketTimingDirectionDisplayType()) {
            case Down:
                flexBadgeTimingSignal.setBadgeBackgroundColor(R.color.edge_red);
                break;
            case Neutral:
                flexBadgeTimingSignal.setBadgeBackgroundColor(R.color.edge_yellow);
                break;
            default:
                flexBadgeTimingSignal.setBadgeBackgroundColor(R.color.edge_green);
                break;
        }
    }

    private void setBrokerageImage(String imageURL) {
        if (imageView != null) {
            // The token is set on each call, before the request is made, so the authenticated
            // loader sends the current user's token.
            RequestQueueSingleton.getInstance().setBearerToken(UserPreferences.getInstance().getBearerToken());
            imageView.setImageUrl(TradeNowDataManager.getBrokerImageUrl(getContext(), imageURL), RequestQueueSingleton.getInstance().getAuthenticatedImageLoader());
        }
    }
}
