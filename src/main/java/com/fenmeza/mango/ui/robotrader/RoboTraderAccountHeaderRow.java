/*
 * Holds one account row in a swipe-reveal list. It binds an AutomatedAccountSummary into a nested
 * account header, shows the number of automated trading systems and the account's synchronization
 * error status, and reports taps to the click listener as AccountSelected.
 */
package com.fenmeza.mango.ui.robotrader;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.ui.tradenow.accountheader.TradeNowAccountHeader;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder;

import java.lang.ref.WeakReference;

public class RoboTraderAccountHeaderRow extends SwipeRevealViewHolder {

    private static final String TAG = RoboTraderAccountHeaderRow.class.getSimpleName();

    private AutomatedAccountSummary headerData;
    private TradeNowAccountHeader accountHeader;
    private TextView tradingSystemCount;
    private SyncStatusView syncStatusView;
    /**
     * Held weakly so that the holder does not keep the adapter reachable.
     */
    private WeakReference<SwipeRevealMultiHeadersAdapter> mRecyclerViewAdapter;

    public RoboTraderAccountHeaderRow(View itemView, SwipeRevealAdapter.RecyclerViewClickListener clickListener) {
        super(itemView, clickListener);

        accountHeader = itemView.findViewById(R.id.accountHeader);
        accountHeader.setBackgroundColor(itemView.getResources().getColor(R.color.gray_light));
        tradingSystemCount = itemView.findViewById(R.id.tvTradingSystemCount);
        syncStatusView = itemView.findViewById(R.id.syncStatusView);
    }

    @Override
    public void setRecyclerViewAdapter(Object recyclerAdapter) {
        // The adapter passed in must be a SwipeRevealMultiHeadersAdapter, or the cast throws
        // ClassCastException.
        mRecyclerViewAdapter = new WeakReference<>((SwipeRevealMultiHeadersAdapter) recyclerAdapter);
    }

    @Override
    public void bind(Object data) {
        // When a recycled holder is rebound, the count and status are reset first so that the
        // previous account's values do not linger.
        if (headerData != null) {
            resetView();
        }

        if (data == null) {
            Log.d(TAG, "Data is Null");
        }
        headerData = (AutomatedAccountSummary)data;

        accountHeader.setData(headerData, null);

        Log.d(TAG, "Count: " + headerData.getAutomatedTradingSystems().size());
        tradingSystemCount.setText(String.valueOf(headerData.getAutomatedTradingSystems().size()));

        // The status is looked up in the data manager by the summary's brokerage id and account
        // id.
        syncStatusView.setSynchronizationErrorStatus(RoboTraderDataManager.getInstance().getSynchronizationErrorStatus(headerData.getBrokerageId(), headerData.getAccountId()));

        // The click listener is set again on every bind and reads the binding position at click
        // time, so it reports the row's current position.
        getView().setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.AccountSelected);
            }
        });
    }

    private void resetView() {
        // Shows the pending_amount string in place of the count and clears the sync status with
        // null.
        tradingSystemCount.setText(getView().getResources().getString(R.string.pending_amount));
        syncStatusView.setSynchronizationErrorStatus(null);
    }

}
