/*
 * Shows a trading system's performance header, market-timing signal and end-of-day value chart for
 * the account key in its arguments. onCreateView fills the header from cached data, then
 * requestUpdate starts three requests: account performance, market timing and chart performance.
 * The market-timing and chart responses both pass through isRefreshEnding, which uses the
 * isWaiting flag so the swipe-refresh animation stops only on the second of them. Tapping the
 * chart opens an expanded chart when the host is RoboTraderActivity.
 */
package com.fenmeza.mango.ui.robotrader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.Entry;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.TradingPortfolioDataService;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.ChartDataPoint;
import com.fenmeza.mango.models.TradingSystemMarketTiming;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.ui.areachart.AreaChart;
import com.fenmeza.mango.ui.chart.PortfolioChartType;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.VVLog;

import java.util.ArrayList;
import java.util.List;

public class RoboTradingSystemSummaryFragment extends RoboTraderViewPagerFragment {
    private static final String TAG = RoboTradingSystemSummaryFragment.class.getSimpleName();
    private final Object viewTag = new Object();

    /**
     * Starts false and is set true by onCreateView, so viewBecomesVisible reloads only after
     * viewDisappears has cleared it.
     */
    private boolean isVisible = false;

    private BrokerageAccountKey selectedTradingSystemBrokerageKey;

    private RoboTraderTradingSystemSummaryHeader summaryHeader;
    private AreaChart tradingSystemSummaryChartView;

    private TradingPortfolioDataService tradingPortfolioDataService;

