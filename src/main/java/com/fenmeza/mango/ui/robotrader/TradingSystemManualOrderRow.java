/*
 * Row holding a single manual-order button; clicking it reports PlaceManualOrder with the row's
 * current adapter position to the listener given to the constructor, or does nothing when that
 * listener is null.
 */
package com.fenmeza.mango.ui.robotrader;

import android.view.View;
import android.widget.Button;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.ViewHolderBase;

public class TradingSystemManualOrderRow extends ViewHolderBase {
    public TradingSystemManualOrderRow(View itemView, SwipeRevealAdapter.RecyclerViewClickListener listener) {
        super(itemView);

        Button button = (Button) itemView.findViewById(R.id.btnManualOrder);
        button.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.PlaceManualOrder);
            }
        });
    }
}
