/*
 * Binds one row of a swipeable holdings list from a pair of a trading holding and an optional
 * stock quote. bind shows either a full view or a placeholder view, depending on whether the
 * holding has a security, and unlocks or locks the swipe to match. The region setting decides
 * whether money amounts are divided by 100, and the EOD preference decides whether the sparkline
 * is drawn. The swipe-revealed add and close options report the row's adapter position to the
 * listener given at construction.
 */
package com.fenmeza.mango.ui.tradenow.accountdetail;

import android.content.res.ColorStateList;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.ui.sparkline.SparklineChart;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder;
import com.fenmeza.mango.utils.ColorFormatters;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.UserPreferences;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class TradeNowHoldingsRow extends SwipeRevealViewHolder {
    /**
     * Placeholder shown wherever a value is missing, both in the limited view and for an absent
     * net gain.
     */
    private static final String PENDING = "-";
    private static final String TAG = TradeNowHoldingsRow.class.getSimpleName();
    /**
     * Held weakly so the row does not keep the adapter alive; any reader must allow get() to
     * return null.
     */
    protected WeakReference<SwipeRevealAdapter> mRecyclerViewAdapter;
    protected TextView optionAddToPosition;
    protected TextView optionClosePosition;
    private TradingHolding holding;
    private final Object viewTag = new Object();
    private SwipeRevealLayout mainView;
    private TextView companyName;
    private TextView stockSymbol;
    private TextView currentPrice;
    private TextView holdingValue;
    private TextView positionType;
    private TextView holdingQuantity;
    private TextView holdingAvgPrice;
    private TextView holdingNetGain;
    private SparklineChart holdingChart;
    private ColorStateList defaultNetGainColors;

    public TradeNowHoldingsRow(@NonNull View itemView,
                               @NonNull SwipeRevealAdapter.RecyclerViewClickListener listener) {
        super(itemView, listener);

        mainView = itemView.findViewById(R.id.swipe_layout);

        ConstraintLayout mainLayout = itemView.findViewById(R.id.holdingsLayout);
        this.companyName = mainLayout.findViewById(R.id.tvCompanyName);
        this.stockSymbol = mainLayout.findViewById(R.id.tvStockSymbol);
        this.currentPrice = mainLayout.findViewById(R.id.tvCurrentPriceDisplay);
        this.holdingValue = mainLayout.findViewById(R.id.tvValueDisplay);
        this.positionType = mainLayout.findViewById(R.id.tvPositionType);
        this.holdingQuantity = mainLayout.findViewById(R.id.tvQuantityDisplay);
        this.holdingAvgPrice = mainLayout.findViewById(R.id.tvAvgPriceDisplay);
        this.holdingNetGain = mainLayout.findViewById(R.id.tvNetGainDisplay);
        // Read before any bind colours the view, so it keeps the layout's own colours for
        // resetting a recycled row.
        this.defaultNetGainColors = holdingNetGain.getTextColors();
        this.holdingChart = mainLayout.findViewById(R.id.holdingChart);

        LinearLayout optionLayout = itemView.findViewById(R.id.optionslayout);
        this.optionAddToPosition = optionLayout.findViewById(R.id.optionAddToPosition);
        this.optionClosePosition = optionLayout.findViewById(R.id.optionClosePosition);
    }

    @Override
    public void setRecyclerViewAdapter(Object adapter) {
        mRecyclerViewAdapter = new WeakReference<>((SwipeRevealAdapter) adapter);
    }

    @Override
    public void bind(Object object) {
        // The cast is unchecked. The adapter must pass a Pair whose first element is a non-null
        // TradingHolding, since it is dereferenced at once, and whose second element is a
        // StockQuote or null.
        @SuppressWarnings("unchecked") final Pair<TradingHolding, StockQuote> quote = (Pair<TradingHolding, StockQuote>) object;
        this.holding = quote.first;
        final StockQuote stockQuote = quote.second;
        // A holding without a security gets placeholders and a closed, locked swipe. Otherwise
        // updateView fills real values and unlocks dragging, which matters because a recycled row
        // may arrive still locked from an earlier bind.
        if (holding.getSecurity() == null) {
            limitedViewUpdate();
            closeAndLockSwipe();
        } else {
            Log.d(TAG, "Holding Price: " + holding.getCurrentPrice());
            updateView();
        }

        // Set after the branch, so position type, quantity and average cost show even when the
        // security is missing.
        positionType.setText(holding.getTradingMode().getDescription());
        // abs() shows the position size without its sign, so a quantity of -25 displays as 25 and
        // positionType carries the direction.
        holdingQuantity.setText(NumberFormatters.formatOrderValue(holding.getQuantity().abs(), true));
        holdingAvgPrice.setText(NumberFormatters.getPriceString(holding.getCostPerShare()));

        // Needs both the amount and the percentage. If either is null, the row shows the
        // placeholder and restores the default colour so it does not keep a previous holding's
        // performance tint.
        if (holding.getNetGain() != null && holding.getNetGainPercent() != null) {
            BigDecimal netGain = holding.getNetGain();
            if(UserPreferences.getInstance().getCurrentRegion() == Region.UK){
                // TEN times TEN is 100, so a net gain of 2500 becomes 25. Because 100 factors only
                // into 2s and 5s, the exact BigDecimal.divide always terminates and does not
                // throw. The percentage itself is not scaled.
                netGain = netGain.divide(BigDecimal.TEN.multiply(BigDecimal.TEN));
            }
            String netGainFormatted = itemView.getContext().getString(R.string.netgain_and_percentage, NumberFormatters.getPriceString(netGain, true), NumberFormatters
                    .getFormattedPercent(holding.getNetGainPercent()));
            holdingNetGain.setText(netGainFormatted);
            ColorFormatters.setPerformanceTextColor(holdingNetGain, holding.getNetGainPercent());
        } else {
            holdingNetGain.setText(PENDING);
            holdingNetGain.setTextColor(defaultNetGainColors);
        }

        // The sparkline is drawn only when a quote exists and the EOD preference is off. Otherwise
        // clear() removes data left from a previous binding.
        if(stockQuote != null && !UserPreferences.getInstance().isEOD()){
            holdingChart.updateChartData(stockQuote);
        } else {
            holdingChart.clear();
        }


        // Listeners are set again on every bind. The position is read at click time, so it follows
        // the row if items shift. The add option is wired only when its view was found in the
        // layout.
        if (optionAddToPosition != null)
            optionAddToPosition.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.AddToPosition);
                }
            });

        optionClosePosition.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.ClosePosition);
            }
        });
    }


    private void limitedViewUpdate() {
        companyName.setText(PENDING);
        // Uses the holding's own brokerage symbol and treats null and empty alike as missing.
        if (holding.getBrokerageTradingSymbol() != null && !holding.getBrokerageTradingSymbol().equals("")) {
            stockSymbol.setText(holding.getBrokerageTradingSymbol());
        } else {
            stockSymbol.setText(PENDING);
        }
        currentPrice.setText(PENDING);
        holdingValue.setText(PENDING);
    }

    private void updateView() {
        companyName.setText(holding.getSecurity().getCompanyName());
        // Reads the symbol from the security, whereas limitedViewUpdate reads it from the holding.
        stockSymbol.setText(holding.getSecurity().getBrokerageTradingSymbol());
        currentPrice.setText(NumberFormatters.getPriceString(holding.getCurrentPrice()));
        if (holding.getCurrentValue() != null) {
            // Shows the value as an absolute amount and applies the same divide-by-100 rule as net
            // gain for the UK region.
            BigDecimal currentValue = holding.getCurrentValue().abs();
            if(UserPreferences.getInstance().getCurrentRegion() == Region.UK){
                currentValue = currentValue.divide(BigDecimal.TEN.multiply(BigDecimal.TEN));
            }
            holdingValue.setText(NumberFormatters.getPriceString(currentValue));
        } else {
            holdingValue.setText(PENDING);
        }
        mainView.setLockDrag(false);
    }

    private void closeAndLockSwipe() {
        // An open row is closed before locking so it is not left showing its options with drag
        // disabled.
        if (mainView.isOpened()) {
            mainView.close(false);
        }
        mainView.setLockDrag(true);
    }
}