    /**
     * Set true at the start of each requestUpdate and cleared by the first of the two tracked
     * responses; see isRefreshEnding.
     */
    private boolean isWaiting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            selectedTradingSystemBrokerageKey = (BrokerageAccountKey) getArguments().getSerializable("brokerageAccountKey");
        }
        View view = inflater.inflate(R.layout.fragment_trading_system_summary, container, false);

        summaryHeader = view.findViewById(R.id.headerTradingSystemSummary);
        tradingSystemSummaryChartView = view.findViewById(R.id.chartTradingSystemSummary);

        // Shows cached performance before the network requests return.
        updatePerformanceDisplayData();
        tradingPortfolioDataService = new TradingPortfolioDataService(viewTag);

        requestUpdate();
        isVisible = true;
        return view;
    }

    @Override
    public void viewRequestRefresh() {
        if (isVisible) {
            requestUpdate();
        }
    }

    @Override
    public void viewBecomesVisible() {
        // Reloads only on a hidden-to-visible transition and only with a known account.
        if (!isVisible) {
            if (selectedTradingSystemBrokerageKey != null) {
                requestUpdate();
            }
        }
        isVisible = true;
    }

    @Override
    public void viewDisappears() {
        isVisible = false;
    }

    private void requestUpdate() {
        isWaiting = true;

        AutomatedAccountSummary trdSystemSummary = RoboTraderDataManager.getInstance().getAutomatedAccountSummary(selectedTradingSystemBrokerageKey.getBrokerageId(),
                                                                                                                  selectedTradingSystemBrokerageKey.getAccountId());
        // Its success only re-reads the header from RoboTraderDataManager, and its failure is
        // ignored; it plays no part in ending the refresh animation.
        RoboTraderDataServiceManager.getInstance(viewTag).getAutomatedAccountPerformance(trdSystemSummary.getBrokerageId(),
                                                                                         trdSystemSummary.getAccountId(),
         (summaryPerformanceData) -> updatePerformanceDisplayData(),
         (response) -> {});

        RoboTraderDataServiceManager.getInstance(viewTag).getAutomatedTradingSystemMarketTiming(selectedTradingSystemBrokerageKey,
                (marketTiming) -> {
                    // Example: isWaiting starts true, so whichever of the two responses comes
                    // first calls isRefreshEnding(true, ...), which does nothing and returns
                    // false; the second one sees false and stops the animation.
                    isWaiting = isRefreshEnding(isWaiting, false);
                    if (marketTiming != null) {
                        updateMarketTimingSignal(marketTiming);
                    }
                }, (response) -> {
                    isWaiting = isRefreshEnding(isWaiting, true);
                    VVLog.INSTANCE.d(TAG, "Error: " + response.getErrorMessage());
        });

        RoboTraderDataServiceManager.getInstance(viewTag).
                getAutomatedTradingSystemPerformance(selectedTradingSystemBrokerageKey,
                                                     PortfolioChartType.EndOfDay,
          (tradingSystemChartData) -> {
            isWaiting = isRefreshEnding(isWaiting, false);
            if (tradingSystemChartData != null) {
                setupChart(tradingSystemChartData);
            }
          },
          (response) -> {
              isWaiting = isRefreshEnding(isWaiting, true);
              // A chart failure is shown to the user in a dialog, while a market-timing failure is
              // only logged.
              VVDialog.Companion.displayOk(getContext(), getString(R.string.error), response.getErrorMessage());
              VVLog.INSTANCE.d(TAG, "TradingSystem Performance Error: " + response.getErrorMessage() + response.getErrorCode());
          });
    }

    private void updatePerformanceDisplayData() {
        if (selectedTradingSystemBrokerageKey == null) {
            return;
        }
        // Reads the performance that RoboTraderDataManager holds for this key, not any callback
        // argument.
        summaryHeader.setViewData(RoboTraderDataManager.getInstance().getAutomatedTradingSystemPerformance(selectedTradingSystemBrokerageKey));
    }

    private void updateMarketTimingSignal(TradingSystemMarketTiming mktData) {
        summaryHeader.setMarketTimingSignal(mktData);
    }

    private void setupChart(List<ChartDataPoint> trdTradingSystemChartData) {
        // An empty or null series hides the chart instead of drawing it.
        if (trdTradingSystemChartData == null || trdTradingSystemChartData.isEmpty()) {
            tradingSystemSummaryChartView.setVisibility(View.INVISIBLE);
            return;
        }
        ArrayList<Entry> lineEntries = new ArrayList<>();
        for (int i = 0; i < trdTradingSystemChartData.size(); i++) {
            // x is the point's position and y its value as a float; values 100.0 and 102.5 become
            // entries (0, 100) and (1, 102.5).
            lineEntries.add(new Entry(i, (float) trdTradingSystemChartData.get(i).getValue()));
        }
        tradingSystemSummaryChartView.updateChartData(lineEntries);
        tradingSystemSummaryChartView.setOnClickListener((view) -> {
            // Only a RoboTraderActivity host can open the expanded chart; anywhere else the tap
            // does nothing.
            if (getActivity() instanceof RoboTraderActivity) {
                // Launch the Robotrader expanded chart fragment
                RoboTraderActivity traderActivity = (RoboTraderActivity)getActivity();

                final TradingSystemExpandedChartFragment fragment = new TradingSystemExpandedChartFragment();
                final Bundle bundle = new Bundle();
                bundle.putSerializable("brokerageAccountKey", selectedTradingSystemBrokerageKey);
                fragment.setArguments(bundle);
                traderActivity.replaceFragment(fragment, true);
            }
        });
        // Made visible again in case an earlier empty series hid it.
        tradingSystemSummaryChartView.setVisibility(View.VISIBLE);
    }

    /**
     * Always returns false, which callers store in isWaiting. It acts only when the previous value
     * was false, that is on the second tracked response. It then stops the refresh animation, and
     * it updates the last-refresh display as PERFORMANCE only if that second response succeeded.
     */
    private boolean isRefreshEnding(boolean isPreviouslyInProgress, boolean wasFailure) {
        if (getSwipeRefreshListener() != null && !isPreviouslyInProgress) {
            if (!wasFailure) {
                getSwipeRefreshListener().updateLastRefreshDisplay(RoboTraderSwipeRefreshFragment.LastRefreshType.PERFORMANCE);
            }
            getSwipeRefreshListener().finishAnimation();
        }
        return false;
    }
}
