/*
 * Shows one stock's price chart together with a quote header (price, change, rating, stop) and an
 * options menu of follow-up actions. onCreate reads the symbol from the navigation arguments.
 * onCreateView builds the quote, analysis and history services, each fed through a data manager
 * whose updater callback redraws the views, and then inflates one of two layouts: a normal one
 * inside MainActivity, or a larger "super full screen" one in any other host. onResume registers a
 * chart-settings preference listener and starts the chart, quote and analysis requests, and
 * onPause cancels them and undoes the phone landscape chrome changes. Preference changes either
 * redraw the already loaded chart or fetch it again.
 */
package com.fenmeza.mango.ui.chart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.data.impl.StockAnalysisDataService;
import com.fenmeza.mango.data.impl.StockQuoteDataService;
import com.fenmeza.mango.data.impl.StockQuoteHistoryDataService;
import com.fenmeza.mango.data.impl.UserDataService;
import com.fenmeza.mango.data.managers.StockHistoryDataManager;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.CreateOrSelectPortfolioActionDataModel;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.ui.chart.settings.ChartSettingsData;
import com.fenmeza.mango.ui.chart.settings.EnvelopeSettingsData;
import com.fenmeza.mango.ui.chart.settings.MovingAverageSettingsData;
import com.fenmeza.mango.ui.chart.settings.SupportResistanceSettingsData;
import com.fenmeza.mango.ui.fullscreen.FullScreenFragment;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.ui.settings.SettingsPreferenceFragment;
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity;
import com.fenmeza.mango.ui.widgets.ReadyFAB;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.ColorFormatters;
import com.fenmeza.mango.utils.VVLog;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;
import com.fenmeza.mango.viewmodels.SelectPortfolioViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class StockChartFragment extends FullScreenFragment {

    private static final String TAG = StockChartFragment.class.getSimpleName();
    /**
     * Identity object passed to every data service created here, so their requests share one tag.
     */
    private final Object viewTag = new Object();
    public static final String SYMBOL_INFO = "symbolInfo";
    private Context context;

    /**
     * Queried only by determineIfIndicatorsMissing, once per required indicator identifier.
     */
    private StockChartData stockChartData;
    private ChartSettingsData chartSettingsData;
    /**
     * Range and frequency of the last successful chart load, captured in the success callback;
     * both are null until the first success, which forces a fetch in loadChartDataAndRender.
     */
    private ChartRangeType chartRangeType;
    private ChartFrequencyType chartFrequencyType;

    /**
     * Registered in onResume and unregistered in onPause, so settings changes only reach the chart
     * while the fragment is resumed.
     */
    private OnChartSharedPreferenceChangeListener onChartSharedPreferenceChangeListener;
    /**
     * Kept from onCreateOptionsMenu so updateAfterConfigurationChanged can close the menu when the
     * orientation leaves portrait.
     */
    private Menu optionsMenu;
    protected View view;
    private Button settingsButton;
    protected StockChartView stockChartView;
    protected ReadyFAB readyFAB;

    protected TextView tvPrice;
    private TextView tvChange;
    private TextView tvRating;
    private TextView tvStop;
    private TextView tvSymbol;
    private TextView tvCompanyName;

    private RadioButtonBar chartRangeButtonBar;

    private VVProgressDialog progressDialog;

    /**
     * True when there is no host activity or the host's class name is not "MainActivity"; decided
     * in onCreateView and used to pick the layout and skip MainActivity-only behaviour.
     */
    private boolean isSuperFullScreen = false;
    /**
     * Filled asynchronously by the request in setupView; it stays empty until that succeeds, and
     * launchStockNews checks for that.
     */
    private String urlNews = "";

    private StockQuoteHistoryDataService stockQuoteHistoryDataService;
    private StockHistoryDataManager stockHistoryDataManager;
    protected StockQuoteDataService stockQuoteDataService;
    protected StockQuoteDataManager stockQuoteDataManager;

    protected SymbolInfo symbolInfo;
    private String stockId;

    private StockAnalysisDataService stockAnalysisDataService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A null symbolInfo argument leaves the field as it was.
            StockChartFragmentArgs chartFragmentArgs = StockChartFragmentArgs.fromBundle(args);
            if (chartFragmentArgs.getSymbolInfo() != null) {
                symbolInfo = chartFragmentArgs.getSymbolInfo();
            }
            // Precondition: a symbol must be set by this point, either from the arguments or
            // already held by the field.
            stockId = symbolInfo.getStockId();
        }
        // The options menu appears only in portrait or on tablets; phone landscape is the
        // chart-only mode handled by shouldUpdatePhoneLandscapeUI.
        setHasOptionsMenu(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ||
                ApplicationContextProvider.getInstance().isTablet());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chart_frame, container, false);
        context = getContext();
        // Any host other than MainActivity, for example StockChartActivity launched from
        // launchSuperFullScreen, counts as super full screen.
        isSuperFullScreen = (getActivity() == null || !getActivity().getClass().getSimpleName().equals("MainActivity"));
        // Only the normal mode sets the subtitle, because it casts the host to AppCompatActivity
        // and uses its action bar.
        if (AppUtils.isUserHavingDataDelay() && !isSuperFullScreen) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(getString(R.string.toolbar_data_delayed_message));
        }

        // The updater is the manager's callback: when getStockDetail stores quotes, the manager
        // can call StockQuoteUpdater, which repaints the header through updateStockData.
        stockQuoteDataManager = new StockQuoteDataManager(new StockQuoteUpdater());
        stockQuoteDataService = new StockQuoteDataService(viewTag, stockQuoteDataManager);
        stockAnalysisDataService = new StockAnalysisDataService(viewTag);

        // Chart data services
        stockHistoryDataManager = new StockHistoryDataManager(new QuoteHistoryUpdater());
        // Same pattern for history: setHistory in getStockChartData feeds the manager built with
        // QuoteHistoryUpdater, whose updateChart passes the history to the chart view.
        stockQuoteHistoryDataService = new StockQuoteHistoryDataService(viewTag, stockHistoryDataManager);

        // Setup UI
        progressDialog = AppUtils.createProgressDialog(context);
        stockChartData = new StockChartData();
        chartSettingsData = new ChartSettingsData(context);
        onChartSharedPreferenceChangeListener = new OnChartSharedPreferenceChangeListener();
        // Logs the chart view with the symbol, or with null when no symbol is known.
        AnalyticsManager.getInstance().logContentView(
                context,
                ContentViewType.Graph,
                (symbolInfo != null ? symbolInfo.getSymbol(): null)
        );

        // Must run after the objects above exist, because setupView reads chartSettingsData and
        // symbolInfo.
        loadLayout();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The portfolio observer exists only in the normal mode, since it navigates with this
        // fragment's nav controller.
        if (!isSuperFullScreen) {
            // The view model is scoped to the activity, so a portfolio chosen on another screen of
            // the same activity is delivered here.
            SelectPortfolioViewModel selectedPortfolioViewModel = new ViewModelProvider(requireActivity()).get(SelectPortfolioViewModel.class);
            selectedPortfolioViewModel.getSelectedPortfolio().observe(getViewLifecycleOwner(), portfolio -> {
                if (portfolio != null) {
                    //navigate to selected portfolio
                    AutoNavigationCoordinator autoNavigationCoordinator = AutoNavigationCoordinator.getInstance();
                    // The final true is passed through unchanged to the coordinator.
                    autoNavigationCoordinator.navigateToPortfolio(getContext(), NavHostFragment.findNavController(this), portfolio.getPortfolioId(), true);
                    //reset to null to prevent from repeatedly navigating
                    selectedPortfolioViewModel.setSelectedPortfolio(null);
                }
            });
        }
    }

    /**
     * Runs from onCreateView and again from onConfigurationChanged, so it has to be safe to repeat
     * on an existing view.
     */
    protected void loadLayout() {
        // Remove all child views for reuse
        FrameLayout frameLayout = view.findViewById(R.id.chartFrameLayout);
        // Without clearing, each configuration change would stack another chart layout in the
        // frame.
        frameLayout.removeAllViews();

        View chartView;

        if (isSuperFullScreen) {
            // The large layout has no trade FAB, so readyFAB is not assigned in this mode.
            chartView = LayoutInflater.from(context).inflate(R.layout.fragment_stock_chart_view_huge, null);
        } else {
            chartView = LayoutInflater.from(context).inflate(R.layout.fragment_stock_chart_view, null);
            readyFAB = chartView.findViewById(R.id.fabTradeNow);
            // The FAB is configured and shown only when the layout contains one and a symbol is
            // known.
            if (readyFAB != null && symbolInfo != null) {
                readyFAB.setSymbolInfo(symbolInfo);
                readyFAB.showFAB();
            }
        }
        frameLayout.addView(chartView);

        // The preference is updated on each configuration change by
        // updateAfterConfigurationChanged, so whether the hint appears depends on that preference
        // state.
        if (!AppPreferences.getInstance().getShouldShowFullScreenGraphHint()) {
            TextView tvFullScreenHint = chartView.findViewById(R.id.tvFullScreenHint);
            if (tvFullScreenHint != null) {
                tvFullScreenHint.setVisibility(View.GONE);
            }
        }

        // setupView looks views up from the fragment root, which now contains the newly added
        // chart layout.
        setupView();
    }

    protected void setupView() {
        // Setup chart
        stockChartView = view.findViewById(R.id.stockChartView);

        // Setup data fields
        tvCompanyName = view.findViewById(R.id.tvName);
        // Name, rating and stop may be missing from a layout variant; updateStockData null-checks
        // those three before using them.
        tvRating = view.findViewById(R.id.tvRating);
        tvSymbol = view.findViewById(R.id.tvSymbol);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvChange = view.findViewById(R.id.tvChange);
        tvStop = view.findViewById(R.id.tvStop);

        chartRangeButtonBar = view.findViewById(R.id.rgChartRange);
        // Chart settings
        settingsButton = view.findViewById(R.id.btnSettings);
        settingsButton.setOnClickListener(v -> loadGraphSettings());
        chartRangeButtonBar.addButtons(
                ChartButtonDataHelper.getChartRangeButtonData(context)
        );
        // Buttons are addressed by the name of their ChartRangeType constant, so the button tags
        // and the enum names must match.
        chartRangeButtonBar.check(chartSettingsData.getChartRangeType().name());
        // Each button tag must be the exact name of a ChartRangeType constant, otherwise valueOf
        // throws IllegalArgumentException.
        chartRangeButtonBar.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton checkedRadioButton = group.findViewById(checkedId);
            // The event is ignored unless the button with that id is found and is checked.
            if (checkedRadioButton != null && checkedRadioButton.isChecked()) {
                ChartRangeType chartRangeType = ChartRangeType.valueOf((String) checkedRadioButton.getTag());
                // Storing only a range that differs from the current one means re-checking the
                // same button from the preference listener changes nothing.
                if (chartSettingsData.getChartRangeType() != chartRangeType) {
                    chartSettingsData.setChartRangeType(chartRangeType);
                }
            }
        });

        // Handle full screen button
        if (ApplicationContextProvider.getInstance().isTablet()) {
            if (isSuperFullScreen) {
                Button closeBtn = view.findViewById(R.id.btnClose);
                closeBtn.setOnClickListener(v -> {
                    if (getActivity() != null) getActivity().finish();
                });
            } else {
                ImageButton fullScreenBtn = view.findViewById(R.id.btnFullScreen);
                if (fullScreenBtn != null) {
                    fullScreenBtn.setOnClickListener(view -> {
                        launchSuperFullScreen();
                    });
                }
            }
        }
        // Runs on every layout load, including after rotation.
        updateNavAndStatusBarsVisibilityDelayed();

        // Retrieve URL for stock news
        UserDataService userDataService = new UserDataService(viewTag);
        userDataService.getStockNewsUrl(
                symbolInfo.getSymbol(),
                news -> {
                    if (news != null) {
                        urlNews = news;
                        Log.d(TAG, "Stock News Url: " + urlNews);
                    }
                },
                error -> Log.e(TAG, "News URL Fetch Error")
        );
    }

    private void launchSuperFullScreen() {
        // Request code 13 is matched in onActivityResult to restore bar visibility on return.
        Intent intent = new Intent(getContext(), StockChartActivity.class);
        intent.putExtra(SYMBOL_INFO, symbolInfo);
        startActivityForResult(intent, 13);
    }

    private void loadGraphSettings() {
        // Disabled until the next onResume to stop repeated taps from opening settings twice.
        settingsButton.setEnabled(false);
        // Title, preference key and 0 are passed as the settings destination's arguments; the same
        // arguments serve both paths below.
        MainNavigationDirections.ActionNavSettings action = MainNavigationDirections.actionNavSettings(
                getString(R.string.graph_settings),
                getString(R.string.key_stock_graph_settings),
                0
        );
        // The fragment is placed into flChartContent of the full-screen activity instead of going
        // through navigation.
        if (getActivity() instanceof StockChartActivity) {
            // The full screen activity has no nav controller, so show the settings fragment directly
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            SettingsPreferenceFragment fragment = new SettingsPreferenceFragment();
            fragment.setArguments(action.getArguments());
            fragmentTransaction.replace(R.id.flChartContent, fragment);
            fragmentTransaction.commit();
        } else {
            NavHostFragment.findNavController(this).navigate(action);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering first stops settings changes from starting new loads while the requests
        // below are cancelled.
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(onChartSharedPreferenceChangeListener);
        stockQuoteDataService.cancelAllRequests();
        stockAnalysisDataService.cancelAllRequests();
        stockQuoteHistoryDataService.cancelAllRequests();
        // A cancelled request will not dismiss the dialog itself, so it is dismissed here.
        progressDialog.dismiss();
        // Restores the bottom navigation and action bar on phones before another screen takes
        // over.
        resetChrome();
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(onChartSharedPreferenceChangeListener);
        // The detail and analysis requests both show the same progress dialog, and whichever
        // finishes first dismisses it.
        getStockChartData();
        getStockDetail();
        getStockAnalysisInfo();
        // Re-enables the button disabled by loadGraphSettings when returning from settings.
        settingsButton.setEnabled(true);
        // Reapplies the phone landscape chrome, which onPause reset.
        shouldUpdatePhoneLandscapeUI(this.getResources().getConfiguration().orientation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 2 comes from launchAddToWatchlist; a successful result carrying a watchlist jumps
        // to that watchlist.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Watchlist watchlistObj = (Watchlist) data.getSerializableExtra("WATCHLIST_OBJECT");

                if (watchlistObj != null) {
                    AutoNavigationCoordinator autoNavigationCoordinator = AutoNavigationCoordinator.getInstance();
                    autoNavigationCoordinator.navigateToWatchlist(getContext(), NavHostFragment.findNavController(this), watchlistObj.getId());
                }
            }
        } else if (requestCode == 13) {
            // Returning from the full-screen chart (code 13) reapplies bar visibility.
            updateNavAndStatusBarsVisibilityDelayed();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the layout and repeats all three requests in place; the dialog is dismissed
        // first so it does not outlive the old layout.
        progressDialog.dismiss();
        this.updateAfterConfigurationChanged(newConfig.orientation);
        this.loadLayout();
        this.getStockChartData();
        this.getStockDetail();
        this.getStockAnalysisInfo();
    }

    protected void updateAfterConfigurationChanged(int orientation) {
        AppPreferences.getInstance().setShouldShowFullScreenGraphHint();
        // Same menu rule as onCreate, applied to the new orientation.
        this.setHasOptionsMenu(orientation == Configuration.ORIENTATION_PORTRAIT || ApplicationContextProvider.getInstance().isTablet());

        // Close an open options menu when leaving portrait
        if (orientation != Configuration.ORIENTATION_PORTRAIT && optionsMenu != null) optionsMenu.close();
        // Applied before loadLayout runs in onConfigurationChanged.
        this.shouldUpdatePhoneLandscapeUI(orientation);
    }

    protected void shouldUpdatePhoneLandscapeUI(int orientation) {
        // On a phone in landscape the bottom navigation and action bar are hidden to leave the
        // chart the whole screen; this cast requires the host to be MainActivity.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && !ApplicationContextProvider.getInstance().isTablet()) {
            ((MainActivity)getActivity()).toggleBottomNavigationView(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        } else {
            resetChrome();
        }
    }

    protected void resetChrome() {
        // Tablets never had their chrome hidden, so there is nothing to restore; on phones this
        // casts the host to MainActivity.
        if (!ApplicationContextProvider.getInstance().isTablet()) {
            ((MainActivity)getActivity()).toggleBottomNavigationView(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.stock_options_menu, menu);
        // Kept so the menu can be closed on rotation.
        optionsMenu = menu;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Display 'TradeNow' option
        if (TradeNowDataManager.getInstance().isTradeNowRegion()) {
            if (symbolInfo != null && !symbolInfo.isIndex()) {
                menu.findItem(R.id.option_tradenow).setVisible(true);
            }
        }

        // Display 'Add to Portfolio' option
        if (PermissionManager.hasPermission(PermissionType.PORTFOLIOS)) {
            menu.findItem(R.id.option_add_to_portfolio).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_tradenow:
                // The stock id is stored on the shared manager before navigating to the TradeNow
                // screen.
                TradeNowDataManager.getInstance().setSecurityId(stockId);
                NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavTradenow());
                break;
            case R.id.option_add_to_watchlist:
                launchAddToWatchlist();
                break;
            case R.id.option_add_to_portfolio:
                launchAddToPortfolio();
                break;
            case R.id.option_view_report:
                getStockAnalysisReport(symbolInfo);
                break;
            case R.id.option_stock_news:
                launchStockNews();
                break;
            default:
                // Nothing to do
                break;
        }
        // Analytics log every selected item that has a title, including items this switch does not
        // handle.
        if (item.getTitle() != null) {
            AnalyticsManager.getInstance().logContentView(
                    getContext(),
                    ContentViewType.OptionsMenu,
                    item.getTitle().toString()
            );
        }
        return super.onOptionsItemSelected(item);
    }

    private void getStockChartData() {
        // The chart view is reset and the old history cleared before the new request, so stale
        // bars are not mixed with the new load.
        stockChartView.prepareToLoadChart();
        // Clear current quote history data and image setup
        stockHistoryDataManager.clearHistory();

        // Only indicators enabled in the current settings are requested; see
        // determineRequiredIndicators.
        List<String> indicators = determineRequiredIndicators();
        ChartRangeType chartRangeType = chartSettingsData.getChartRangeType();
        ChartFrequencyType chartFrequencyType = chartSettingsData.getChartFrequencyType();
        stockQuoteHistoryDataService.getStockChartData(
                stockId,
                chartRangeType.getRangeFrequency(),
                chartRangeType.getPeriod(),
                chartFrequencyType.getBarFrequency(),
                chartFrequencyType.getPeriod(),
                indicators,
                response -> {
                    VVLog.INSTANCE.d(TAG, "getStockChartData: success");
                    // Range and frequency are read from the settings when the response arrives,
                    // not when the request was sent, and are recorded as the loaded state.
                    this.chartRangeType = chartSettingsData.getChartRangeType();
                    this.chartFrequencyType = chartSettingsData.getChartFrequencyType();
                    stockHistoryDataManager.setHistory(response);
                },
                error -> stockChartView.setFailedToLoad()
        );
    }

    private void getStockDetail() {
        progressDialog.show();
        stockQuoteDataService.getQuote(
                symbolInfo.getSymbol(),
                response -> {
                    progressDialog.dismiss();

                    // Only the first returned quote is kept, as a one-element list; an empty reply
                    // updates nothing but still dismisses the dialog.
                    if (!response.getQuotes().isEmpty()) {
                        List<StockQuote> list = new ArrayList<>();
                        list.add(response.getQuotes().get(0));

                        stockQuoteDataManager.setStockQuotes(list);
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    VVDialog.Companion.displayOk(getContext(), getString(R.string.stock_detail), error.getErrorMessage());
                });
    }

    private class StockQuoteUpdater implements StockQuoteDataManager.IStockQuoteUpdater {
        @Override
        public void updateStockQuotes(int originIndicator) {
            // A null context means the fragment is detached, so the late callback must not touch
            // views or resources.
            if (getContext() != null) updateStockData();
        }

        @Override
        public void updateSparkLines(int originIndicator) { }
    }

    private class QuoteHistoryUpdater implements StockHistoryDataManager.IQuoteHistoryUpdater {
        @Override
        public void updateChart(boolean refreshLists) {
            // Same detached-fragment guard as StockQuoteUpdater.
            if (getContext() != null) {
                updateChartData(refreshLists);
            }
        }
    }

    protected void updateStockData() {
        // Index 0 is the single quote stored by getStockDetail.
        StockQuote stockQuoteData = stockQuoteDataManager.getStockQuoteByIndex(0);

        if (tvCompanyName != null) tvCompanyName.setText(stockQuoteData.getCompanyName());
        tvSymbol.setText(stockQuoteData.getSymbol());
        // Locale.US keeps a dot as the decimal separator; a price of 12.3 shows as " 12.30", with
        // a leading space.
        tvPrice.setText(String.format(Locale.US, " %.2f", stockQuoteData.getLastPrice()));

        if (tvStop != null && tvRating != null) {
            int color;
            String rating, stop;
            // The upper-cased stop label, shown on its own when there is no proprietary data.
            String stopColon = getResources().getString(R.string.stop).toUpperCase();
            stop = stopColon;
            // Defaults: the label "<rating>:" in holo blue stays when the recommendation is none
            // of 'B', 'H' or 'S'.
            color = android.R.color.holo_blue_dark;
            rating = getResources().getString(R.string.rating) + ":";

            if (stockQuoteData.getProprietaryData() != null) {
                BigDecimal stopValue = stockQuoteData.getProprietaryData().getStopPrice();
                // For example, a stop price of 45.1 gives the upper-cased label followed by "
                // 45.10".
                stop = stopColon + String.format(Locale.US, " %.2f", stopValue);
                char recommendation = stockQuoteData.getProprietaryData().getRecommendation();
                switch (recommendation) {
                    case 'B':
                        rating = getResources().getString(R.string.rating_buy);
                        color = R.color.edge_green;
                        break;
                    case 'H':
                        rating = getResources().getString(R.string.rating_hold);
                        color = R.color.edge_yellow;
                        break;
                    case 'S':
                        rating = getResources().getString(R.string.rating_sell);
                        color = R.color.edge_red;
                        break;
                }

                // Clears lock icons that an earlier update without proprietary data may have set.
                tvStop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvRating.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // android.R and app color ids both resolve through ContextCompat here.
                tvRating.setTextColor(ContextCompat.getColor(context, color));
            } else {
                // No proprietary data: show locked stop and rating
                tvStop.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.ic_lock), null);
                tvRating.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.ic_lock), null);
                tvRating.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            }
            tvStop.setText(stop);
            tvRating.setText(rating);
        }

        BigDecimal totalChange = stockQuoteData.getTotalChange();
        // The percent change arrives as a fraction: 0.0123 times 100 gives 1.23, so a change of
        // 0.5 reads " 0.50 (1.23%)".
        BigDecimal percentChange = stockQuoteData.getPercentChangePrice().multiply(new BigDecimal(100));
        String change = String.format(Locale.US, " %.2f", totalChange)
                + " (" + String.format(Locale.US, "%.2f", percentChange) + "%)";
        tvChange.setText(change);

        // Price and change are both colored by the sign of the total change, using the same green,
        // red and gray.
        ColorFormatters.setTrendValueTextColor(
                tvPrice,
                stockQuoteData.getTotalChange(),
                R.color.edge_green, R.color.edge_red, R.color.edge_gray
        );
        ColorFormatters.setTrendValueTextColor(
                tvChange,
                stockQuoteData.getTotalChange(),
                R.color.edge_green, R.color.edge_red, R.color.edge_gray
        );
    }

    private void getStockAnalysisInfo() {
        // Requested only with the matching permission; a success only dismisses the dialog.
        if (PermissionManager.hasPermission(PermissionType.REQUEST_STOCK_ANALYSIS_INFO)) {
            progressDialog.show();
            stockAnalysisDataService.getStockAnalysisInfo(
                    response -> progressDialog.dismiss(),
                    error -> {
                        progressDialog.dismiss();
                        VVDialog.Companion.displayOk(getContext(), getString(R.string.navigation_stock_analysis_info), error.getErrorMessage());
                    });
        }
    }

    private void getStockAnalysisReport(SymbolInfo symbolInfo) {
        // The header string is formatted with the stock symbol.
        String headerText = getString(R.string.analysis_report_header, symbolInfo.getSymbol());
        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavStockAnalysis(headerText, symbolInfo));
    }

    private void loadChartDataAndRender() {
        // Loaded data counts as current only when a chart has loaded with the same range and
        // frequency as the settings and every required indicator has data; switching the bottom
        // series from MACD to RSI, for example, leaves range and frequency equal but makes RSI
        // missing, so the chart is fetched again.
        boolean ifLatestData =
                (chartRangeType != null && chartRangeType == chartSettingsData.getChartRangeType())
                        && (chartFrequencyType != null && chartFrequencyType == chartSettingsData.getChartFrequencyType())
                        && !determineIfIndicatorsMissing();
        if (ifLatestData) {
            // Redraws the already loaded data without a network request.
            stockChartView.refresh();
        } else {
            getStockChartData();
        }
    }

    private void updateChartData(boolean refreshLists) {
        // The flag from the history manager is passed through unchanged to the chart view.
        stockChartView.setData(
                stockHistoryDataManager.getHistory(),
                refreshLists
        );
    }

    private void launchAddToWatchlist() {
        Intent intent = new Intent(context, AddStocksToWatchlistActivity.class);
        // The watchlist screen takes a list, here holding just this symbol; request code 2 brings
        // the result back to onActivityResult.
        ArrayList<SymbolInfo> symbolInfos = new ArrayList<>(Collections.singletonList(symbolInfo));
        intent.putExtra("SYMBOL_INFOS", symbolInfos);
        startActivityForResult(intent, 2);
    }

    private void launchAddToPortfolio() {
        ArrayList<SymbolInfo> arrayList = new ArrayList<>();
        arrayList.add(symbolInfo);
        // The portfolio picker also takes a list, with only this symbol in it.
        CreateOrSelectPortfolioActionDataModel model = new CreateOrSelectPortfolioActionDataModel(arrayList);
        NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavCreateOrSelectPortfolio(model));
    }

    private void launchStockNews() {
        // Opening news needs the URL fetched in setupView; until it arrives, or if it never does,
        // an apology dialog is shown instead.
        if (urlNews != null && !urlNews.isEmpty()) {
            Log.d(TAG, "Stock News Url: " + urlNews);
            // The title is the news string formatted with the symbol; the remaining arguments are
            // passed to the web destination as they stand.
            NavHostFragment.findNavController(this).navigate(
                    MainNavigationDirections.actionNavWeb(
                            String.format(getString(R.string.stock_news_symbol), symbolInfo.getSymbol()),
                            null,
                            urlNews,
                            false,
                            true,
                            true,
                            null,
                            null,
                            false
                    )
            );
        } else {
            VVDialog.Companion.displayOk(getContext(), getString(R.string.apologies), getString(R.string.unable_request_news));
            Log.e(TAG, "News URL Fetch returned empty or we don't have it yet");
        }
    }

    private List<String> determineRequiredIndicators() {
        // A set drops duplicate identifiers when two active settings share one; the returned
        // list's order is not defined.
        Set<String> indicators = new HashSet<>();

        for (MovingAverageSettingsData movingAverageSettingsData : chartSettingsData.getMovingAverageSettingsData()) {
            if (movingAverageSettingsData.isActive()) {
                indicators.add(movingAverageSettingsData.getIdentifier());
            }
        }

        EnvelopeSettingsData envelopeSettingsData = chartSettingsData.getEnvelopeSettingsData();
        if (envelopeSettingsData.isActive()) {
            indicators.add(envelopeSettingsData.getIdentifier());
        }

        // At most one bottom-series indicator is added; any other bottom series type adds none.
        switch (chartSettingsData.getChartBottomSeriesType()) {
            case MACD:
                indicators.add(chartSettingsData.getMacdSettingsData().getIdentifier());
                break;
            case RSI:
                indicators.add(chartSettingsData.getRsiSettingsData().getIdentifier());
                break;
            case DPO:
                indicators.add(chartSettingsData.getDpoSettingsData().getIdentifier());
                break;
        }

        SupportResistanceSettingsData supportResistanceSettingsData = chartSettingsData.getSupportResistanceSettingsData();
        if (supportResistanceSettingsData.isActive()) {
            indicators.add(supportResistanceSettingsData.getIdentifier());
        }

        return new ArrayList<>(indicators);
    }

    private boolean determineIfIndicatorsMissing() {
        // Returns true at the first required indicator with no data; with no required indicators
        // it returns false.
        List<String> indicators = determineRequiredIndicators();
        for (String i : indicators) {
            if (stockChartData.getIndicatorData(i) == null) {
                return true;
            }
        }
        return false;
    }

    private class OnChartSharedPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Android can report a null key when preferences are cleared, so that case is ignored.
            if (key == null) {
                return;
            }
            // Keys not listed here leave the chart untouched.
            switch (key) {
                case "chart_range_type_eod":
                case "chart_range_type_intraday":
                    String chartRangeType = chartSettingsData.getChartRangeType().name();
                    // The button bar is synced to the stored range; if this fires the bar's
                    // listener, its equality check leaves the settings as they are, so no loop
                    // starts.
                    chartRangeButtonBar.check(chartRangeType);
                    // Falls through to reload the chart
                case "chart_type":
                case "chart_frequency_type_one_day":
                case "chart_frequency_type_one_week":
                case "chart_frequency_type_one_month":
                case "chart_frequency_type_three_month":
                case "chart_frequency_type_six_month":
                case "chart_frequency_type_one_year":
                case "chart_frequency_type_five_year":
                case "chart_frequency_type_all":
                case "chart_bottom_series_type":
                case "show_rating_bar":
                    // Redraws or fetches again depending on whether the loaded data still matches
                    // the settings.
                    loadChartDataAndRender();
                    break;
            }
        }
    }
}
