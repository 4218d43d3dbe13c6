/*
 * Shows a list of watchlist groups in a RecyclerView, with one row per group giving its name and
 * how many watchlists it holds. The caller owns the list, and the adapter reads it on every count,
 * bind and click. A tap on a row sends the group at the row's current position to the optional
 * click handler.
 */
package com.fenmeza.mango.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.WatchlistGroup;

import java.util.List;

public class CategorizedWatchlistsAdapter extends RecyclerView.Adapter<CategorizedWatchlistsAdapter.CategorizedWatchlistsViewHolder> {
    private final LayoutInflater inflater;
    private final List<WatchlistGroup> watchlistGroups;
    private final OnCategorizedWatchlistClickHandler onCategorizedWatchlistClickHandler;

    public CategorizedWatchlistsAdapter(Context context, List<WatchlistGroup> watchlistGroups, OnCategorizedWatchlistClickHandler onCategorizedWatchlistClickHandler) {
        inflater = LayoutInflater.from(context);
        this.watchlistGroups = watchlistGroups;
        this.onCategorizedWatchlistClickHandler = onCategorizedWatchlistClickHandler;
    }

    @Override
    public int getItemCount() {
        return watchlistGroups.size();
    }

    @Override
    public CategorizedWatchlistsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params apply, but it is not
        // attached, because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.row_categorized_watchlist, parent, false);
        return new CategorizedWatchlistsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategorizedWatchlistsViewHolder holder, int position) {
        WatchlistGroup watchlistGroup = watchlistGroups.get(position);
        holder.tvWatchlistName.setText(watchlistGroup.getName());
        // The count is turned into a String first, because passing a bare int to setText would be
        // taken as a string resource id.
        holder.tvWatchlistCount.setText(String.valueOf(watchlistGroup.getNumWatchlists()));

        // The listener is set again on each bind, so a recycled row always replaces the previous
        // group's listener.
        holder.rlWatchlistRow.setOnClickListener(view -> {
            // The position is read when the tap happens rather than captured at bind time, so the
            // right group is reported even if items have moved since. NO_POSITION means the row is
            // being removed or laid out again, and that tap is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (onCategorizedWatchlistClickHandler != null && adapterPosition != RecyclerView.NO_POSITION)
                onCategorizedWatchlistClickHandler.onClick(watchlistGroups.get(adapterPosition));
        });
    }

    static class CategorizedWatchlistsViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout rlWatchlistRow;
        final TextView tvWatchlistName;
        final TextView tvWatchlistCount;

        CategorizedWatchlistsViewHolder(View view) {
            super(view);

            rlWatchlistRow = view.findViewById(R.id.rlWatchlistRow);
            tvWatchlistName = view.findViewById(R.id.tvWatchlistName);
            tvWatchlistCount = view.findViewById(R.id.tvWatchlistCount);
        }
    }

    /**
     * Callback for row taps; passing a null handler to the constructor turns tap handling off.
     */
    public interface OnCategorizedWatchlistClickHandler {
        void onClick(WatchlistGroup watchlistGroup);
    }
}
