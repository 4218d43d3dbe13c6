/*
 * Shows one portfolio's chart full screen with its name, value and gains, loading both from a
 * TradingPortfolioDataService. The portfolio id comes from the navigation arguments in onCreate,
 * and onCreateView builds the service, progress dialog and layout. onResume requests chart data
 * and portfolio detail, while onPause cancels pending requests and restores the bars. A
 * configuration change rebuilds the layout in place and requests both again. Arriving detail fills
 * the text views and then refreshes the chart. Chart data goes straight into the chart view, and a
 * radio bar can switch its type unless UserPreferences reports isEOD.
 */
package com.fenmeza.mango.ui.chart;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.TradingPortfolioDataService;
import com.fenmeza.mango.models.PortfolioDetail;
import com.fenmeza.mango.ui.fullscreen.FullScreenFragment;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.ColorFormatters;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.VVLog;

public class PortfolioChartFragment extends FullScreenFragment {

    private static final String TAG = PortfolioChartFragment.class.getSimpleName();
    /**
     * Per-fragment object handed to the data service when the service is created.
     */
    private final Object viewTag = new Object();

    private Context context;
    private FrameLayout frameLayout;
    private TradingPortfolioDataService tradingPortfolioDataService;
    private String portfolioId;
    /**
     * Reset to EndOfDay whenever the view is created; the radio bar changes it, and it is read
     * when chart data is requested and delivered.
     */
    private PortfolioChartType portfolioChartType;

    private VVProgressDialog progressDialog;

