/*
 * Runs the market overview screen, which shows a timing gauge, market guidance, color guard,
 * advances/declines, an index quote grid and one rotating marketing banner, each shown only when
 * the matching permission is held. onCreateView binds the permitted views and creates the
 * streaming data managers and the data services that feed them, all sharing one tag object.
 * onResume registers for market time updates and, when hosted by MainActivity and not
 * auto-navigating away, loads data, may run a one-off review prompt check and picks the next
 * banner. Service responses are stored in the managers, whose updater callbacks redraw the views;
 * onPause cancels the services' requests and unregisters.
 */
package com.fenmeza.mango.ui.marketoverview;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgument;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.adapters.MarketIndexAdapter;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.data.impl.MarketOverviewDataService;
import com.fenmeza.mango.data.impl.StockQuoteDataService;
import com.fenmeza.mango.data.impl.UserDataService;
import com.fenmeza.mango.data.managers.MarketOverviewStreamingDataManager;
import com.fenmeza.mango.data.managers.MarketTimeStreamingDataManager;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.models.Indices;
import com.fenmeza.mango.models.MarketTime;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.UserInfo;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.VVLog;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the market time listener, registered in onResume and unregistered in onPause under
 * the same permission check.
 */
public class MarketOverviewFragment extends Fragment implements MarketTimeStreamingDataManager.IMarketTimeStreamingDataUpdater {

    private static final String TAG = MarketOverviewFragment.class.getSimpleName();

    /**
     * One object per fragment instance, handed to every data service and to
     * MarketTimeStreamingDataManager.getInstance, so they all receive the same tag.
     */
    private final Object viewTag = new Object();
    private MarketOverviewDataService marketOverviewDataService;
    private StockQuoteDataService stockQuoteDataService;
    private UserDataService userDataService;
    private StockQuoteDataManager stockQuoteDataManager;
    private MarketOverviewStreamingDataManager marketOverviewStreamingDataManager;
    private VVProgressDialog progressDialog;

    private AdvancesDeclinesView advancesDeclinesView;
    private MarketOverviewTimingGaugeView marketTiming;
    private MarketGuidanceView marketGuidance;

    private RecyclerView colorGuardView;
    private RecyclerView lvMarketIndices;

    private FrameLayout marketingSlot;
    private TextView marketingSlotTitle;
    /**
     * Simple class name of the view picked for the banner slot; set by selectNextBanner and read
     * by createHeaderCell, and empty until a banner is first chosen.
     */
    private String headerCell = "";

    private boolean isLandscape;
    /**
     * Reset to true on every onCreateView, so the review check runs at most once per created view.
     */
    private boolean isFirstTime;

    /**
     * Both callbacks ignore the attributes and rebuild the whole index grid from the manager's
     * current quotes.
     */
    private class StockQuoteUpdater implements StockQuoteDataManager.IStockQuoteUpdater {
        @Override
        public void updateStockQuotes(int attributes) {
            // A null context means the fragment is detached, and building the adapter needs a
            // context.
            if (getContext() == null) return;
            MarketOverviewFragment.this.updateStockQuotes();
        }

        @Override
        public void updateSparkLines(int attributes) {
            if (getContext() == null) return;
            MarketOverviewFragment.this.updateStockQuotes();
        }
    }

    /**
     * Each callback rechecks its permission because the matching view field is only assigned in
     * onCreateView when that permission is granted and stays null otherwise.
     */
    private class MarketOverviewUpdater implements MarketOverviewStreamingDataManager.IMarketOverviewUpdater {
        @Override
        public void updateAdvancesDeclines() {
            if (getContext() == null) return;
            if (PermissionManager.hasPermission(PermissionType.ADVANCE_DECLINE)) {
                MarketOverviewFragment.this.updateAdvancesDeclines();
            }
        }

        @Override
        public void updateMarketTimingGauge() {
            if (getContext() == null) return;
            if (PermissionManager.hasPermission(PermissionType.TIMING_GAUGE)) {
                marketTiming.updateMarketTimingGauge(marketOverviewStreamingDataManager.getMarketTimingGauge());
            }
        }

        @Override
        public void updateColorGuard() {
            if (getContext() == null) return;
            if (PermissionManager.hasPermission(PermissionType.COLOR_GUARD)) {
                MarketOverviewFragment.this.updateColorGuard();
            }
        }
    }

