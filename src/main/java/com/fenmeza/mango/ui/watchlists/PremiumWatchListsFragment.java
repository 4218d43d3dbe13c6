/*
 * Shows the premium watchlists: the first one tagged "Featured" as a full-width banner, and the
 * rest in a grid of two per row on phones or three on tablets. The list is fetched again on every
 * resume, and the lock flag is recomputed from the PREMIUM_WATCHLISTS permission at that point.
 * Locked items show a lock icon and open upsell offers instead of the detail screen. For users
 * with the permission, an "id" value from AutoNavigationCoordinator, read at view creation, opens
 * the matching watchlist once after the first successful load.
 */
package com.fenmeza.mango.ui.watchlists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.toolbox.NetworkImageView;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.data.impl.WatchlistDataService;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.network.RequestQueueSingleton;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.upsell.UpsellManager;
import com.fenmeza.mango.ui.widgets.ToasterView;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.util.ArrayList;
import java.util.List;

public class PremiumWatchListsFragment extends Fragment {
    /**
     * Cells per grid row on phones; the tablet value is used when isTablet is true.
     */
    private static final int MAX_ROW_ITEM_COUNT_PHONE = 2;
    private static final int MAX_ROW_ITEM_COUNT_TABLET = 3;

    /**
     * Empty means no automatic navigation is pending.
     */
    private String initWatchlistId = "";
    private WatchlistDataService watchlistDataService;
    private VVProgressDialog progressDialog;
    private Boolean isTablet = false;
    private LinearLayout llPremiumWatchlists;
    private boolean isLocked;
    private final Object viewTag = new Object();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_premium_watchlists, container, false);
        isTablet = ApplicationContextProvider.getInstance().isTablet();
        llPremiumWatchlists = root.findViewById(R.id.llPremiumWatchlists);
        watchlistDataService = new WatchlistDataService(viewTag);
        progressDialog = AppUtils.createProgressDialog(getContext());
        // Without the permission the id stays empty, so locked users are never navigated
        // automatically.
        if (PermissionManager.hasPermission(PermissionType.PREMIUM_WATCHLISTS)) {
            initWatchlistId = AutoNavigationCoordinator.getInstance().getValue("id");
        }

        AnalyticsManager.getInstance().logContentView(getContext(), ContentViewType.PremiumWatchLists, null);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume, so a permission change made while the fragment was away, such
        // as through the upsell screen, takes effect when it returns.
        isLocked = !PermissionManager.hasPermission(PermissionType.PREMIUM_WATCHLISTS);
        getWatchlists();
    }

    @Override
    public void onPause() {
        super.onPause();
        watchlistDataService.cancelAllRequests();
        progressDialog.dismiss();
    }

    private void getWatchlists() {
        progressDialog.show();
        List<String> watchlistTypes = new ArrayList<>();
        watchlistTypes.add("Premium");
        watchlistDataService.getWatchlists(watchlistTypes, null, response -> {
            List<Watchlist> watchlists = response.getWatchlists();
            // An empty response leaves whatever views were already shown.
            if (!watchlists.isEmpty()) {
                updateUI(watchlists);
            }
            progressDialog.dismiss();
            // The lookup runs after the UI is built and compares ids case-insensitively. The id is
            // cleared even when nothing matches, so only one attempt is made and later resumes do
            // not navigate again.
            if (!initWatchlistId.isEmpty()) {
                for (Watchlist watchlist: watchlists) {
                    if (watchlist.getId().equalsIgnoreCase(initWatchlistId)) {
                        watchlistClicked(watchlist);
                        break;
                    }
                }
                initWatchlistId = "";
            }
        }, response -> {
            progressDialog.dismiss();
            VVDialog.Companion.displayOk(getContext(), getResources().getString(R.string.watchlists_title), response.getErrorMessage());
        });
    }

    private void updateUI(List<Watchlist> watchlists) {
        // Cleared first so each resume's refresh replaces the views instead of stacking
        // duplicates.
        llPremiumWatchlists.removeAllViews();
        Watchlist featuredWatchlist = getFeaturedWatchlist(watchlists);
        if (featuredWatchlist != null) {
            addFeaturedWatchlist(featuredWatchlist);
        }
        addPremiumWatchlists(watchlists, featuredWatchlist);
    }

    /**
     * Only the first watchlist tagged "Featured" becomes the banner; others with that tag appear
     * in the grid.
     */
    private Watchlist getFeaturedWatchlist(List<Watchlist> watchlists) {
        for (Watchlist watchlist: watchlists) {
            if (watchlist.getTags().contains("Featured")) {
                return watchlist;
            }
        }
        return null;
    }

    private void addFeaturedWatchlist(Watchlist watchlist) {
        RelativeLayout fullRowView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.row_featured_watchlist, llPremiumWatchlists, false);
        NetworkImageView nivFeatured = fullRowView.findViewById(R.id.nivFeatured);
        nivFeatured.setImageUrl(watchlist.getImageUrl(), RequestQueueSingleton.getInstance().getImageLoader());
        nivFeatured.setOnClickListener(v -> watchlistClicked(watchlist));
        Button btnInfo = fullRowView.findViewById(R.id.btnInfo);
        btnInfo.setOnClickListener(v -> displayWatchlistInfo(watchlist));
        TextView tvFeaturedTitle = fullRowView.findViewById(R.id.tvFeaturedTitle);
        tvFeaturedTitle.setText(watchlist.getName());
        if (isLocked) {
            ImageView ivLock = fullRowView.findViewById(R.id.ivLock);
            ivLock.setVisibility(View.VISIBLE);
        }
        llPremiumWatchlists.addView(fullRowView);
        TextView tvFeaturedDescription = fullRowView.findViewById(R.id.tvFeaturedDescription);
        // Tablets show the description inline and hide the info button; phones show the button,
        // which shows the description in a ToasterView.
        if (isTablet) {
            tvFeaturedDescription.setText(watchlist.getDescriptionForDisplay());
            btnInfo.setVisibility(View.GONE);
        } else {
            btnInfo.setVisibility(View.VISIBLE);
        }
    }

    private void addPremiumWatchlists(List<Watchlist> watchlists, Watchlist featuredWatchlist) {
        TableLayout tableLayout = new TableLayout(getContext());
        tableLayout.setOrientation(LinearLayout.HORIZONTAL);
        tableLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TableRow rowWatchlist = null;
        for (Watchlist watchlist: watchlists) {
            // Compared by reference, so only the banner's own object is skipped; when
            // featuredWatchlist is null nothing is skipped.
            if (watchlist != featuredWatchlist) {
                RelativeLayout rowView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.row_premium_watchlist, llPremiumWatchlists, false);
                // Zero width with weight 1 makes every cell in a row share the width equally.
                rowView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f));
                NetworkImageView nivPremium = rowView.findViewById(R.id.nivPremium);
                nivPremium.setImageUrl(watchlist.getImageUrl(), RequestQueueSingleton.getInstance().getImageLoader());
                nivPremium.setOnClickListener(v -> watchlistClicked(watchlist));
                Button btnInfo = rowView.findViewById(R.id.btnInfo);
                btnInfo.setOnClickListener(v -> displayWatchlistInfo(watchlist));
                TextView tvPremiumTitle = rowView.findViewById(R.id.tvPremiumTitle);
                tvPremiumTitle.setText(watchlist.getName());
                if (isLocked) {
                    ImageView ivLock = rowView.findViewById(R.id.ivLock);
                    ivLock.setVisibility(View.VISIBLE);
                }
                // The first cell starts a new row. A row goes into the table only once it reaches
                // the per-device maximum. On a phone, 5 watchlists give rows of 2 and 2, and 1 is
                // left in rowWatchlist.
                if (rowWatchlist == null) {
                    rowWatchlist = new TableRow(getContext());
                    TableLayout.LayoutParams rowParam = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowWatchlist.setLayoutParams(rowParam);
                    rowWatchlist.addView(rowView);
                } else {
                    rowWatchlist.addView(rowView);
                    if ((isTablet && rowWatchlist.getChildCount() == MAX_ROW_ITEM_COUNT_TABLET)
                            || (!isTablet && rowWatchlist.getChildCount() == MAX_ROW_ITEM_COUNT_PHONE)) {
                        tableLayout.addView(rowWatchlist);
                        rowWatchlist = null;
                    }
                }
            }
        }
        // The last partial row is padded with weighted Space views so its cells stay as wide as
        // those in full rows. For example, 1 leftover cell gets 1 Space on a phone and 2 on a
        // tablet.
        if (rowWatchlist != null) {
            int maxChildCount = isTablet ? MAX_ROW_ITEM_COUNT_TABLET : MAX_ROW_ITEM_COUNT_PHONE;
            while (rowWatchlist.getChildCount() < maxChildCount) {
                Space space = new Space(getContext());
                TableRow.LayoutParams spaceParam = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                space.setLayoutParams(spaceParam);
                rowWatchlist.addView(space);
            }
        }

        // The padded leftover row is not yet in the table, so it is added here.
        if (rowWatchlist != null) {
            tableLayout.addView(rowWatchlist);
        }
        llPremiumWatchlists.addView(tableLayout);
    }

    private void watchlistClicked(@NonNull Watchlist watchlist) {
        // Locked users are sent to the upsell offers for PREMIUM_WATCHLISTS instead of the detail
        // screen. This includes banner taps and the automatic navigation.
        if (!isLocked) {
            MainNavigationDirections.ActionNavWatchlistDetail watchlistDetail = MainNavigationDirections.actionNavWatchlistDetail(watchlist.getName(), watchlist);
            NavHostFragment.findNavController(this).navigate(watchlistDetail);
        } else {
            UpsellManager.showUpsellOffers(NavHostFragment.findNavController(this), PermissionType.PREMIUM_WATCHLISTS);
        }
    }

    private void displayWatchlistInfo(@NonNull Watchlist watchlist) {
        // The info button uses the same description text that tablets show inline.
        ToasterView.Companion.displayOk(getContext(), watchlist.getName(), watchlist.getDescriptionForDisplay());
    }


}
