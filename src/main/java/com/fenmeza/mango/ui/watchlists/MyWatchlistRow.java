/*
 * Binds one watchlist to a swipeable RecyclerView row: its name, the relative timing as text and
 * as a gauge, an optional lock icon, and click handlers. Row taps and delete taps go to the
 * RecyclerViewClickListener with the adapter position and an action type; a delete tap also closes
 * the revealed swipe. setRecyclerViewAdapter has to run before bind, because bind reads the
 * adapter's swipe-lock state through the weak reference.
 */
package com.fenmeza.mango.ui.watchlists;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.ui.widgets.Gauge;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class MyWatchlistRow extends SwipeRevealViewHolder {
    private static final String TAG = MyWatchlistRow.class.getSimpleName();

    private Watchlist watchlist;
    private SwipeRevealLayout mainLayout;
    private ConstraintLayout rowWatchlist;
    private TextView tvWatchlistName;
    private TextView tvTiming;
    private Gauge gauge;
    private SwipeRevealAdapter.RecyclerViewClickListener itemListener;
    private TextView deleteLayout;
    /**
     * Held weakly so the row does not keep the adapter reachable on its own.
     */
    private WeakReference<SwipeRevealAdapter> mRecyclerViewAdapter;

    public MyWatchlistRow(View itemView, SwipeRevealAdapter.RecyclerViewClickListener itemListener) {
        super(itemView);
        mainLayout = itemView.findViewById(R.id.swipe_layout);
        rowWatchlist = itemView.findViewById(R.id.rowWatchlist);
        tvWatchlistName = itemView.findViewById(R.id.tvWatchlistName);
        tvTiming = itemView.findViewById(R.id.tvTiming);
        gauge = itemView.findViewById(R.id.gauge);
        this.itemListener = itemListener;
        this.deleteLayout = itemView.findViewById(R.id.deleteText);
    }

    @Override
    public void setRecyclerViewAdapter(Object RecyclerViewAdapter) {
        SwipeRevealAdapter mAdapter = (SwipeRevealAdapter) RecyclerViewAdapter;
        mRecyclerViewAdapter = new WeakReference<>(mAdapter);
    }

    @Override
    public void bind(Object listItem) {
        watchlist = (Watchlist) listItem;
        tvWatchlistName.setText(watchlist.getName());
        // Locale.US keeps a "." decimal point on every device; e.g. a timing of 1.5 is formatted
        // as " 1.50", with a leading space, before it goes into the string resource.
        tvTiming.setText(itemView.getContext().getString(R.string.average_timing_rt, String.format(Locale.US," %.2f", watchlist.getRelativeTiming())));
        gauge.setValue(watchlist.getRelativeTiming());

        ImageView lockImage = itemView.findViewById(R.id.imageView);
        // The null check allows layouts that have no lock image view.
        if (lockImage != null) {
            // The lock icon is shown only without the BASIC_WATCHLISTS permission, and only for
            // watchlists tagged "FenmeZa".
            if (!PermissionManager.hasPermission(PermissionType.BASIC_WATCHLISTS)) {
                if (watchlist.getTags().contains("FenmeZa")) {
                    lockImage.setImageResource(R.drawable.ic_lock);
                }
            }
        }

        // The row's drag lock is taken from the adapter's state at bind time.
        mainLayout.setLockDrag(mRecyclerViewAdapter.get().isSwipeLocked());
        rowWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick");
                // The position is read when the click happens, not at bind time, so it matches the
                // row's current place in the adapter.
                itemListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistSelected);
            }
        });

        deleteLayout.setOnClickListener(v -> {
            mainLayout.close(true);
            itemListener.onClick(getBindingAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistDelete);
        });

    }

}
