/*
 * Row for one automated trading system in a multi-header swipe-reveal list. bind shows the
 * system's name and a badge with its count of new recommendations. From cached performance it also
 * shows today's and total percent gain or loss with matching text colors, or a pending placeholder
 * when no performance is cached. Tapping the row reports TradingSystemSelected with its current
 * position to the listener.
 */
package com.fenmeza.mango.ui.robotrader;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemSummary;
import com.fenmeza.mango.ui.badge.FlexBadge;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder;
import com.fenmeza.mango.utils.ColorFormatters;
import com.fenmeza.mango.utils.NumberFormatters;

import java.lang.ref.WeakReference;

public class TradingSystemRow extends SwipeRevealViewHolder {
    private static final String TAG = TradingSystemRow.class.getSimpleName();
    /**
     * The item currently bound; non-null once bind has run, which bind uses to tell a rebind from
     * the first bind.
     */
    private AutomatedTradingSystemSummary tradingSystemData;
    private TextView tradingSystemName;
    /**
     * Weak so the row never keeps the adapter alive; set through setRecyclerViewAdapter.
     */
    private WeakReference<SwipeRevealMultiHeadersAdapter> mRecyclerViewAdapter;
    private FlexBadge flexBadge;
    private TextView percentageGainLossToday;
    private TextView percentageGainLossTotal;


    public TradingSystemRow(View itemView, SwipeRevealAdapter.RecyclerViewClickListener listener) {
        super(itemView, listener);

        flexBadge = (FlexBadge) itemView.findViewById(R.id.flexbadge);
        tradingSystemName = (TextView) itemView.findViewById(R.id.tvTradingSystemName);
        percentageGainLossToday = (TextView) itemView.findViewById(R.id.tvTodayPercentGainLoss);
        percentageGainLossTotal = (TextView) itemView.findViewById(R.id.tvPercentGainLoss);

    }

    @Override
    public void setRecyclerViewAdapter(Object adapter) {
        mRecyclerViewAdapter = new WeakReference<>((SwipeRevealMultiHeadersAdapter) adapter);
    }

    @Override
    public void bind(Object item) {

        if (tradingSystemData != null) {
            // When the holder is being reused for another item, the name first reverts to the
            // pending placeholder.
            resetView();
        }

        tradingSystemData = (AutomatedTradingSystemSummary) item;
        Log.d(TAG, "Name: " + tradingSystemData.getTradingSystemAccountName());
        this.tradingSystemName.setText(tradingSystemData.getTradingSystemAccountName());

        if (tradingSystemData != null) {
            // Recommendations are looked up by a BrokerageAccountKey built from the summary's
            // brokerage and account ids, and the count is shown as decimal text, so a count of 3
            // becomes "3".
            flexBadge.setBadgeTitle(String.valueOf(RoboTraderDataManager.getInstance()
                    .getNewRecommendationsCount(new BrokerageAccountKey(
                            tradingSystemData.getTradingSystemBrokerageId(), tradingSystemData.getTradingSystemAccountId()))));

            AutomatedTradingSystemPerformance tradingSystemPerformance = RoboTraderDataManager.getInstance()
                    .getAutomatedTradingSystemPerformance(tradingSystemData.getTradingSystemBrokerageId(), tradingSystemData.getTradingSystemAccountId());

            // Performance data may not be available
            if (tradingSystemPerformance != null) {
                this.percentageGainLossToday.setText(NumberFormatters.getFormattedPercent(tradingSystemPerformance.getPercentGainLossToday()));
                ColorFormatters.setPerformanceTextColor(this.percentageGainLossToday, tradingSystemPerformance.getPercentGainLossToday());

                this.percentageGainLossTotal.setText(NumberFormatters.getFormattedPercent(tradingSystemPerformance.getPercentGainLoss()));
                ColorFormatters.setPerformanceTextColor(this.percentageGainLossTotal, tradingSystemPerformance.getPercentGainLoss());
            } else {
                // Without cached performance both fields show the pending placeholder and are
                // colored as for a change of 0.
                this.percentageGainLossToday.setText(R.string.pending_amount);
                ColorFormatters.setPerformanceTextColor(this.percentageGainLossToday, 0);
                this.percentageGainLossTotal.setText(R.string.pending_amount);
                ColorFormatters.setPerformanceTextColor(this.percentageGainLossTotal, 0);
            }
        }

        // The listener is set again on each bind and reads the position at click time, so a
        // recycled row reports its current position.
        getView().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.TradingSystemSelected);
            }
        });
    }

    private void resetView() {
        // Only the name is reset; the badge and both percent fields are overwritten later in bind.
        tradingSystemName.setText(getView().getResources().getString(R.string.pending_amount));
    }
}