    private PortfolioChartView portfolioChartView;
    private TextView tvName;
    private TextView tvValue;
    private TextView tvChange;
    private TextView tvDayGain;
    private TextView tvDailyChange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // fromBundle throws IllegalArgumentException if the id is missing or null; without
            // arguments, portfolioId stays null.
            portfolioId = PortfolioChartFragmentArgs.fromBundle(getArguments()).getPortfolioId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chart_frame, container, false);
        context = getContext();
        portfolioChartType = PortfolioChartType.EndOfDay;
        tradingPortfolioDataService = new TradingPortfolioDataService(viewTag);
        frameLayout = root.findViewById(R.id.chartFrameLayout);
        // Context and dialog are set before loadLayout, which inflates with the context.
        progressDialog = AppUtils.createProgressDialog(context);
        loadLayout();
        return root;
    }

    private void loadLayout() {
        // Clearing first means a rebuild after a configuration change replaces the old layout
        // instead of stacking a second one.
        frameLayout.removeAllViews();
        View selectedLayout = LayoutInflater.from(context).inflate(R.layout.fragment_portfolio_chart_view, null);
        frameLayout.addView(selectedLayout);

        // The hint is hidden once the preference reports it should no longer be shown.
        if (!AppPreferences.getInstance().getShouldShowFullScreenGraphHint()) {
            TextView tvFullScreenHint = selectedLayout.findViewById(R.id.tvFullScreenHint);
            if (tvFullScreenHint != null) {
                tvFullScreenHint.setVisibility(View.GONE);
            }
        }

        portfolioChartView = selectedLayout.findViewById(R.id.portfolioChartView);
        tvName = selectedLayout.findViewById(R.id.tvName);
        // These views are bound only under this condition, and updatePortfolioData checks the same
        // condition, so it never touches unbound fields.
        if (isPortraitOrTablet() || ApplicationContextProvider.getInstance().isTablet()) {
            tvValue = selectedLayout.findViewById(R.id.tvValue);
            tvChange = selectedLayout.findViewById(R.id.tvChange);
            tvDayGain = selectedLayout.findViewById(R.id.tvDayGain);
            tvDailyChange = selectedLayout.findViewById(R.id.tvDailyChange);
        }

        RadioButtonBar rgChartType = (RadioButtonBar) selectedLayout.findViewById(R.id.rgChartType);
        if (UserPreferences.getInstance().isEOD()) {
            rgChartType.setVisibility(View.GONE);
        } else {
            rgChartType.addButtons(ChartButtonDataHelper.getPortfolioChartTypeButtonData(context));
            if (isTablet()) {
                rgChartType.radioButtonBarMatchParent();
            }
            // Preselects the button keyed by the current type's name.
            rgChartType.check(portfolioChartType.name());
            rgChartType.setOnCheckedChangeListener((radioGroup, i) -> {
                RadioButton radioButton = radioGroup.findViewById(i);
                // Reloads only when the found button is checked; its tag must be a
                // PortfolioChartType name, or valueOf throws.
                if (radioButton != null && radioButton.isChecked()) {
                    portfolioChartType = PortfolioChartType.valueOf((String) radioButton.getTag());
                    getPortfolioChartData();
                }
            });
        }
        updateNavAndStatusBarsVisibilityDelayed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests start on every resume; the detail callback later refreshes the chart.
        getPortfolioChartData();
        getPortfolioDetail();
        shouldUpdatePhoneLandscapeUI(getResources().getConfiguration().orientation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause, pending requests are cancelled, the dialog is closed, and any bars hidden for
        // phone landscape are brought back.
        tradingPortfolioDataService.cancelAllRequests();
        progressDialog.dismiss();
        resetChrome();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        progressDialog.dismiss();
        // The preference is updated before loadLayout so the rebuilt layout reads the new value.
        AppPreferences.getInstance().setShouldShowFullScreenGraphHint();
        // The rebuilt layout has new, empty views, so both requests run again to fill them.
        loadLayout();
        getPortfolioChartData();
        getPortfolioDetail();
        shouldUpdatePhoneLandscapeUI(newConfig.orientation);
    }

    private void shouldUpdatePhoneLandscapeUI(int orientation) {
        // Only phones in landscape hide the bottom navigation and action bar; the casts require
        // the host to be a MainActivity with a support action bar.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && !ApplicationContextProvider.getInstance().isTablet()) {
            ((MainActivity) getActivity()).toggleBottomNavigationView(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        } else {
            resetChrome();
        }
    }

    private void resetChrome() {
        ((MainActivity) getActivity()).toggleBottomNavigationView(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    private void getPortfolioDetail() {
        // Only the detail request shows the progress dialog; the chart request relies on the chart
        // view's own loading state.
        progressDialog.show();
        tradingPortfolioDataService.getPortfolioDetail(
                portfolioId,
                portfolioDetailResponse -> {
                    progressDialog.dismiss();
                    updatePortfolioData(portfolioDetailResponse);
                    // The chart is refreshed only after detail has arrived and the text views are
                    // filled.
                    refreshPortfolioChart();
                },
                portfolioDetailError -> {
                    progressDialog.dismiss();
                    // Failure is shown in an OK dialog titled with the stock_detail string and
                    // also logged.
                    VVDialog.Companion.displayOk(getContext(), getString(R.string.stock_detail), portfolioDetailError.getErrorMessage());
                    VVLog.INSTANCE.d(TAG, "Error: " + portfolioDetailError.getErrorMessage());
                }
        );
    }

    private void getPortfolioChartData() {
        // Puts the chart view into its loading state before the request; an error response
        // switches it to setFailedToLoad.
        portfolioChartView.prepareToLoadChart();
        tradingPortfolioDataService.getPortfolioChartData(
                portfolioId,
                portfolioChartType,
                portfolioChartDataResponse -> {
                    portfolioChartView.setData(portfolioChartDataResponse.getChartValues(), portfolioChartType);
                },
                errorResponse -> portfolioChartView.setFailedToLoad()
        );
    }

    private void updatePortfolioData(PortfolioDetail portfolio) {
        // A null response leaves all views as they were.
        if (portfolio == null) {
            return;
        }
        tvName.setText(portfolio.getName());
        if (isPortraitOrTablet() || ApplicationContextProvider.getInstance().isTablet()) {
            tvValue.setText(NumberFormatters.formatCurrencyTextLocal(portfolio.getTotalValue(), true, true, true));
            tvChange.setText(String.format("%s (%s)", NumberFormatters.formatCurrencyTextLocal(portfolio.getGainLoss(), true, true, true), NumberFormatters.getFormattedPercent(portfolio.getPercentGainLoss())));
            tvDailyChange.setText(String.format("%s (%s)", NumberFormatters.getPriceString(portfolio.getGainLossToday(), true, true), NumberFormatters.getFormattedPercent(portfolio.getPercentGainLossToday())));
            // Value and change are coloured from the overall gain or loss, and the day fields from
            // today's gain or loss.
            ColorFormatters.setTrendValueTextColor(tvValue, portfolio.getGainLoss());
            ColorFormatters.setTrendValueTextColor(tvChange, portfolio.getGainLoss());
            ColorFormatters.setTrendValueTextColor(tvDayGain, portfolio.getGainLossToday());
            ColorFormatters.setTrendValueTextColor(tvDailyChange, portfolio.getGainLossToday());
        }
    }

    private void refreshPortfolioChart() {
        portfolioChartView.refresh();
    }
}
