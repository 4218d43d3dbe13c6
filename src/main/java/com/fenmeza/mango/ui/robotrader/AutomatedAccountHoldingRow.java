/*
 * Holdings row that reuses the TradeNow holding row layout and binding and adds a line naming the
 * trading system accounts tied to the position. bind unpacks AutomatedAccountHoldingData into the
 * holding and quote pair that the parent's bind expects, then fills the names and wires the
 * close-position option to the listener.
 */
package com.fenmeza.mango.ui.robotrader;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.trading.AutomatedAccountHoldingData;
import com.fenmeza.mango.ui.tradenow.accountdetail.TradeNowHoldingsRow;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;

import java.lang.ref.WeakReference;

public class AutomatedAccountHoldingRow extends TradeNowHoldingsRow {

    private TextView tradingSystemNames;

    public AutomatedAccountHoldingRow(View itemView, @Nullable SwipeRevealAdapter.RecyclerViewClickListener listener) {
        super(itemView, listener);

        SwipeRevealLayout revealLayout = itemView.findViewById(R.id.swipe_layout);
        // The names view is looked up inside the swipe layout.
        tradingSystemNames = revealLayout.findViewById(R.id.tvTradingSystemNames);
    }

    @Override
    public void setRecyclerViewAdapter(Object adapter) {
        // Holds the adapter weakly; the cast fails for any adapter that is not a
        // SwipeRevealAdapter.
        mRecyclerViewAdapter = new WeakReference<>((SwipeRevealAdapter)adapter);
    }

    /**
     * Configures the given data on the row contents.
     * @param modelData The AutomatedAccountHoldingData for this row.
     */
    @Override
    public void bind(Object modelData) {
        AutomatedAccountHoldingData data = (AutomatedAccountHoldingData) modelData;
        super.bind(new Pair<>(data.getHolding(), data.getStockQuote()));
        // The names are joined with a comma and a space, so two accounts A and B read "A, B".
        tradingSystemNames.setText(TextUtils.join(", ", data.getTradingSystemAccountNames()));

        // The listener is checked on each click, and the position is read at click time, so it
        // stays right after the list shifts.
        optionClosePosition.setOnClickListener(view -> {
            if(mListener != null)
                mListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.ClosePosition);
        });
    }
}
