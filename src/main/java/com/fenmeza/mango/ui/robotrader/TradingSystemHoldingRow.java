/*
 * Holding row for a trading system that reuses the Trade Now holdings row. bind records the item's
 * brokerage key and hands the holding and its quote to the base row. It then enables the
 * add-to-position and close-position actions only when the trading system is connected, and hides
 * them otherwise.
 */
package com.fenmeza.mango.ui.robotrader;

import android.util.Pair;
import android.view.View;

import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.trading.TradingSystemHoldingData;
import com.fenmeza.mango.ui.tradenow.accountdetail.TradeNowHoldingsRow;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;

import java.lang.ref.WeakReference;

public class TradingSystemHoldingRow extends TradeNowHoldingsRow {
    private BrokerageAccountKey tradingSystemBrokerageKey;

    public TradingSystemHoldingRow(View itemView, SwipeRevealAdapter.RecyclerViewClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void setRecyclerViewAdapter(Object adapter) {
        // Held weakly so the row does not keep the adapter from being garbage collected; an
        // argument that is not a SwipeRevealAdapter throws ClassCastException.
        mRecyclerViewAdapter = new WeakReference<>((SwipeRevealAdapter) adapter);
    }

    @Override
    public void bind(Object item) {
        TradingSystemHoldingData holdingData = (TradingSystemHoldingData) item;
        tradingSystemBrokerageKey = holdingData.getTradingSystemBrokerageKey();
        // The base row is given a Pair of holding and quote rather than this item type.
        super.bind(new Pair(holdingData.getHolding(), holdingData.getStockQuote()));

        if (RoboTraderDataManager.getInstance().isConnectedTradingSystem(tradingSystemBrokerageKey.getBrokerageId(), tradingSystemBrokerageKey.getAccountId())) {
            // Both listeners read getBindingAdapterPosition at click time, so they stay correct
            // after the row moves, and do nothing when no listener was supplied.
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
        } else {
            optionAddToPosition.setVisibility(View.GONE);
            optionClosePosition.setVisibility(View.GONE);
        }
    }
}