    /* Fragment Lifecycle */

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_market_overview, container, false);
        root.setNestedScrollingEnabled(false);
        // Read once here and again in onConfigurationChanged; it decides the index grid's column
        // count.
        isLandscape = getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE;

        marketingSlot = root.findViewById(R.id.frameMarketingSlot);
        marketingSlotTitle = root.findViewById(R.id.frameMarketingSlotTitle);
        isFirstTime = true;

        // Marks delayed data in the toolbar subtitle; this cast expects the host to be an
        // AppCompatActivity with a support action bar.
        if (AppUtils.isUserHavingDataDelay()) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(getString(R.string.toolbar_data_delayed_message));
        }

        // Without the permission the locked placeholder replaces the real view and the field stays
        // null, which is why later updates check the permission again.
        if (PermissionManager.hasPermission(PermissionType.TIMING_GAUGE)) {
            marketTiming = root.findViewById(R.id.marketTiming);
        } else {
            root.findViewById(R.id.marketTimingLocked).setVisibility(View.VISIBLE);
            root.findViewById(R.id.marketTiming).setVisibility(View.GONE);
        }

        if (PermissionManager.hasPermission(PermissionType.DCG_SPECIAL_PRESENTATION_VIDEO)) {
            marketGuidance = root.findViewById(R.id.marketGuidance);
        } else {
            root.findViewById(R.id.marketGuidanceLocked).setVisibility(View.VISIBLE);
            root.findViewById(R.id.marketGuidance).setVisibility(View.GONE);
        }

        // Color guard and advances/declines have no locked placeholder here; without permission
        // their fields simply stay null.
        if (PermissionManager.hasPermission(PermissionType.COLOR_GUARD)) {
            colorGuardView = root.findViewById(R.id.colorGuardPlaceholder);
            colorGuardView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        if (PermissionManager.hasPermission(PermissionType.ADVANCE_DECLINE)) {
            advancesDeclinesView = root.findViewById(R.id.advancesDeclinesView);
        }

        if (PermissionManager.hasPermission(PermissionType.INDEXES)) {
            lvMarketIndices = root.findViewById(R.id.lvMarketIndex);
            // One column in portrait and two in landscape, from getColumnSpanCount.
            lvMarketIndices.setLayoutManager(new GridLayoutManager(getContext(), getColumnSpanCount(), GridLayoutManager.VERTICAL, false));
        }

        // Each manager is created before its service because the service takes the manager, and
        // the updaters are inner classes that call back into this fragment.
        marketOverviewStreamingDataManager = new MarketOverviewStreamingDataManager(new MarketOverviewUpdater());
        marketOverviewDataService = new MarketOverviewDataService(viewTag, marketOverviewStreamingDataManager);
        stockQuoteDataManager = new StockQuoteDataManager(new StockQuoteUpdater());
        stockQuoteDataService = new StockQuoteDataService(viewTag, stockQuoteDataManager);
        userDataService = new UserDataService(viewTag);

        // Shown by getMarketOverview and dismissed on its response or in onPause.
        progressDialog = AppUtils.createProgressDialog(getContext());
        AnalyticsManager.getInstance().logContentView(getContext(), ContentViewType.Overview, null);

        // Deferred with post so the width is read after layout rather than now, before any measure
        // pass, when getMeasuredWidth would still return 0.
        root.post(() -> ApplicationContextProvider.getInstance().setPrimaryFragmentWidth(root.getMeasuredWidth()));

        // This reads the default values declared on the current destination, not arguments passed
        // in a bundle; a true isTutorialMode shows the tooltip background.
        Map<String, NavArgument> navMap = NavHostFragment.findNavController(this).getCurrentDestination().getArguments();

        if (navMap != null && navMap.containsKey("isTutorialMode")
                && (boolean) navMap.get("isTutorialMode").getDefaultValue()) {
            root.findViewById(R.id.tooltipBackground).setVisibility(View.VISIBLE);
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause under the same permission check, so the calls
        // match while the permission is unchanged.
        if (PermissionManager.hasPermission(PermissionType.TIMING_GAUGE)) {
            MarketTimeStreamingDataManager.getInstance(viewTag).registerMarketTimeStreamingDataUpdater(TAG, this);
        }
        // Any other host still gets market time updates but no data load, review check or banner.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        // When the coordinator navigates away, loading, the review check and the banner are all
        // skipped.
        boolean navigating = AutoNavigationCoordinator.getInstance().navigateFromMarketOverviewIfNecessary(getContext(), NavHostFragment.findNavController(this));
        if (!navigating) {
            requestData();
            // The check also needs the stored flag, which handleUserInfoResponse clears after a
            // successful server reply.
            if (isFirstTime && AppPreferences.getInstance().getShouldCheckReviewCriteria()) {
                isFirstTime = false;
                // function name may be a bit misleading; shows alert if necessary
                checkServerForReviewPrompt();
            }
            determineMarketingSlot();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending requests of all three services are cancelled together with the listener removal.
        marketOverviewDataService.cancelAllRequests();
        stockQuoteDataService.cancelAllRequests();
        userDataService.cancelAllRequests();
        if (PermissionManager.hasPermission(PermissionType.TIMING_GAUGE)) {
            MarketTimeStreamingDataManager.getInstance(viewTag).unregisterMarketTimeStreamingDataUpdater(TAG, this);
        }
        // Dismissed here too because a response may never arrive once requests are cancelled.
        progressDialog.dismiss();
    }

    private void checkServerForReviewPrompt() {
        if ((getActivity( ) != null) && !getActivity().isFinishing()) {
            // A stored pair of (0, 0) ends the check before any server call.
            Pair<Integer, Integer> upgradeVersionSeen = AppPreferences.getInstance().getLastUpgradeVersionSeen();
            if (upgradeVersionSeen.first == 0 && upgradeVersionSeen.second == 0) {
                return;
            }
            if (AppPreferences.getInstance().getHasSeenAnyRateAppRecently()) {
                return;
            }
            Log.d(TAG, "Check server for review prompt");
            // Failures are only logged and leave the flag set, so the check runs again on the next
            // created view.
            userDataService.getUserInfo(
                    this::handleUserInfoResponse,
                    errorResponse -> Log.e(TAG, "getUserInfo failed.")
            );
        }
    }

    // Shows the review prompt alert if necessary
    private void handleUserInfoResponse(UserInfo userInfo) {
        Log.d(TAG, "Review Prompt: Server check succeeded - " + userInfo);
        // The flag is cleared before the criteria are read, so the server is not asked again even
        // when nothing prompts.
        AppPreferences.getInstance().setShouldCheckReviewCriteria(false);
        if (userInfo != null) {
            // At most one dialog is shown: the first criterion whose Boolean is true (null counts
            // as false) and whose type was not seen recently wins, e.g. with [A=false, B=true,
            // C=true] only B's dialog appears.
            for (UserInfo.ReviewCriteria c : userInfo.getReviewCriteria()) {
                Log.d(TAG, "Review Prompt: " + c.getReviewCriteriaType() + "=" + c.getShouldPrompt());
                if (c.getShouldPrompt() != null && c.getShouldPrompt() &&
                        !AppPreferences.getInstance().getHasSeenRateAppForKeyRecently(c.getReviewCriteriaType())) {
                    AppUtils.showRateAppDialog(getContext(), c.getReviewCriteriaType(), null);
                    break;
                }
            }
        }
    }

    /**
     * Builds the permitted banners in fixed order (product, web, nav, course, video) as key/title
     * pairs and shows the one after the last shown, wrapping around.
     */
    private void determineMarketingSlot() {
        List<Pair<String, String>> marketingSlots = new ArrayList<>();

        if (PermissionManager.hasPermission(PermissionType.SHOW_PRODUCT_BANNER)) {
            marketingSlots.add(new Pair<>("productBanner",
                    RemoteConfigDataManager.getString(RemoteConfigData.productBannerOverviewTitle)));
        }

        if (PermissionManager.hasPermission(PermissionType.SHOW_WEB_BANNER)) {
            marketingSlots.add(new Pair<>("webBanner",
                    RemoteConfigDataManager.getString(RemoteConfigData.webBannerOverviewTitle)));
        }

        if (PermissionManager.hasPermission(PermissionType.SHOW_NAV_BANNER)) {
            marketingSlots.add(new Pair<>("navBanner",
                    RemoteConfigDataManager.getString(RemoteConfigData.navBannerOverviewTitle)));
        }

        if (PermissionManager.hasPermission(PermissionType.SHOW_COURSE_BANNER)) {
            String courseId = RemoteConfigDataManager.getString(RemoteConfigData.courseBannerId);
            // The course banner is offered when no course id is configured or when the current
            // user has not finished that course.
            if (courseId.isEmpty()
                    || !AppPreferences.getInstance().isCourseComplete(
                            UserPreferences.getInstance().getCurrentUserId(), courseId)) {
                marketingSlots.add(new Pair<>("courseBanner",
                        RemoteConfigDataManager.getString(RemoteConfigData.courseBannerOverviewTitle)));
            }
        }

        if (PermissionManager.hasPermission(PermissionType.SHOW_VIDEO_BANNER)) {
            marketingSlots.add(new Pair<>("videoBanner",
                    RemoteConfigDataManager.getString(RemoteConfigData.videoBannerOverviewTitle)));
        }

        // Example: slots [productBanner, navBanner, videoBanner] with last "navBanner" gives index
        // 1, so next is 2 (videoBanner); last "videoBanner" gives 2, then 3 >= 3 wraps to 0; an
        // unknown last key gives -1, so 0.
        final int selectedIndex = getLastBannerIndex(marketingSlots, UserPreferences.getInstance().getLastHeaderCell());
        final int nextBannerIndex = nextBannerIndex(selectedIndex, marketingSlots.size());

        // nextBannerIndex returns 0 even for an empty list, so this guard keeps get(0) from
        // running; with no banners the slot keeps its previous state.
        if (!marketingSlots.isEmpty()) {
            marketingSlotTitle.setText(marketingSlots.get(nextBannerIndex).second);
            marketingSlotTitle.setVisibility(View.VISIBLE);

            // Must run before createHeaderCell, which reads the headerCell this sets.
            selectNextBanner(marketingSlots, nextBannerIndex);

            if (marketingSlots.get(nextBannerIndex).first.equals("courseBanner")) {
                String courseId = RemoteConfigDataManager.getString(RemoteConfigData.courseBannerId);
                if (!AppPreferences.getInstance().isCourseComplete(
                        UserPreferences.getInstance().getCurrentUserId(), courseId)) {
                    // Refreshes the user info so course completion is picked up
                    UserDataService userDataService = new UserDataService(viewTag);
                    // Both callbacks are empty; the new service instance is separate from the one
                    // cancelled in onPause.
                    userDataService.getUserInfo(userInfo -> {
                        // skip
                    }, errorResponse -> {
                        // skip
                    });
                }
            }

            // Passes the banner key and the chosen view type; createHeaderCell also records the
            // key for the next rotation.
            createHeaderCell(marketingSlots.get(nextBannerIndex).first, headerCell);
        }
    }

    /**
     * Linear search returning -1 when the last banner is not in the current list, e.g. after its
     * permission was removed, so rotation restarts at index 0.
     */
    private int getLastBannerIndex(List<Pair<String, String>> marketingSlots, String lastBanner) {
        for (int i = 0; i < marketingSlots.size(); i ++) {
            if (marketingSlots.get(i).first.equals(lastBanner)) {
                return i;
            }
        }

        return -1;
    }

    private void selectNextBanner(List<Pair<String, String>> marketingSlots, int nextBannerIndex) {
        // All five keys added in determineMarketingSlot are handled; any other key would leave
        // headerCell unchanged.
        switch (marketingSlots.get(nextBannerIndex).first) {
            case "productBanner":
            case "webBanner":
            case "navBanner":
            case "courseBanner":
                headerCell = MarketingSlotView.class.getSimpleName();
                break;
            case "videoBanner":
                headerCell = TrialIntroVideoView.class.getSimpleName();
                break;
        }
    }

    /**
     * Wraps to 0 when the next index reaches the size, e.g. lastIndex 2 with size 3 returns 0, and
     * -1 with any size returns 0.
     */
    private int nextBannerIndex(int lastIndex, int size) {
        int iteration = lastIndex + 1;
        if (iteration >= size) {
            iteration = 0;
        }
        return iteration;
    }

    private void createHeaderCell(String cellType, String selectedCell) {
        // Cleared first so the slot holds only the newly built view.
        marketingSlot.removeAllViews();
        if (selectedCell.equals(MarketingSlotView.class.getSimpleName())) {
            marketingSlot.addView(new MarketingSlotView(getContext(), cellType));
            marketingSlot.setVisibility(View.VISIBLE);
        } else if (selectedCell.equals(TrialIntroVideoView.class.getSimpleName())) {
            marketingSlot.addView(new TrialIntroVideoView(getContext()));
            marketingSlot.setVisibility(View.VISIBLE);
        } else {
            marketingSlot.setVisibility(View.GONE);
        }

        // When a view type was chosen the banner key is stored as the last header cell; otherwise
        // the empty string is stored, so the next rotation starts from index 0.
        if (!selectedCell.isEmpty()) {
            UserPreferences.getInstance().setLastHeaderCell(cellType);
        } else {
            UserPreferences.getInstance().setLastHeaderCell(selectedCell);
        }
    }

    /* Update */

    private void updateAdvancesDeclines() {
        // Only reached through the updater after its permission check, since advancesDeclinesView
        // is null without it.
        advancesDeclinesView.updateAdvancesDeclines(marketOverviewStreamingDataManager.getAdvancesDeclines());
    }

    /* Helpers */

    private int getColumnSpanCount() {
        return isLandscape ? 2 : 1;
    }

    /* Data */

    private void requestData() {
        // Both managers are emptied before the new requests so data from an earlier load is not
        // mixed with the reply.
        marketOverviewStreamingDataManager.clear();
        stockQuoteDataManager.clear();

        getMarketOverview();
        getMarketOverviewVideos();
    }

    private void getMarketOverview() {
        progressDialog.show();
        // The gauge, advances/declines and color guard go into the streaming manager, while
        // indices need a second quote request through updateIndices.
        marketOverviewDataService.getMarketOverview(response -> {
            marketOverviewStreamingDataManager.setMarketTimingGauge(response.getMarketTimingGauge());
            marketOverviewStreamingDataManager.setAdvancesDeclines(response.getAdvancesDeclines());
            marketOverviewStreamingDataManager.setColorGuard(response.getColorGuard());
            updateIndices(response.getIndices());
            progressDialog.dismiss();
        }, response -> {
            progressDialog.dismiss();
            // The error dialog is titled with the screen name and shows the server's message.
            VVDialog.Companion.displayOk(getContext(), getString(R.string.navigation_market_overview), response.getErrorMessage());
        });
    }

    private void getMarketOverviewVideos() {
        marketOverviewDataService.getMarketGuidance(response -> {
            // The request is sent regardless of permission, but marketGuidance is null without it,
            // so the result is dropped.
            if (PermissionManager.hasPermission(PermissionType.DCG_SPECIAL_PRESENTATION_VIDEO)) {
                marketGuidance.updateMarketGuidance(response);
            }
        }, response -> VVLog.INSTANCE.e(TAG, "Couldn't get market timing videos"));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only the index grid and color guard are refreshed here; the grid needs a new layout
        // manager to change its column count.
        isLandscape = newConfig.orientation == ORIENTATION_LANDSCAPE;
        // The indices list only exists when the user may see indexes
        if (lvMarketIndices != null) {
            lvMarketIndices.setLayoutManager(new GridLayoutManager(getContext(), getColumnSpanCount(), GridLayoutManager.VERTICAL, false));
        }
        // Rebinds the color guard from the data already held; it does nothing when there are no
        // items.
        updateColorGuard();
    }

    private void updateColorGuard() {
        if (PermissionManager.hasPermission(PermissionType.COLOR_GUARD)) {
            if (marketOverviewStreamingDataManager.getColorGuard() != null
                    && marketOverviewStreamingDataManager.getColorGuard().getItems() != null
                    && !marketOverviewStreamingDataManager.getColorGuard().getItems().isEmpty()) {
                // The first call creates the adapter; later calls reuse it and only replace its
                // items.
                if (colorGuardView.getAdapter() == null) {
                    ColorGuardAdapter colorGuardAdapter = new ColorGuardAdapter(getContext(), marketOverviewStreamingDataManager.getColorGuard().getItems());
                    colorGuardView.setAdapter(colorGuardAdapter);
                } else {
                    ColorGuardAdapter colorGuardAdapter = (ColorGuardAdapter) colorGuardView.getAdapter();
                    colorGuardAdapter.setItems(marketOverviewStreamingDataManager.getColorGuard().getItems(), -1);
                }
            }
        }
    }

    private void updateIndices(Indices indices) {
        if (PermissionManager.hasPermission(PermissionType.INDEXES)) {
            // Null indices clear the stored quotes, which updateStockQuotes then shows as an empty
            // grid; quote request errors are ignored.
            if (indices == null) {
                stockQuoteDataManager.setStockQuotes(null);
            } else {
                stockQuoteDataService.getQuotes(indices.getItems(), null, response -> stockQuoteDataManager.setStockQuotes(response.getQuotes()), response -> {});
            }
        }
    }

    // Market Indices
    private void updateStockQuotes() {
        if (PermissionManager.hasPermission(PermissionType.INDEXES)) {
            List<StockQuote> quotes = stockQuoteDataManager.getStockQuotes();
            // A null quote list becomes an empty list so the adapter always gets one, and each
            // update replaces the grid's adapter with a new one.
            quotes = quotes == null ? new ArrayList<>() : quotes;
            MarketIndexAdapter marketIndexAdapter = new MarketIndexAdapter(getContext(), quotes);
            lvMarketIndices.setAdapter(marketIndexAdapter);
        }
    }

    @Override
    public void updateMarketTimeData(MarketTime marketTime) {
        // Skips updates that arrive while the fragment is detached.
        if (getContext() == null) return;
        if (PermissionManager.hasPermission(PermissionType.TIMING_GAUGE)) {
            // Only the gauge's time caption changes here; the gauge values themselves come through
            // MarketOverviewUpdater.
            marketTiming.updateMarketTimeStamp(marketTime.getMarketTimeCaption());
        }
    }

}
