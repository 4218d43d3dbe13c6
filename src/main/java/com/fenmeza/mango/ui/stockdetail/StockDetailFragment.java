/*
 * Shows the detail screen for one stock symbol: a header with price, daily change, rating, four
 * gauges and a one-year chart, a fixed list of extended figures, and, when a holding is passed in,
 * a panel with that position's numbers. onCreateView reads the navigation arguments, wires the
 * views and builds data services that all share viewTag. Each onResume runs requestStockData,
 * which requests the quote and the analysis info. The quote and history managers are built with
 * the inner updater classes, which redraw through setData and setupChart when called. In holding
 * mode a Handler polls the portfolio every holdingRefreshDelay milliseconds; otherwise, with a
 * session symbol list, horizontal flings step through that list via loadStockData. onPause cancels
 * requests and polling, and onStop tears down the walkthrough balloons.
 */
package com.fenmeza.mango.ui.stockdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.skydoves.balloon.Balloon;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.data.impl.StockAnalysisDataService;
import com.fenmeza.mango.data.impl.StockQuoteDataService;
import com.fenmeza.mango.data.impl.StockQuoteHistoryDataService;
import com.fenmeza.mango.data.impl.TradingPortfolioDataService;
import com.fenmeza.mango.data.impl.UserDataService;
import com.fenmeza.mango.data.managers.StockHistoryDataManager;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.CreateOrSelectPortfolioActionDataModel;
import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.models.Holding;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.StockQuoteProprietaryData;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.TutorialBalloonsDataModel;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.ui.alerts.AlertIndicatorViewModel;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.upsell.UpsellManager;
import com.fenmeza.mango.ui.widgets.Gauge;
import com.fenmeza.mango.ui.widgets.ReadyFAB;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.CustomAnimator;
import com.fenmeza.mango.utils.DateUtils;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.SessionDataManager;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.VVLog;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;
import com.fenmeza.mango.viewmodels.SelectPortfolioViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class StockDetailFragment extends Fragment {
    private static final String TAG = StockDetailFragment.class.getSimpleName();

    public static final String HOLDING = "HOLDING";
    private View view;
    private ReadyFAB readyFAB;
    private RelativeLayout rlChartContainer;
    private LineChart chart;
    private TextView tvChartSubtitle;
    private TextView tvChartTitle;
    private View vEdge;
    private ImageView ivEdgeTip;
    private TextView tvCompanyName;
    private TextView tvPrice;
    private TextView tvChange;
    private TextView tvSymbol;
    private TextView tvStop;
    private TextView tvRatingTitle;
    private TextView tvRatingDescription;
    private TextView tvRelativeValue;
    private TextView tvRelativeSafety;
    private TextView tvRelativeTiming;
    private TextView tvValueSafetyTiming;
    private TextView tvRating;
    /**
     * Session symbol list that horizontal flings step through; null when the session has none, in
     * which case swiping is never set up.
     */
    private List<SymbolInfo> stockSymbols;
    /**
     * Current symbol. Taken from the arguments once, replaced on each swipe, and replaced again by
     * getStockDetail with a SymbolInfo rebuilt from the returned quote.
     */
    private SymbolInfo symbolInfo = null;
    /**
     * Position of symbolInfo in stockSymbols. It stays 0 when the symbol is not found in the list.
     */
    private int onSymbolIndex;
    /**
     * Starts empty and is filled only when a news URL request succeeds; launchStockNews shows an
     * apology dialog while it is still empty.
     */
    private String urlNews = "";
    private Gauge rvGauge;
    private Gauge rsGauge;
    private Gauge rtGauge;
    private Gauge vstGauge;
    /**
     * Created on the first setData and kept across view recreation, so requestStockData can attach
     * it to a new ListView before fresh data arrives.
     */
    private ExtendedDataAdapter extendedDataAdapter;
    private ListView lvExtendedData;
    private List<ExtendedDataItem> extendedDataItems;
    private StockAnalysisDataService stockAnalysisDataService;
    private StockQuoteDataService stockQuoteDataService;
    private StockQuoteHistoryDataService stockQuoteHistoryDataService;
    private TradingPortfolioDataService tradingPortfolioDataService;
    private VVProgressDialog progressDialog;
    private LinearLayout llContentLock;
    private LinearLayout llLockableContent;
    private RelativeLayout untrackedMessageLayout;
    /**
     * Quote last drawn by setData; getStockDetail also sets it from the first quote of each
     * response.
     */
    private StockQuote stockQuote;
    private StockQuoteDataManager stockQuoteDataManager;
    private StockHistoryDataManager stockHistoryDataManager;

    private RelativeLayout holdingDetail;
    private TextView positionText;
    private TextView avgPriceText;
    private TextView quantityText;
    private TextView dayGainText;
    private TextView netGainDollarText;
    private TextView valueText;
    private TextView purchaseDateText;
    private Holding holding;
    /**
     * Handler and runnable stay null unless a holding was passed, so every use checks both for
     * null first.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Delay in milliseconds between holding refreshes; each completed fetch schedules the next one
     * after this delay.
     */
    private long holdingRefreshDelay = 5000;
    /**
     * In holding mode, quote updates repaint the screen only while this is true. After the first
     * repaint, the holding poll in fetchHoldingData drives setData instead.
     */
    private boolean isFirstLoad = true;

    /**
     * Default text color for extended-data rows. setData declares a local variable with the same
     * name for the price color, which hides this field inside that method.
     */
    private final static int colorId = R.color.dark_gray;
    private static final int negativeColorId = R.color.edge_red;
    /**
     * Walkthrough balloons created by showWalkthroughBalloons; destroyAllTutorialTooltips destroys
     * every entry but leaves them in the list.
     */
    private List<Balloon> balloons = new ArrayList<>();

    /**
     * Evaluated once when the fragment object is built, so a permission change takes effect only
     * for a new fragment instance.
     */
    private final boolean isLocked = !PermissionManager.hasPermission(PermissionType.PROPRIETARY_DATA);
    /**
     * Read from the arguments in holding mode; together with a holding it makes the close-position
     * menu item visible.
     */
    private boolean isPortfolioEditable = false;
    /**
     * The same object is handed to every data service this fragment creates.
     */
    private final Object viewTag = new Object();

    public StockDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_stock_detail, container, false);

        // Arguments are read on every view creation, but the symbol part is applied only while
        // symbolInfo is still null.
        if (getArguments() != null) {
            final StockDetailFragmentArgs args = StockDetailFragmentArgs.fromBundle(getArguments());
            // symbolInfo is null only on the first view creation. When the view is rebuilt, for
            // example on returning from the back stack, the fields survive, so the symbol reached
            // by swiping is kept instead of the original argument.
            if (symbolInfo == null) {
                if (args.getSymbolInfo() != null) {
                    symbolInfo = args.getSymbolInfo();
                }
                // Finds the argument symbol's position by equals so swipes start from it. Example:
                // list [A, B, C] with B selected gives onSymbolIndex 1, so a right-to-left fling
                // loads C and a left-to-right fling loads A.
                stockSymbols = SessionDataManager.getInstance().getStockSymbols();
                // Looping through to get index selected symbol
                if (stockSymbols != null) {
                    for (int i = 0; i < stockSymbols.size(); i++) {
                        if (symbolInfo.equals(stockSymbols.get(i))) {
                            onSymbolIndex = i;
                            break;
                        }
                    }
                }
            } else {
                // On a rebuilt view this lets the next quote update repaint once even in holding
                // mode, filling the fresh views.
                isFirstLoad = true;
            }

            // Holding mode is decided here: a non-null holding adds polling, the holding panel and
            // the close-position option, and turns off the alert indicator and swiping.
            holding = args.getHolding();
            if (holding != null) {
                // Only holding mode creates this service, which is why clearOutstandingRequest
                // checks it for null.
                tradingPortfolioDataService = new TradingPortfolioDataService(viewTag);
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.holding_detail));
                handler = new Handler(Looper.getMainLooper());
                runnable = () -> fetchHoldingData();
                // Starts the holding refresh cycle. After this, fetchHoldingData reposts the
                // runnable from both its success and error callbacks, onPause removes it and
                // onResume posts it again.
                handler.postDelayed(runnable, holdingRefreshDelay);
                // Read only when a holding is present; otherwise the field keeps its false
                // default.
                isPortfolioEditable = args.getIsPortfolioEditable();
            }
        }

        // Show the data delayed subtitle when the user has delayed data
        if (AppUtils.isUserHavingDataDelay()){
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(getString(R.string.toolbar_data_delayed_message));
        }

        // Fetches the news URL for the starting symbol. loadStockData repeats this for each
        // swiped-to symbol.
        UserDataService userDataService = new UserDataService(viewTag);
        userDataService.getStockNewsUrl(symbolInfo.getSymbol(), url -> {
            if (url != null) {
                urlNews = url;
                Log.d(TAG,"Stock News Url: " + urlNews);
            }
        }, error -> Log.e(TAG, "News URL Fetch Error"));

        // Setup
        readyFAB = view.findViewById(R.id.fabTradeNow);
        // The trade button is pointed at the symbol here, again on each swipe, and again once the
        // quote returns a rebuilt SymbolInfo.
        readyFAB.setSymbolInfo(symbolInfo);
        readyFAB.showFAB();

        // The header is inflated without a parent because the ListView becomes its parent through
        // addHeaderView.
        View header = inflater.inflate(R.layout.section_stock_detail_header, null);
        chart = header.findViewById(R.id.stockDetailChart);
        rlChartContainer = header.findViewById(R.id.rlGraphContainer);
        tvChartTitle = header.findViewById(R.id.tvChartTitle);
        tvChartSubtitle = header.findViewById(R.id.tvTapForGraph);
        vEdge = header.findViewById(R.id.vEdge);
        ivEdgeTip = header.findViewById(R.id.ivEdgeTip);
        tvCompanyName = header.findViewById(R.id.tvName);
        tvRating = header.findViewById(R.id.tvRating);
        tvRatingTitle = header.findViewById(R.id.tvRatingTitle);
        tvRatingDescription = header.findViewById(R.id.tvRatingDescription);
        tvSymbol = header.findViewById(R.id.tvSymbol);
        tvPrice = header.findViewById(R.id.tvPrice);
        tvChange = header.findViewById(R.id.tvChange);
        tvStop = header.findViewById(R.id.tvStop);
        final Button btnAnalyst = header.findViewById(R.id.btnStockAnalysisReport);
        rvGauge = header.findViewById(R.id.rvGauge);
        tvRelativeValue = header.findViewById(R.id.tvRelativeValue);
        rsGauge = header.findViewById(R.id.rsGauge);
        tvRelativeSafety = header.findViewById(R.id.tvRelativeSafety);
        rtGauge = header.findViewById(R.id.rtGauge);
        tvRelativeTiming = header.findViewById(R.id.tvRelativeTiming);
        vstGauge = header.findViewById(R.id.vstGauge);
        tvValueSafetyTiming = header.findViewById(R.id.tvValueSafetyTiming);

        lvExtendedData = view.findViewById(R.id.lvExtendedData);
        // Header and footer are both added here, before any adapter is set by setData or
        // requestStockData.
        lvExtendedData.addHeaderView(header);

        llContentLock = view.findViewById(R.id.llContentLock);
        llLockableContent = view.findViewById(R.id.llLockableContent);
        untrackedMessageLayout = view.findViewById(R.id.untrackedSymbolLayout);
        Button btnUpgradeOptions = view.findViewById(R.id.btnUpgradeOptions);
        // Opens the upsell offers for stock detail from the lock panel that setData shows when
        // proprietary data is locked or missing.
        btnUpgradeOptions.setOnClickListener((view) ->
                UpsellManager.showUpsellOffers(NavHostFragment.findNavController(this), PermissionType.STOCK_DETAIL));

        // The alert bell is hidden in holding mode and wired to the single-stock alerts screen
        // otherwise.
        AppCompatImageButton alertIndicator = header.findViewById(R.id.alertIndicatorView);
        if (holding != null) {
            holdingDetail = view.findViewById(R.id.holdingDetail);
            positionText = view.findViewById(R.id.positionText);
            avgPriceText = view.findViewById(R.id.avgPriceText);
            quantityText = view.findViewById(R.id.quantityText);
            dayGainText = view.findViewById(R.id.dayGainText);
            netGainDollarText = view.findViewById(R.id.netGainDollarText);
            valueText = view.findViewById(R.id.valueText);
            purchaseDateText = view.findViewById(R.id.purchaseDateText);

            // In holding mode the price is anchored to the parent's end edge inside its
            // RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvPrice.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            tvPrice.setLayoutParams(params);

            alertIndicator.setVisibility(View.GONE);
        } else {
            alertIndicator.setVisibility(View.VISIBLE);
            alertIndicator.setOnClickListener((view) -> {
                NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavSingleStockAlert(
                        String.format(getResources().getString(R.string.symbol_stock_alerts), symbolInfo.getSymbol()), symbolInfo));
            });

            // Scoped to this fragment, so loadStockData gets the same instance back from
            // ViewModelProvider(this) when it changes the stock id after a swipe.
            AlertIndicatorViewModel alertIndicatorViewModel = new ViewModelProvider(this).get(AlertIndicatorViewModel.class);
            alertIndicatorViewModel.getCurrentStockAlertsStatus().observe(getViewLifecycleOwner(), currentStockAlertsStatus -> {
                Drawable drawable;
                // Unread notices win over active triggers; any other status shows the outline
                // icon. A null drawable leaves the current icon in place.
                if (currentStockAlertsStatus == AlertIndicatorViewModel.CurrentStockAlertsStatus.HAS_UNREAD_NOTICES) {
                    drawable = ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.ic_alert_notification, null);
                } else if (currentStockAlertsStatus == AlertIndicatorViewModel.CurrentStockAlertsStatus.HAS_ACTIVE_TRIGGERS) {
                    drawable = ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.ic_alert_filled, null);
                } else {
                    drawable = ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.ic_alert_outline, null);
                }
                if (drawable != null) {
                    alertIndicator.setImageDrawable(drawable);
                }
            });
            // Setting the stock id after the observer is attached means the status for this stock
            // reaches the bell.
            alertIndicatorViewModel.setCurrentStockId(symbolInfo.getStockId());

        }

        View footer = inflater.inflate(R.layout.section_stock_detail_footer, null);
        lvExtendedData.addFooterView(footer);

        // The flag-taking Html.fromHtml overload exists from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            btnAnalyst.setText(Html.fromHtml(getString(R.string.complete_definition), Html.FROM_HTML_MODE_COMPACT));
        } else {
            btnAnalyst.setText(Html.fromHtml(getString(R.string.complete_definition)));
        }

        btnAnalyst.setOnClickListener(v -> getStockAnalysisReport(symbolInfo));
        // Tapping the static preview chart opens the full chart screen, which is why setupChart
        // turns off all chart gestures.
        chart.setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavStockChart(symbolInfo)));

        // Each manager gets an inner updater that redraws this screen, and the matching service is
        // given that manager.
        stockQuoteDataManager = new StockQuoteDataManager(new StockQuoteUpdater());
        stockQuoteDataService = new StockQuoteDataService(viewTag, stockQuoteDataManager);
        stockAnalysisDataService = new StockAnalysisDataService(viewTag);
        stockHistoryDataManager = new StockHistoryDataManager(new QuoteHistoryUpdater());
        stockQuoteHistoryDataService = new StockQuoteHistoryDataService(viewTag, stockHistoryDataManager);

        // One progress dialog is shared by the quote, analysis and swipe flows; each shows it and
        // dismisses it from its callbacks.
        progressDialog = AppUtils.createProgressDialog(getContext());
        extendedDataItems = new ArrayList<>();

        AnalyticsManager.getInstance().logContentView(getContext(), ContentViewType.StockDetail, symbolInfo.getSymbol());

        // Swiping needs a symbol list to move through and is turned off in holding mode.
        if (stockSymbols != null && holding == null) {
            setupGestureDetection(lvExtendedData);
        }

        // Show walkthrough If holding is null
        if(holding == null && AppPreferences.getInstance().getShouldShowStockAlertsWalkthrough()) {
            // The preference is cleared before the balloons are shown, so the walkthrough appears
            // at most once, even if it is interrupted.
            AppPreferences.getInstance().setShouldShowStockAlertsWalkthrough(false);
            // A balloon shows only on an attached anchor: wait until the list attaches its header.
            header.post(() -> showWalkthroughBalloons(header));
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set up the observer on the SelectPortfolioViewModel
        final SelectPortfolioViewModel model = new ViewModelProvider(requireActivity()).get(SelectPortfolioViewModel.class);
        model.getSelectedPortfolio().observe(getViewLifecycleOwner(), portfolio -> {
            if (getContext() != null && portfolio != null) {
                // Opens the chosen portfolio, then clears the value. LiveData hands its last value
                // to each new observer, so without the reset the same portfolio would be opened
                // again when the view is recreated; the null that results is ignored by the check
                // above.
                AutoNavigationCoordinator.getInstance().navigateToPortfolio(getContext(), NavHostFragment.findNavController(this), portfolio.getPortfolioId(), true);
                // Reset the selected portfolio once navigated
                model.setSelectedPortfolio(null);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.fenmeza.mango.R.menu.stock_options_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This method only turns items on, one condition per item. Trade Now needs a trade-now
        // region and a symbol that is not an index. It runs again after loadStockData calls
        // invalidateOptionsMenu, so a swipe to an index can change the result.
        if (TradeNowDataManager.getInstance().isTradeNowRegion()) {
            if (symbolInfo != null && !symbolInfo.isIndex()) {
                menu.findItem(R.id.option_tradenow).setVisible(true);
            }
        }

        if (PermissionManager.hasPermission(PermissionType.PORTFOLIOS)) {
            menu.findItem(R.id.option_add_to_portfolio).setVisible(true);
        }

        if (holding != null && isPortfolioEditable) {
            menu.findItem(R.id.option_close_position).setVisible(true);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the listed ids are handled here; any other item just falls through to the analytics
        // log and the superclass.
        switch (item.getItemId()) {
            case R.id.option_tradenow:
                TradeNowDataManager.getInstance().setSecurityId(symbolInfo.getStockId());
                NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavTradenow());
                break;
            case R.id.option_add_to_portfolio:
                launchAddToPortfolio();
                break;
            case R.id.option_add_to_watchlist:
                launchAddToWatchlist();
                break;
            case R.id.option_stock_news:
                launchStockNews();
                break;
            case R.id.option_view_report:
                getStockAnalysisReport(symbolInfo);
                break;
            case R.id.option_close_position:
                launchClosePosition();
                break;
        }

        // Every item with a title is logged, whether or not it matched a case above.
        if (item.getTitle() != null) {
            AnalyticsManager.getInstance().logContentView(getContext(), ContentViewType.OptionsMenu, item.getTitle().toString());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the screen is refreshed each time it comes
        // back to the foreground.
        requestStockData();
        if (handler != null && runnable != null) {
            // Removing before posting leaves exactly one pending refresh. On the first resume this
            // also replaces the one posted in onCreateView.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, holdingRefreshDelay);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while hidden, and cancels in-flight requests so their callbacks do not
        // update a paused screen.
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);

        clearOutstandingRequest();
        progressDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balloons are popups tied to this screen; they are destroyed when the fragment stops.
        destroyAllTutorialTooltips();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the one used in launchAddToWatchlist; only a successful result
        // with a watchlist extra navigates to that watchlist.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Watchlist watchlist = (Watchlist) data.getSerializableExtra("WATCHLIST_OBJECT");
                if (watchlist != null) {
                    AutoNavigationCoordinator.getInstance().navigateToWatchlist(getContext(), NavHostFragment.findNavController(this), watchlist.getId());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Redraws the chart when the history manager reports new data; the isReset flag is not used,
     * and nothing is drawn once the fragment has no context.
     */
    private class QuoteHistoryUpdater implements StockHistoryDataManager.IQuoteHistoryUpdater {

        // Updates chart object with the history list
        @Override
        public void updateChart(boolean isReset) {
            if (getContext() != null) {
                setupChart();
            }
        }
    }

    /**
     * Repaints the header and list when quotes change. In holding mode only the first update after
     * each view creation gets through, because isFirstLoad is cleared here.
     */
    private class StockQuoteUpdater implements StockQuoteDataManager.IStockQuoteUpdater {

        @Override
        public void updateStockQuotes(int index) {
            if (getContext() != null) {
                if (holding == null || isFirstLoad) {
                    isFirstLoad = false;
                    setData();
                }
            }
        }

        /**
         * This screen has no sparklines, so this callback is left empty.
         */
        @Override
        public void updateSparkLines(int index) {
            // Do Nothing
        }
    }

    /**
     * Attaches a fling detector to the given view. It is used on the list and, for untracked
     * symbols, on the message layout, since the list is hidden then.
     */
    private void setupGestureDetection(View view) {
        final GestureDetector gesture = new GestureDetector(getActivity(),
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Returning true on the down event keeps the detector tracking the gesture
                        // so a fling can be recognized.
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, final MotionEvent e2,
                                           final float velocityX, final float velocityY) {
                        try {
                            // Vertical drift over 250 px rejects the gesture. A fling also needs
                            // more than 120 px horizontal travel and an X speed above 200 px/s.
                            // Example: start x 500, end x 300, speed -900 gives travel 200, so it
                            // moves to the next symbol.
                            if (Math.abs(e1.getY() - e2.getY()) > 250.0f)
                                return false;
                            // right to left swipe
                            else if (e1.getX() - e2.getX() > 120.0f && Math.abs(velocityX) > 200.0f) {
                                // Bounds checks keep the index inside the list; a fling past
                                // either end does nothing.
                                if (onSymbolIndex < stockSymbols.size() - 1) {
                                    onSymbolIndex++;
                                    loadStockData();
                                    if (getView() != null)
                                        CustomAnimator.fadeoutin(getView(), 250);
                                }
                            } else if (e2.getX() - e1.getX() > 120.0f && Math.abs(velocityX) > 200.0f) {
                                if (onSymbolIndex > 0) {
                                    onSymbolIndex--;
                                    loadStockData();
                                    if (getView() != null)
                                        CustomAnimator.fadeoutin(getView(), 250);
                                }
                            }

                        } catch (Exception e) {
                            // Any exception raised while handling the fling is logged and the
                            // gesture is ignored.
                            VVLog.INSTANCE.d(TAG, " Exception: " + e);
                        }
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gesture.onTouchEvent(event);
            }
        });
    }

    private void clearOutstandingRequest() {
        // Each service cancels its own requests; the trading service exists only in holding mode.
        stockQuoteDataService.cancelAllRequests();
        stockAnalysisDataService.cancelAllRequests();
        stockQuoteHistoryDataService.cancelAllRequests();

        if (tradingPortfolioDataService != null) {
            tradingPortfolioDataService.cancelAllRequests();
        }
    }

    private void requestStockData() {
        getStockDetail();
        getStockAnalysisInfo();

        // After the view is rebuilt, the new ListView gets the adapter kept from before, so
        // earlier rows show at once. This also makes the list visible again after clearData hid
        // it.
        if (lvExtendedData != null && extendedDataAdapter != null) {
            lvExtendedData.setAdapter(extendedDataAdapter);
            lvExtendedData.setVisibility(View.VISIBLE);
        }
    }

    private void loadStockData(){
        // The order matters: clear the old screen, pick the new symbol, cancel old requests, then
        // request the new data, so responses for the old symbol cannot repaint over the new one.
        progressDialog.show();
        clearData();
        symbolInfo = stockSymbols.get(onSymbolIndex);

        if (symbolInfo != null) {
            readyFAB.setSymbolInfo(symbolInfo);
            readyFAB.showFAB();
            new ViewModelProvider(this).get(AlertIndicatorViewModel.class).setCurrentStockId(symbolInfo.getStockId());
            urlNews = "";
            // The index is captured so a late news URL for an earlier symbol is dropped. Example:
            // swipe to 4 and then to 5; the reply for 4 arrives, sees onSymbolIndex 5, and is
            // ignored.
            final int requestedIndex = onSymbolIndex;
            new UserDataService(viewTag).getStockNewsUrl(symbolInfo.getSymbol(), url -> {
                if (url != null && requestedIndex == onSymbolIndex) {
                    urlNews = url;
                }
            }, error -> Log.e(TAG, "News URL Fetch Error"));
        }

        // Rebuilds the options menu so onPrepareOptionsMenu re-checks conditions, such as Trade
        // Now, for the new symbol.
        getActivity().invalidateOptionsMenu();
        clearOutstandingRequest();

        // A company name of "N/A" marks a symbol without data: the message replaces the list and
        // no data request is made.
        if (symbolInfo.getCompanyName().equalsIgnoreCase("N/A")) {
            displayUntrackedMessage();
        } else {
            requestStockData();
        }
    }

    private void clearData(){
        // Blanks every header value and resets gauges to 0 before the next symbol loads. The lock
        // panel is hidden and lockable content shown so the last symbol's lock state does not
        // remain; setData decides it again.
        chart.clear();
        untrackedMessageLayout.setVisibility(View.GONE);
        tvCompanyName.setText(null);
        tvSymbol.setText(null);
        tvPrice.setText(null);
        tvRatingTitle.setText(null);
        tvRatingDescription.setText(null);
        rvGauge.setValue(0);
        tvRelativeValue.setText(null);
        rsGauge.setValue(0);
        tvRelativeSafety.setText(null);
        rtGauge.setValue(0);
        tvRelativeTiming.setText(null);
        vstGauge.setValue(0);
        tvValueSafetyTiming.setText(null);
        llLockableContent.setVisibility(View.VISIBLE);
        llContentLock.setVisibility(View.GONE);
        tvStop.setText(null);
        tvRating.setText(null);
        tvChange.setText(null);
        // The list stays hidden until requestStockData makes it visible.
        lvExtendedData.setVisibility(View.GONE);
    }

    private void displayUntrackedMessage() {
        lvExtendedData.setVisibility(View.GONE);
        // The trade button is hidden for untracked symbols; the next loadStockData shows it again.
        readyFAB.hide();
        untrackedMessageLayout.setVisibility(View.VISIBLE);

        final TextView untrackedSymbolTextView = untrackedMessageLayout.findViewById(R.id.untrackedSymbol);
        untrackedSymbolTextView.setText(symbolInfo.getSymbol());

        // With the list hidden, the message layout needs its own fling detector so the user can
        // keep swiping to other symbols.
        setupGestureDetection(untrackedMessageLayout);
        // No request is made for an untracked symbol, so the dialog shown by loadStockData is
        // closed here.
        progressDialog.dismiss();
    }

    private void getStockChartData() {
        // Pull the symbol from the quotes collection to request its yearly history
        StockQuote quote = stockQuoteDataManager.getStockQuoteByIndex(0);

        // On success, the history goes to the manager, whose updater draws the chart. On error,
        // only the container is shown, with no new data.
        stockQuoteHistoryDataService.getYearlyStockQuoteHistory(quote.getStockId(), history -> {
            stockHistoryDataManager.setHistory(history);
        }, response -> rlChartContainer.setVisibility(View.VISIBLE));
    }

    private void getStockDetail(){
        progressDialog.show();

        // Only the first quote in the response is used. An empty quote list leaves the screen as
        // it is, apart from closing the dialog.
        stockQuoteDataService.getQuote(symbolInfo.getSymbol(), response -> {
            progressDialog.dismiss();
            if (!response.getQuotes().isEmpty()) {
                List<StockQuote> stockQuotes = new ArrayList<>();
                stockQuote = response.getQuotes().get(0);
                stockQuotes.add(stockQuote);
                stockQuoteDataManager.setStockQuotes(stockQuotes);
                // The symbol is rebuilt from the quote's own fields, so the trade button, the
                // recent list and later menu actions use the quote's symbol, name, id and
                // exchange.
                symbolInfo = new SymbolInfo(stockQuote.getSymbol(), stockQuote.getCompanyName(), stockQuote.getStockId(), stockQuote.getExchangeCode());
                readyFAB.setSymbolInfo(symbolInfo);
                getStockChartData();

                // The rebuilt symbol is added to the app's recent symbols after each successful
                // quote.
                AppPreferences.getInstance().addRecentSymbol(symbolInfo);
            }
        }, (ErrorResponse errorResponse) -> {
            progressDialog.dismiss();
            // Shows the service's error message in an OK dialog titled for stock detail.
            VVDialog.Companion.displayOk(getContext(), getString(R.string.stock_detail), errorResponse.getErrorMessage());
        });
    }

    private void setupChart() {
        // Without history there is nothing to plot, and the chart keeps whatever it showed before.
        if (stockHistoryDataManager.getHistory() == null) {
            return;
        }
        List<HistoryData> historyData = this.stockHistoryDataManager.getHistory().getHistoryData();
        // Gestures, highlights, legend, axes and grid are all turned off because this is a static
        // preview; tapping it opens the full chart.
        chart.getDescription().setEnabled(false);

        // disabling all chart interactions
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDragEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        // hide legends
        chart.getLegend().setEnabled(false);
        chart.setMinOffset(0f);

        chart.setDrawMarkers(false);
        chart.setDrawGridBackground(false);
        chart.setGridBackgroundColor(android.R.color.transparent);
        chart.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_fill_stock_detail_chart_background));
        chart.getPaint(Chart.PAINT_INFO).setColor(ContextCompat.getColor(getContext(), R.color.black));

        // setting axis scales to false
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawLabels(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawLabels(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawLabels(false);

        // setup each data point
        ArrayList<Entry> values = new ArrayList<>();
        // Each history point becomes one entry with x equal to its list position and y equal to
        // its last price. Example: 252 points give x values 0 to 251 in list order.
        for (int i = 0; i < historyData.size(); i++) {
            float val = historyData.get(i).getLastPrice().floatValue();
            Entry entry = new Entry(i, val);
            values.add(entry);
        }

        // One green line filled with a gradient, with no point circles or value labels.
        LineDataSet set1 = new LineDataSet(values, "Stock Detail");
        set1.setColor(ContextCompat.getColor(getContext(), R.color.green));
        set1.setLineWidth(1f);
        set1.setDrawFilled(true);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gradient_fill_stock_detail_chart));

        LineData data = new LineData(set1);

        chart.setData(data);
        // invalidate redraws the chart with the new data set.
        chart.invalidate();

        // The title is the one-year prefix string followed by the current symbol.
        String titleText = getString(R.string.one_year_graph_of) + symbolInfo.getSymbol();
        tvChartTitle.setText(titleText);
        tvChartSubtitle.setText(getString(R.string.tap_for_interactive_graph));
        rlChartContainer.setVisibility(View.VISIBLE);

    }

    private void setData() {
        if (getContext() == null) {
            return;
        }

        // Nothing is drawn until the quote manager holds a quote at index 0.
        if (stockQuoteDataManager.getStockQuoteByIndex(0) != null) {
            stockQuote = stockQuoteDataManager.getStockQuoteByIndex(0);
            tvCompanyName.setText(stockQuote.getCompanyName());
            tvSymbol.setText(stockQuote.getSymbol());
            tvPrice.setText(NumberFormatters.formatCurrencyTextLocal(stockQuote.getLastPrice(), false,false));

            // Defaults apply when data is locked or the recommendation is not recognized: a blue
            // edge, a plain "Rating:" label and a stop label with no price.
            int edgeColorId = android.R.color.holo_blue_dark;
            String stopString = getString(R.string.stop).toUpperCase();
            String ratingString = getString(R.string.rating) + ":";
            StockQuoteProprietaryData proprietaryData = stockQuote.getProprietaryData();
            // Missing or locked proprietary data shows lock icons on stop and rating and swaps the
            // gauges for the upgrade panel.
            if (proprietaryData == null || isLocked) {
                Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_lock);
                tvStop.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                tvRating.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                tvRating.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray));

                llContentLock.setVisibility(View.VISIBLE);
                llLockableContent.setVisibility(View.GONE);
            } else {
                BigDecimal sp = stockQuote.getProprietaryData().getStopPrice();
                // Appends the stop price to two decimals with US formatting. Example: 42.5 becomes
                // " 42.50" after the upper-cased stop label.
                stopString += String.format(Locale.US, " %.2f", sp);

                // 'S', 'B' and 'H' choose sell/red, buy/green and hold/yellow; any other character
                // keeps the blue defaults.
                switch (stockQuote.getProprietaryData().getRecommendation()) {
                    case 'S':
                        edgeColorId = R.color.edge_red;
                        ratingString = getString(R.string.rating_sell);
                        break;
                    case 'B':
                        edgeColorId = R.color.edge_green;
                        ratingString = getString(R.string.rating_buy);
                        break;
                    case 'H':
                        edgeColorId = R.color.edge_yellow;
                        ratingString = getString(R.string.rating_hold);
                        break;
                }

                tvRatingTitle.setText(ratingString);
                tvRatingTitle.setTextColor(ContextCompat.getColor(getContext(), edgeColorId));

                // The rating description is treated as HTML, using the flag-taking overload from
                // API 24.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    tvRatingDescription.setText(Html.fromHtml(stockQuote.getProprietaryData().getRatingDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tvRatingDescription.setText(Html.fromHtml(stockQuote.getProprietaryData().getRatingDescription()));
                }

                // Each of the four scores sets its gauge and a text label to two decimals with US
                // formatting, for example 1.234 becomes " 1.23".
                double value = stockQuote.getProprietaryData().getRelativeValue().doubleValue();
                rvGauge.setValue(value);
                tvRelativeValue.setText(String.format(Locale.US, " %.2f", value));

                double safety = stockQuote.getProprietaryData().getRelativeSafety().doubleValue();
                rsGauge.setValue(safety);
                tvRelativeSafety.setText(String.format(Locale.US, " %.2f", safety));

                double timing = stockQuote.getProprietaryData().getRelativeTiming().doubleValue();
                rtGauge.setValue(timing);
                tvRelativeTiming.setText(String.format(Locale.US, " %.2f", timing));

                double valueSafetyTiming = stockQuote.getProprietaryData().getValueSafetyTiming().doubleValue();
                vstGauge.setValue(valueSafetyTiming);
                tvValueSafetyTiming.setText(String.format(Locale.US, " %.2f", valueSafetyTiming));

                // Clears any lock icons left from an earlier locked draw of these reused views.
                tvStop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvRating.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvRating.setTextColor(ContextCompat.getColor(getContext(), edgeColorId));

                llLockableContent.setVisibility(View.VISIBLE);
                llContentLock.setVisibility(View.GONE);

            }

            tvStop.setText(stopString);
            tvRating.setText(ratingString);
            // The rating color also colors the edge bar and its tip.
            vEdge.setBackgroundColor(ContextCompat.getColor(getContext(), edgeColorId));
            ivEdgeTip.setColorFilter(ContextCompat.getColor(getContext(), edgeColorId));

            // Price and change are green when the total change is above zero, red when below, and
            // gray at exactly zero.
            int colorId = R.color.edge_gray;
            if (stockQuote.getTotalChange().compareTo(BigDecimal.ZERO) > 0) {
                colorId = R.color.edge_green;
            } else if (stockQuote.getTotalChange().compareTo(BigDecimal.ZERO) < 0) {
                colorId = R.color.edge_red;
            }

            BigDecimal totalChange = stockQuote.getTotalChange();
            BigDecimal percentChangePrice = stockQuote.getPercentChangePrice100();
            // Example: a change of -1.234 and a percent of -0.564 give " -1.23 (-0.56%)";
            // BigDecimal values are rounded half up by the formatter.
            String changeString = String.format(Locale.US, " %.2f", totalChange) + " (" + String.format(Locale.US, "%.2f", percentChangePrice) + "%)";
            tvChange.setText(changeString);
            int color = ContextCompat.getColor(getContext(), colorId);
            tvPrice.setTextColor(color);
            tvChange.setTextColor(color);

            extendedDataItems = getExtendedData(stockQuote);
            // The adapter is created once and then fed new rows, so the list keeps its adapter
            // across updates.
            if (extendedDataAdapter == null) {
                extendedDataAdapter = new ExtendedDataAdapter(getContext(), extendedDataItems);
                lvExtendedData.setAdapter(extendedDataAdapter);
            } else {
                extendedDataAdapter.setData(extendedDataItems);
            }

            if (holding != null) {
                // In holding mode the stop label is hidden and the holding panel shown in its
                // place.
                tvStop.setVisibility(View.GONE);
                holdingDetail.setVisibility(View.VISIBLE);

                positionText.setText(holding.getType().toUpperCase());
                avgPriceText.setText(NumberFormatters.formatCurrencyTextLocal(holding.getCostPerShare(),false, false));
                quantityText.setText(NumberFormatters.formatQuantity(holding.getShares()));
                dayGainText.setText(NumberFormatters.getPriceStringToTwoDecimals(holding.getGainLossToday(), true, true));
                netGainDollarText.setText(String.format("%s (%s%%)",
                        NumberFormatters.getPriceStringToTwoDecimals(holding.getGainLoss(), true, true),
                        NumberFormatters.getPriceStringToTwoDecimals(holding.getPercentGainLoss().multiply(new BigDecimal(100)), false, false)));
                valueText.setText(NumberFormatters.getPriceStringToTwoDecimals(holding.getTotalValue(), true, true));
                purchaseDateText.setText(DateUtils.getPurchaseDate(holding.getPurchaseDate()).toUpperCase());

                // Gains above zero are green; zero or below is red, unlike the price color, which
                // uses gray for zero.
                dayGainText.setTextColor(getResources().getColor(holding.getGainLossToday().compareTo(BigDecimal.ZERO) > 0 ? R.color.edge_green : R.color.edge_red));
                netGainDollarText.setTextColor(getResources().getColor(holding.getGainLoss().compareTo(BigDecimal.ZERO) > 0 ? R.color.edge_green : R.color.edge_red));
            }
        }
    }

    private List<ExtendedDataItem> getExtendedData(StockQuote quote) {
        List<ExtendedDataItem> items = new ArrayList<>();
        // Proprietary rows appear only when the quote carries that data and the user is not locked
        // out.
        final boolean showLockedData = quote.getProprietaryData() != null && !isLocked;

        // Rows always come in the same fixed order. Locked proprietary rows become placeholders in
        // the same slots, so the list always has 30 rows whether locked or not.
        items.add(getItem(R.string.price, quote.getLastPrice(), 2, false, false, false));

        if (showLockedData) {
            // The proprietary value is passed in the price slot and the last price in the value
            // slot; the valuation overload compares the two.
            items.add(getItem(R.string.value, quote.getProprietaryData().getValue(), quote.getLastPrice()));
            items.add(getItem(R.string.comfort_index, quote.getProprietaryData().getComfortIndex(), 2, false,false, false));
        } else {
            items.add(getLockedItem(R.string.value));
            items.add(getLockedItem(R.string.comfort_index));
        }

        items.add(getItem(R.string.earnings_growth_rate, quote.getGrowthRate(), 0, false, true, true));
        items.add(getItem(R.string.earnings_per_share, quote.getEarningsPerShare(), 2, true, false, true));
        items.add(getItem(R.string.earnings_yield, quote.getEarningsYield(), 2, false, true, true));
        items.add(getItem(R.string.price_earnings_ratio, quote.getPriceToEarnings(), 2, false, false, true));
        items.add(getItem(R.string.growth_pe_ratio, quote.getGrowthToPE(), 2, false, false, true));
        items.add(getItem(R.string.dividend_div, quote.getDividend(), 2, false, false, false));
        items.add(getItem(R.string.dividend_yield, quote.getDividendYield(), 2, false, true, false));

        if (showLockedData) {
            items.add(getItem(R.string.dividend_safety, quote.getProprietaryData().getDividendSafety(),false, false));
            items.add(getItem(R.string.dividend_growth, quote.getProprietaryData().getDividendGrowth(), true, true));
            items.add(getItem(R.string.ysg_vector, quote.getProprietaryData().getYieldSafetyGrowth(), 2, false, false, false));
        } else {
            items.add(getLockedItem(R.string.dividend_safety));
            items.add(getLockedItem(R.string.dividend_growth));
            items.add(getLockedItem(R.string.ysg_vector));
        }

        items.add(getMillionsItem(R.string.shares, quote.getShares(), 2, false));
        items.add(getMillionsItem(R.string.market_cap, quote.getMarketCap(), 2, true));

        items.add(getItem(R.string.open, quote.getOpenPrice(), 2, false, false, false));
        items.add(getItem(R.string.high, quote.getHighPrice(), 2, false, false, false));
        items.add(getItem(R.string.low, quote.getLowPrice(), 2, false, false, false));
        items.add(getItem(R.string.range, quote.getRange(), 2,false, false, false));
        // Volume uses the Long overload: grouped digits with no decimals, always in the default
        // color.
        items.add(getItem(R.string.volume, quote.getTotalVolume()));
        items.add(getItem(R.string.avg_volume, quote.getAverageVolume(), 0,false, false, false));
        items.add(getItem(R.string.percent_volume, quote.getPercentChangeVolume100(), 2, false, true, true));

        items.add(getMillionsItem(R.string.sales, quote.getSales(), 0, true));
        items.add(getItem(R.string.sales_growth, quote.getSalesGrowth(), true, true));
        items.add(getItem(R.string.sales_per_share, quote.getSalesPerShare(), 2, true, false, false));
        items.add(getItem(R.string.price_sales_ratio, quote.getPriceToSalesRatio(), 2, false, false, false));
        items.add(getItem(R.string.industry_group, quote.getIndustry()));
        items.add(getItem(R.string.business_sector, quote.getSector()));
        items.add(getItem(R.string.exchange, quote.getExchange()));
        // Shows the yes or no string based on the options-available flag.
        items.add(getItem(R.string.options_available, quote.getOptionsAvailable() ? R.string.yes : R.string.no));

        return items;
    }

    /**
     * Formats with grouping to the given number of decimals; C adds the currency symbol in front
     * and takes precedence over P, which adds a percent sign. With N, negative values turn red.
     * Example: 1234.5 with 2 decimals and C gives the currency symbol plus "1,234.50". A null
     * value shows a dash in the default color.
     */
    private ExtendedDataItem getItem(final int labelId, final BigDecimal value, final int decimals, final boolean C, final boolean P, final boolean N) {
        final String label = getString(labelId);
        String valueString;
        int color;
        if (value != null) {
            valueString = String.format(Locale.US, "%,." + decimals + "f", value);
            if (C) {
                valueString = UserPreferences.getInstance().getCurrencySymbol() + valueString;
            } else if (P) {
                valueString += "%";
            }
            color = N && value.compareTo(BigDecimal.ZERO) < 0 ? ContextCompat.getColor(getContext(), negativeColorId) : ContextCompat.getColor(getContext(), colorId);
        } else {
            valueString = getString(R.string.dash);
            color = ContextCompat.getColor(getContext(), colorId);
        }

        return new ExtendedDataItem(label, valueString, color, false);
    }

    /**
     * Integer variant: grouped digits with no decimals, an optional percent sign, and red for
     * negatives when N is set. A null value shows a dash.
     */
    private ExtendedDataItem getItem(final int labelId, final Integer value, final boolean P, final boolean N) {
        final String label = getString(labelId);
        String valueString;
        int color;
        if (value != null) {
            valueString = String.format(Locale.US, "%,d", value);
            if (P) {
                valueString += "%";
            }
            color = N && value < 0 ? ContextCompat.getColor(getContext(), negativeColorId) : ContextCompat.getColor(getContext(), colorId);
        } else {
            valueString = getString(R.string.dash);
            color = ContextCompat.getColor(getContext(), colorId);
        }

        return new ExtendedDataItem(label, valueString, color, false);
    }

    private ExtendedDataItem getItem(final int labelId, final Long value) {
        final String label = getString(labelId);
        String valueString = value != null ? String.format(Locale.US, "%,d", value) : getString(R.string.dash);
        int color = ContextCompat.getColor(getContext(), colorId);
        return new ExtendedDataItem(label, valueString, color, false);
    }

    /**
     * Placeholder row with a dash; the final true flag marks the row as locked.
     */
    private ExtendedDataItem getLockedItem(final int labelId) {
        final String label = getString(labelId);
        String valueString = getString(R.string.dash);
        int color = ContextCompat.getColor(getContext(), colorId);
        return new ExtendedDataItem(label, valueString, color, true);
    }

    /**
     * Formats like the BigDecimal variant and then appends the millions string. Example: 2500.5
     * with 2 decimals gives "2,500.50" before that suffix; C adds the currency symbol in front.
     */
    private ExtendedDataItem getMillionsItem(final int labelId, final BigDecimal value, final int decimals, final boolean C) {
        final String label = getString(labelId);
        String valueString;
        if (value != null) {
            valueString = String.format(Locale.US, "%,." + decimals + "f", value) + getString(R.string.millions);
            if (C) {
                valueString = UserPreferences.getInstance().getCurrencySymbol() + valueString;
            }
        } else {
            valueString = getString(R.string.dash);
        }
        final int color = ContextCompat.getColor(getContext(), colorId);
        return new ExtendedDataItem(label, valueString, color, false);
    }

    /**
     * The text is passed to the row unchanged, in the default color.
     */
    private ExtendedDataItem getItem(final int labelId, final String value) {
        final String label = getString(labelId);
        final int color = ContextCompat.getColor(getContext(), colorId);
        return new ExtendedDataItem(label, value, color, false);
    }

    /**
     * Both the label and the value are looked up from string resources.
     */
    private ExtendedDataItem getItem(final int labelId, final int valueId) {
        final String label = getString(labelId);
        final String value = getString(valueId);
        final int color = ContextCompat.getColor(getContext(), colorId);
        return new ExtendedDataItem(label, value, color, false);
    }

    /**
     * Divides the first amount by the second to 16 places, rounding half up. If the second amount
     * is zero, the ratio stays 1. Bands: below 0.9 is overvalued (red), 0.9 up to 1 is fully
     * valued, 1.1 and above is undervalued (green), and everything else, including exactly 1, is
     * fairly valued. Example: 55 against 50 gives 1.1, which is undervalued. The row shows the
     * first amount to two decimals, with the band word as extra text.
     */
    private ExtendedDataItem getItem(final int labelId, final BigDecimal price, final BigDecimal value) {
        final String label = getString(labelId);
        BigDecimal ratio = BigDecimal.ONE;
        if (!com.fenmeza.mango.utils.extensions.BigDecimal.isZero(value)) {
            ratio = price.divide(value, 16, RoundingMode.HALF_UP);
        }
        Log.d(TAG, "Ratio: " + ratio);
        int stringId;
        int itemColorId;
        if (ratio.compareTo(BigDecimal.valueOf(0.9)) < 0) {
            stringId = R.string.overvalued;
            itemColorId = R.color.edge_red;
        } else if (ratio.compareTo(BigDecimal.ONE) < 0) {
            stringId = R.string.fully_valued;
            itemColorId = R.color.dark_gray;
        } else if (ratio.compareTo(BigDecimal.valueOf(1.1)) >= 0) {
            stringId = R.string.undervalued;
            itemColorId = R.color.edge_green;
        } else {
            stringId = R.string.fairly_valued;
            itemColorId = R.color.dark_gray;
        }

        final String extra = getString(R.string.enclosed, getString(stringId));
        final String valueString = NumberFormatters.formatPrice(price,2);
        int color = getContext().getResources().getColor(itemColorId);

        return new ExtendedDataItem(label, valueString, extra, color);
    }

    private void getStockAnalysisInfo() {
        // Runs only with the matching permission. The response only closes the dialog; an error
        // shows the service's message.
        if (PermissionManager.hasPermission(PermissionType.REQUEST_STOCK_ANALYSIS_INFO)) {

            progressDialog.show();

            stockAnalysisDataService.getStockAnalysisInfo(response -> progressDialog.dismiss(), (ErrorResponse errorResponse) -> {
                progressDialog.dismiss();
                VVDialog.Companion.displayOk(getContext(), getString(R.string.navigation_stock_analysis_info), errorResponse.getErrorMessage());
            });
        }
    }

    private void getStockAnalysisReport(SymbolInfo symbolInfo) {
        // The screen title is built from a resource template around the symbol.
        String layoutTitle = getString(R.string.analysis_report_header, symbolInfo.getSymbol());
        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavStockAnalysis(layoutTitle, symbolInfo));
    }

    private void launchAddToWatchlist() {
        Intent intent = new Intent(getContext(), AddStocksToWatchlistActivity.class);
        // The activity receives a one-element list holding the current symbol. Request code 2
        // routes its result to onActivityResult.
        intent.putExtra("SYMBOL_INFOS", new ArrayList<>(Collections.singletonList(symbolInfo)));
        startActivityForResult(intent, 2);
    }

    private void launchAddToPortfolio() {
        final ArrayList<SymbolInfo> selectedSymbols = new ArrayList<>();
        selectedSymbols.add(symbolInfo);
        // The portfolio flow receives a one-element list holding the current symbol.
        final CreateOrSelectPortfolioActionDataModel model = new CreateOrSelectPortfolioActionDataModel(selectedSymbols);
        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavCreateOrSelectPortfolio(model));
    }

    private void launchStockNews() {
        // Navigation happens only once a news URL for the current symbol has arrived.
        if (urlNews != null && !urlNews.isEmpty()) {
            Log.d(TAG,"Stock News Url: " + urlNews);

            NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavWeb(
                    String.format(getString(R.string.stock_news_symbol), symbolInfo.getSymbol()), null, urlNews,
                    false, true, true, null, null, false));
        } else {
            VVDialog.Companion.displayOk(getContext(), getString(R.string.apologies), getString(R.string.unable_request_news));
            Log.e(TAG, "News URL Fetch returned empty or we don't have it yet");
        }
    }

    private void launchClosePosition() {
        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavClosePosition(holding));
    }

    private void fetchHoldingData() {
        // Finds the holding with the same id in the fresh portfolio detail; if none matches, the
        // old holding object is kept. The loop variable hides the field, so the field is written
        // through this.
        tradingPortfolioDataService.getPortfolioDetail(holding.getPortfolioId(), portfolioDetail -> {
            for (final Holding holding : portfolioDetail.getHoldings()) {
                if (holding.getHoldingId().equals(this.holding.getHoldingId())) {
                    this.holding = holding;
                    break;
                }
            }

            // The next refresh is scheduled before redrawing, so polling continues at the fixed
            // delay.
            handler.postDelayed(runnable, holdingRefreshDelay);
            setData();
        }, errorResponse -> {
            // On error the session's list of symbols with holdings is cleared, and polling still
            // continues after the same delay.
            SessionDataManager.getInstance().setSymbolListWithHoldings(null);
            handler.postDelayed(runnable, holdingRefreshDelay);
        });
    }

    private void showWalkthroughBalloons(View view) {
        // Turns on the dimmed background and the highlighted copy of the alert bell that the
        // balloons point at.
        this.view.findViewById(R.id.tooltipBackground).setVisibility(View.VISIBLE);
        this.view.findViewById(R.id.tooltipAlertIndicatorView).setVisibility(View.VISIBLE);
        List<TutorialBalloonsDataModel> balloonData;
        List<View> anchorViews = new ArrayList<>();
        // Tablets anchor the second balloon to the side navigation menu; phones anchor it to the
        // "more" item in the bottom navigation.
        if (ApplicationContextProvider.getInstance().isTablet()) {
            anchorViews.add(view.findViewById(R.id.alertIndicatorView));
            anchorViews.add(((MainActivity) getActivity()).findViewById(R.id.nav_menu));
            // Balloon content is a JSON list from remote config; each entry becomes one balloon.
            // The code below uses entries 0 and 1, so the list needs at least two.
            balloonData = new Gson().fromJson(RemoteConfigDataManager.getString(RemoteConfigData.stockAlertsTooltipsTablet), new TypeToken<List<TutorialBalloonsDataModel>>(){}.getType());

            for (int i = 0; i < balloonData.size(); i++) {
                balloons.add(getBalloonWithCloseClickListener(i, balloonData.size(), balloonData.get(i)));
            }

            // The first balloon is chained so the second appears after it; the first is then shown
            // as a drop-down from the alert bell, shifted right by the screen width in pixels.
            balloons.get(0).relayShowAlignBottom(balloons.get(1), anchorViews.get(1), (int)getResources().getDimension(R.dimen.alert_walkthrough_tooltip_submenu_offset_x), 0);
            balloons.get(0).showAsDropDown(anchorViews.get(0), getContext().getResources().getDisplayMetrics().widthPixels, 0);
        } else {
            anchorViews.add(view.findViewById(R.id.alertIndicatorView));
            anchorViews.add(((MainActivity) getActivity()).getBottomNavigationView().findViewById(R.id.nav_more));
            balloonData = new Gson().fromJson(RemoteConfigDataManager.getString(RemoteConfigData.stockAlertsTooltips), new TypeToken<List<TutorialBalloonsDataModel>>(){}.getType());

            for (int i = 0; i < balloonData.size(); i++) {
                balloons.add(getBalloonWithCloseClickListener(i, balloonData.size(), balloonData.get(i)));
            }

            balloons.get(0).relayShowAlignBottom(balloons.get(1), anchorViews.get(1));
            balloons.get(0).showAsDropDown(anchorViews.get(0), getContext().getResources().getDisplayMetrics().widthPixels, 0);
        }
    }

    private Balloon getBalloonWithCloseClickListener(int balloonIndex, int maxValue, TutorialBalloonsDataModel model) {
        // Each balloon is given its position and the total count; its close button ends the whole
        // walkthrough.
        Balloon balloon = model.getBalloon(getContext(), balloonIndex, maxValue, NavHostFragment.findNavController(this), false);
        balloon.getContentView().findViewById(R.id.tooltipClose).setOnClickListener(v -> cancelAllTooltips());
        // The action button hides the bell highlight and dismisses this balloon. On the last
        // balloon, for example index 1 of 2, it also ends the walkthrough.
        balloon.getContentView().findViewById(R.id.tooltipActionButton).setOnClickListener(v -> {
            view.findViewById(R.id.tooltipAlertIndicatorView).setVisibility(View.GONE);
            balloon.dismiss();

            if (balloonIndex == maxValue - 1) {
                cancelAllTooltips();
            }
        });
        // A touch outside hides the bell highlight; on the last balloon it ends the walkthrough.
        balloon.setOnBalloonOutsideTouchListener((touchedView, motionEvent) -> {
            view.findViewById(R.id.tooltipAlertIndicatorView).setVisibility(View.GONE);

            if (balloonIndex == maxValue - 1) {
                cancelAllTooltips();
            }
        });

        return balloon;
    }

    private void cancelAllTooltips() {
        // Both close buttons and the last-step actions end up in the same teardown used by onStop.
        destroyAllTutorialTooltips();
    }

    private void destroyAllTutorialTooltips() {
        // Hides both overlays and destroys each balloon created so far. The list is not cleared,
        // so a later call destroys the same balloons again.
        view.findViewById(R.id.tooltipAlertIndicatorView).setVisibility(View.GONE);
        view.findViewById(R.id.tooltipBackground).setVisibility(View.GONE);
        if (!balloons.isEmpty()) {
            for (int i = 0; i < balloons.size(); i++) {
                balloons.get(i).onDestroy();
            }
        }
    }
}
