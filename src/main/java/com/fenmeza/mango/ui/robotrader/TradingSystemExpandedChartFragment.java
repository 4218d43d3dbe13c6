/*
 * Shows the expanded performance chart for one trading system, identified by the
 * BrokerageAccountKey passed in the arguments. onCreateView shows the system's name from cached
 * performance or requests it; on phones it also sets up a summary header and an optional
 * full-screen hint. The chart type starts as end of day, and a radio group switches it unless the
 * user is an EOD user. onResume requests both performance and chart data, and onPause cancels them
 * through the same viewTag object. On phones an orientation change also toggles the toolbar and
 * reapplies the layout's constraints.
 */
package com.fenmeza.mango.ui.robotrader;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.TradingPortfolioDataService;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.ui.chart.PortfolioChartType;
import com.fenmeza.mango.ui.chart.PortfolioChartView;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.UserPreferences;

public class TradingSystemExpandedChartFragment extends Fragment {
    private static final String TAG = TradingSystemExpandedChartFragment.class.getSimpleName();
    private boolean isTablet;
    private TradingPortfolioDataService tradingPortfolioDataService;
    private RoboTraderTradingSystemSummaryHeader summaryHeader;
    private PortfolioChartType summaryChartType;
    private BrokerageAccountKey selectedTradingSystemBrokerageKey;
    private ConstraintLayout currentConstraintLayout;
    private PortfolioChartView tradingSystemSummaryChartView;
    private TextView tradingSystemName;
    /**
     * Single tag object shared by every request from this fragment and by the cancel calls in
     * onPause, tying those requests to this fragment.
     */
    private final Object viewTag = new Object();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        if (getArguments() != null) {
            // The key stays null when the fragment has no arguments.
            selectedTradingSystemBrokerageKey = (BrokerageAccountKey) getArguments()
                    .getSerializable("brokerageAccountKey");
        }


        View view = inflater.inflate(R.layout.fragment_trading_system_expanded_chart, container, false);

        tradingSystemName = (TextView) view.findViewById(R.id.tvTradingSystemName);
        isTablet = ApplicationContextProvider.getInstance().isTablet();

        AutomatedTradingSystemPerformance currentTradingSystemPerformanceData = RoboTraderDataManager.getInstance()
                .getAutomatedTradingSystemPerformance(selectedTradingSystemBrokerageKey);

        if (currentTradingSystemPerformanceData == null) {
            // No cached performance yet, fetch it
            getPerformanceData();
        } else {
            // On this first pass summaryHeader is still null, so only the name is set here; the
            // header gets the same data a few lines below.
            updatePerformanceDisplayData(currentTradingSystemPerformanceData);
        }
        if (!isTablet) {
            summaryHeader =
                    (RoboTraderTradingSystemSummaryHeader) view.findViewById(R.id.headerTradingSystemSummary);
            // The value passed here is null when nothing is cached yet; the fetch callback later
            // updates the header through updatePerformanceDisplayData once the cache has an entry.
            summaryHeader.setViewData(currentTradingSystemPerformanceData);

            if (AppPreferences.getInstance().getShouldShowFullScreenGraphHint()) {
                TextView hint = (TextView) view.findViewById(R.id.tvFullScreenHint);

                // Null-checked, so a layout without the hint view is simply skipped.
                if (hint != null) {
                    hint.setVisibility(View.VISIBLE);
                }
            }

        }

        tradingSystemSummaryChartView = (PortfolioChartView) view.findViewById(R.id.chartTradingSystemSummary);

        // by default, initialize the summary chart type to EOD
        summaryChartType = PortfolioChartType.EndOfDay;
        tradingPortfolioDataService = new TradingPortfolioDataService(viewTag);

        RadioGroup chartTypesRadioGroup = (RadioGroup) view.findViewById(R.id.rgChartType);

