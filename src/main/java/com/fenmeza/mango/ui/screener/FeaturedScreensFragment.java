/*
 * Shows the premium stock screens fetched from the search service. On each resume it re-reads the
 * permission, fetches the screens, sorts them by display order, puts the first one tagged Featured
 * in a large card at the top, and lays out the rest in rows of two cards on a phone or three on a
 * tablet. The permission result in isLocked is shared by the layout code, which shows lock icons,
 * and by the click handler, which sends locked users to the upsell offers instead of the screen
 * detail. onCreateView must run before onResume, because it creates the service, progress dialog
 * and comparator that getScreens and updateUI use. onPause cancels outstanding requests and hides
 * the dialog.
 */
package com.fenmeza.mango.ui.screener;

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

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.toolbox.NetworkImageView;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.data.impl.UniSearchDataService;
import com.fenmeza.mango.models.StockScreen;
import com.fenmeza.mango.network.RequestQueueSingleton;
import com.fenmeza.mango.ui.upsell.UpsellManager;
import com.fenmeza.mango.ui.widgets.ToasterView;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment which handles browsing of Featured  screens.
 */
public class FeaturedScreensFragment extends Fragment {
    /**
     * Cards per grid row. The last partial row is padded with Space views up to this count so
     * every card keeps the same width as in a full row.
     */
    private final static int MAX_ROW_ITEM_COUNT_TABLET = 3;
    private final static int MAX_ROW_ITEM_COUNT_PHONE = 2;

    private VVProgressDialog progressDialog;
    private LinearLayout llFeaturedScreens;
    private UniSearchDataService searchService;
    /**
     * Read once in onCreateView. It picks the row width and decides whether the featured card
     * shows its description inline or behind the info button.
     */
    private Boolean isTablet = false;
    /**
     * True when the user lacks the FEATURED_SCREENS permission. It is recomputed on every onResume
     * before the fetch, so cards built from that response use the current value.
     */
    private boolean isLocked;
    private final Object viewTag = new Object();
    /**
     * Orders screens by ascending display order; set in onCreateView and used by updateUI.
     */
    private Comparator<StockScreen> screenComparator;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_premium_watchlists, container, false);

        isTablet = ApplicationContextProvider.getInstance().isTablet();

        llFeaturedScreens = view.findViewById(R.id.llPremiumWatchlists);

        // onPause calls cancelAllRequests on this same instance.
        searchService = new UniSearchDataService(viewTag);

        progressDialog = AppUtils.createProgressDialog(getContext());

        AnalyticsManager.getInstance().logContentView(getContext(),
                ContentViewType.PremiumScreens, null);

        // Integer.compare avoids the overflow a subtraction could hit with large or negative
        // orders. Collections.sort is stable, so screens with equal order keep the order in which
        // they were fetched.
        screenComparator = (screen1, screen2) -> Integer.compare(screen1.getDisplayOrder(), screen2.getDisplayOrder());

        return view;
    }

    /**
     * On success the dialog is dismissed and the views are rebuilt. On failure the dialog is only
     * dismissed, so whatever cards were already shown stay in place.
     */
    private void getScreens() {
        progressDialog.show();
        searchService.getFeaturedScreens("Premium", true, screens -> {
            progressDialog.dismiss();
            updateUI(screens);
        }, (error) -> progressDialog.dismiss());
    }

    /**
     * Update the UI with the featured screen and list of premium screens.
     *
     * @param screens The list of featured and premium screens.
     */
    private void updateUI(List<StockScreen> screens) {
        // onResume fetches again on every resume, so without this clear each return to the
        // fragment would stack another copy of the cards.
        llFeaturedScreens.removeAllViews();

        // Sorts the caller's list in place. This makes the featured pick below the lowest-ordered
        // Featured screen, and fixes the grid order.
        Collections.sort(screens, screenComparator);

        StockScreen featuredScreen = getFeaturedScreen(screens);
        if (featuredScreen != null) {
            addFeaturedScreen(featuredScreen);
        }

        // The featured screen is passed so the grid can skip it. When it is null, every screen
        // lands in the grid.
        addPremiumScreens(screens, featuredScreen);
    }

    /**
     * Gets the stock screen which contains "Featured" search_internal tag.
     *
     * @param screens List of screens which contain Featured and Premium.
     * @return StockScreen with Featured search internal tag.
     */
    private StockScreen getFeaturedScreen(List<StockScreen> screens) {
        StockScreen featuredScreen = null;
        // The first match in sorted order wins. Any later screen tagged Featured goes into the
        // grid like the others.
        for (StockScreen screen : screens) {
            if (screen.getTagsByType().getSearchInternal().contains("Featured")) {
                featuredScreen = screen;
                break;
            }
        }
        return featuredScreen;
    }

    /**
     * Sets the "Featured" screen with it's image from the server in the UI.
     *
     * @param screen The featured stock screen which will be placed in the UI.
     */
    private void addFeaturedScreen(final StockScreen screen) {
        // The container is passed only so the root gets its layout params; attachToRoot is false,
        // so the card is attached explicitly further down.
        RelativeLayout rlFeaturedScreen = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.row_featured_screen, llFeaturedScreens, false);

        NetworkImageView nivWatchlist = rlFeaturedScreen.findViewById(R.id.nivFeatured);

        // Set the screen image.
        nivWatchlist.setImageUrl(screen.getImageUrl(), RequestQueueSingleton.getInstance().getImageLoader());

        nivWatchlist.setOnClickListener(view -> screenClicked(screen));

        Button btnInfo = rlFeaturedScreen.findViewById(R.id.btnInfo);
        btnInfo.setOnClickListener(view -> displayScreenInfo(screen));

        TextView tvScreenName = rlFeaturedScreen.findViewById(R.id.tvFeaturedTitle);
        tvScreenName.setText(screen.getName());

        // The icon is only ever made visible, never hidden. This works because each card is
        // freshly inflated on every rebuild.
        if (isLocked) {
            ImageView ivLock = rlFeaturedScreen.findViewById(R.id.ivLock);
            ivLock.setVisibility(View.VISIBLE);
        }

        llFeaturedScreens.addView(rlFeaturedScreen);

        // Tablets show the description inline and hide the info button. The marketing description
        // is preferred, with the plain description as the fallback.
        if (isTablet) {
            TextView tvFeaturedDescription = rlFeaturedScreen.findViewById(R.id.tvFeaturedDescription);
            tvFeaturedDescription.setText((screen.getMarketingDescription() == null ?
                    screen.getDescription() : screen.getMarketingDescription()));
            btnInfo.setVisibility(View.GONE);
        }
        else {
            // On phones the description is shown through the info button.
            btnInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the premium screens in the UI.
     *
     * @param screens The list of stock screens which are all premium.
     * @param featuredScreen The featured screen.
     */
    private void addPremiumScreens(List<StockScreen> screens, StockScreen featuredScreen) {
        TableLayout table = new TableLayout(getContext());
        table.setOrientation(LinearLayout.HORIZONTAL);
        table.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TableRow row = null;

        for (StockScreen screen : screens) {
            // This is a reference comparison, so only the exact object picked as featured is
            // skipped, not other screens that are equal to it.
            if (screen != featuredScreen) {
                RelativeLayout rlPremiumScreen = (RelativeLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.row_premium_watchlist, llFeaturedScreens, false);
                // Width 0 with weight 1 splits the row evenly among its cells, padding Spaces
                // included.
                rlPremiumScreen.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1f));

                NetworkImageView nivWatchlist = rlPremiumScreen.findViewById(R.id.nivPremium);

                // Set the screen image.
                nivWatchlist.setImageUrl(screen.getImageUrl(), RequestQueueSingleton.getInstance().getImageLoader());

                nivWatchlist.setOnClickListener(view -> screenClicked(screen));

                Button btnInfo = rlPremiumScreen.findViewById(R.id.btnInfo);
                btnInfo.setOnClickListener(view -> displayScreenInfo(screen));

                TextView tvScreenName = rlPremiumScreen.findViewById(R.id.tvPremiumTitle);
                tvScreenName.setText(screen.getName());

                if (isLocked) {
                    ImageView ivLock = rlPremiumScreen.findViewById(R.id.ivLock);
                    ivLock.setVisibility(View.VISIBLE);
                }

                // Traced for a phone with five grid screens: cards 1 and 2 fill the first row,
                // which is added when its count reaches 2; cards 3 and 4 fill the second row; card
                // 5 starts a third row that is still open when the loop ends.
                if (row == null) {
                    row = new TableRow(getContext());
                    row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT));
                    row.addView(rlPremiumScreen);
                }
                else {
                    row.addView(rlPremiumScreen);
                    if ((isTablet && row.getChildCount() == MAX_ROW_ITEM_COUNT_TABLET)
                            || (!isTablet && row.getChildCount() == MAX_ROW_ITEM_COUNT_PHONE)) {
                        table.addView(row);
                        row = null;
                    }
                }
            }
        }

        // Pads the open row. In the five-screen phone example, card 5 gets one Space. A tablet
        // with one leftover card gets two Spaces, so the last cards keep the width of the full
        // rows above.
        if (row != null) {
            int maxColumnItems = isTablet ? MAX_ROW_ITEM_COUNT_TABLET : MAX_ROW_ITEM_COUNT_PHONE;
            // If the fragment is already detached, padding is skipped, but the unpadded row is
            // still added below.
            if (getContext() != null) {
                while (row.getChildCount() < maxColumnItems) {
                    View space = new Space(getContext());
                    space.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT, 1f));
                    row.addView(space);
                }
            }
        }

        if (row != null) {
            table.addView(row);
        }

        // An empty list, or a list holding only the featured screen, still adds an empty table.
        llFeaturedScreens.addView(table);
    }

    /**
     * Invoked when a stock screen is clicked.
     *
     * @param screen The screen which was clicked.
     */
    private void screenClicked(StockScreen screen) {
        // The screen name is passed as the title and the screen id as the second argument.
        if (!isLocked) {
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(MainNavigationDirections.actionNavScreenDetail(screen.getName(), screen.getId()));
        } else if (getContext() != null) {
            NavController navController = NavHostFragment.findNavController(this);
            UpsellManager.showUpsellOffers(navController, PermissionType.FEATURED_SCREENS);
        } 
    }

    /**
     * Displays a dialog with information about the stock screen including it's description.
     *
     * @param screen The screen whose information will be displayed.
     */
    private void displayScreenInfo(StockScreen screen) {
        // The marketing description wins when present; otherwise the plain description is shown,
        // even if that is null.
        String screenDescription = (screen.getMarketingDescription() == null ?
                screen.getDescription() : screen.getMarketingDescription());
        ToasterView.Companion.displayOk(getContext(), screen.getName(), screenDescription);
    }

    @Override
    public void onPause(){
        super.onPause();

        // Pending fetches are cancelled so their callbacks cannot rebuild views while the fragment
        // is paused. The dialog is dismissed here because the callbacks that would normally
        // dismiss it are the ones being cancelled.
        searchService.cancelAllRequests();
        progressDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Evaluated before getScreens so that both the lock icons and the click behaviour of the
        // new cards follow this value.
        isLocked = PermissionManager.hasPermission(
                PermissionType.FEATURED_SCREENS) ? false : true;
        getScreens();
    }
}