        // If an EOD user, hide chart type options
        if (UserPreferences.getInstance().isEOD()) {
            chartTypesRadioGroup.setVisibility(View.GONE);
        } else {
            // Each change sets the type, intraday only for the intraday button and end of day for
            // any other id, and reloads the chart right away.
            chartTypesRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rbActionOptionIntraDay) {
                    summaryChartType = PortfolioChartType.Intraday;
                } else {
                    summaryChartType = PortfolioChartType.EndOfDay;
                }
                getSummaryChartData();
            });
        }

        // The layout's root must be a ConstraintLayout or this cast throws; onConfigurationChanged
        // applies constraints to it.
        currentConstraintLayout = (ConstraintLayout) view;

        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isTablet) {
            // Reads the orientation from the fragment's current resources rather than from
            // newConfig.
            switch (getResources().getConfiguration().orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    // Portrait to Landscape
                    // Hide the toolbar
                    RoboTraderUIControl.getInstance().setToolbarVisibility(View.GONE);

                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    // Landscape to Portrait
                    // Show the toolbar
                    RoboTraderUIControl.getInstance().setToolbarVisibility(View.VISIBLE);
                    break;
            }

            ConstraintSet expandedChartConstraintSet = new ConstraintSet();
            // Cloning from the layout resource reloads the constraints under the current
            // configuration, so an orientation-specific layout resource, if present, supplies the
            // new positions without re-inflating the views.
            expandedChartConstraintSet.clone(getContext(), R.layout.fragment_trading_system_expanded_chart);
            expandedChartConstraintSet.applyTo(currentConstraintLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, including the first after onCreateView, so anything
        // cancelled in onPause is requested again.
        getPerformanceData();
        getSummaryChartData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels requests made under this fragment's viewTag and those of its own portfolio data
        // service, pairing with the loads started in onResume.
        RoboTraderDataServiceManager.getInstance(viewTag).cancelAllRequests();
        tradingPortfolioDataService.cancelAllRequests();
    }

    private void getSummaryChartData() {
        // The chart is prepared before each request; the response then either gives it data or
        // marks it as failed.
        tradingSystemSummaryChartView.prepareToLoadChart();

        Log.d(TAG, "summaryChartType: " + summaryChartType);

        RoboTraderDataServiceManager.getInstance(viewTag).getAutomatedTradingSystemPerformance(
                selectedTradingSystemBrokerageKey,
                summaryChartType,
                chartData -> {
                    // summaryChartType is read when the callback runs, so it is the type selected
                    // at that moment rather than at request time.
                    tradingSystemSummaryChartView.setData(chartData, summaryChartType);
                },
                error -> {
                    tradingSystemSummaryChartView.setFailedToLoad();
                }
        );
    }

    private void getPerformanceData() {
        RoboTraderDataServiceManager.getInstance(viewTag).getAutomatedAccountPerformance(
                selectedTradingSystemBrokerageKey.getBrokerageId(),
                selectedTradingSystemBrokerageKey.getAccountId(),
                brokerageStatus -> {
                    // The callback ignores its argument and rereads the cached performance for the
                    // key, updating the display only when that cache entry exists.
                    AutomatedTradingSystemPerformance currentTradingSystemPerformanceData = RoboTraderDataManager.getInstance()
                            .getAutomatedTradingSystemPerformance(selectedTradingSystemBrokerageKey);
                    if (currentTradingSystemPerformanceData != null) {
                        updatePerformanceDisplayData(currentTradingSystemPerformanceData);
                    }
                },
                error -> {
                    // Errors are ignored
                });
    }

    private void updatePerformanceDisplayData(AutomatedTradingSystemPerformance tradingSystemData) {
        String tradingSystemAccountName = tradingSystemData.getTradingSystemAccountName();
        tradingSystemName.setText(tradingSystemAccountName);

        // The header is only updated on phones, and only once onCreateView has looked it up.
        if (summaryHeader != null && !isTablet) {
            summaryHeader.setViewData(tradingSystemData);
        }
    }
}
