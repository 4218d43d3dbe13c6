/*
 * Shows one stock row: symbol, company name, last price with percent change, a sparkline, a
 * recommendation badge and one sort-dependent metric that appears either on a gauge or as large
 * text. setData is the entry point; it takes one of three branches (a quote, an untracked holding,
 * or neither), and the helpers updatePortfolioSortUI, updateViewVisibility, resetView and
 * hidePortfolioUI switch which child views are visible. State kept between calls (the last quote,
 * the effective sort type and isPortfolioSort) decides whether the view is reset first and which
 * label set is shown at the end.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Holding;
import com.fenmeza.mango.models.SortType;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.ui.sparkline.SparklineChart;
import com.fenmeza.mango.utils.ColorFormatters;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.UserPreferences;

import java.math.BigDecimal;

public class StockInformationView extends ConstraintLayout {
    private static final String TAG = StockInformationView.class.getSimpleName();

    private StockRecommendationView symbolRec;
    private TextView symbol;
    private TextView companyName;
    private TextView symbolPriceWithDifference;
    private TextView sortLabel;
    private TextView sortValueLarge;
    private TextView sortValue;
    private TextView portfolioSortLabel;
    private TextView portfolioSortValue;
    private Group groupGauge;
    private SomethingGauge gauge;
    private SparklineChart symbolChart;
    private StockQuote stockQuote;
    /**
     * Used when setData receives a null sort type, and as the label text for AVG_RT, GL and ALPHA;
     * setDefaultSortType changes it only for later setData calls.
     */
    private SortType defaultSortType = SortType.VST;
    /**
     * Effective sort type from the last setData, compared with the next call's argument to decide
     * whether to reset.
     */
    private SortType selectedSortType;
    private TextView portfolioHoldingTypeValue;

    public StockInformationView(Context context) {
        super(context);
        init();
    }

    public StockInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StockInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only looks up children by id and builds none, so a lookup made before the children are
     * attached yields null; setData calls init again while symbol is still null.
     */
    public void init() {
        symbolRec = findViewById(R.id.tvStockRec);
        symbol = findViewById(R.id.tvSymbol);
        companyName = findViewById(R.id.tvCompanyName);
        symbolPriceWithDifference = findViewById(R.id.tvsymbolPriceWithDifference);
        symbolChart = findViewById(R.id.symbolChart);
        sortLabel = findViewById(R.id.tvSortLabel);
        sortValue = findViewById(R.id.tvSortValue);
        sortValueLarge = findViewById(R.id.tvSortValueLarge);
        gauge = findViewById(R.id.somethingGauge);
        groupGauge = findViewById(R.id.groupGauge);
        portfolioSortLabel = findViewById(R.id.tvPortfolioSortLabel);
        portfolioSortValue = findViewById(R.id.tvPortfolioSortValue);
        portfolioHoldingTypeValue = findViewById(R.id.tvPortfolioHoldingTypeValue);

    }

    /**
     * Set only by updatePortfolioSortUI for a holding-based sort type (ROI, GAIN, VALUE, DAYGAIN,
     * DAYGAINPERC); cleared at the start of every setData and read at its end to swap in the
     * portfolio label set.
     */
    boolean isPortfolioSort = false;

    public void setData(StockQuote stockQuote, Holding holding, SortType selectedSortType, boolean locked, boolean showAsSelected) {
        isPortfolioSort = false;

        if (symbol == null) {
            init();
        }

        // Reference comparison: refreshing the same quote object with the same sort type keeps the
        // drawn values instead of showing placeholders first.
        if (this.stockQuote != stockQuote || this.selectedSortType != selectedSortType) {
            resetView();
        }

        // Set on every call because resetView only restores the unselected colour.
        if (!showAsSelected) {
            setBackgroundColor(getResources().getColor(R.color.stock_information_view_background));
        } else {
            setBackgroundColor(getResources().getColor(R.color.stock_information_view_background_selected));
        }

        String value = "";

        if (stockQuote != null) {
            symbol.setText(stockQuote.getSymbol());
            companyName.setText(stockQuote.getCompanyName());

            // Price text and colour change only when both last price and total change are present;
            // otherwise the previous text stays, which after a reset is the placeholder. The
            // colour follows total change while the text shows percent change.
            if (stockQuote.getLastPrice() != null && stockQuote.getTotalChange() != null) {
                BigDecimal percentPriceChange = stockQuote.getPercentChangePrice() == null ? null : stockQuote.getPercentChangePrice();
                symbolPriceWithDifference.setText(String.format("%s (%s)", NumberFormatters.formatCurrencyTextLocal(stockQuote.getLastPrice(), false, false), NumberFormatters.getFormattedPercent(percentPriceChange)));
                ColorFormatters.setPerformanceTextColor(symbolPriceWithDifference, stockQuote.getTotalChange());
            }
            // With the end-of-day preference on, the sparkline is cleared and removed from layout;
            // otherwise it is fed the quote.
            if (!UserPreferences.getInstance().isEOD()) {
                symbolChart.updateChartData(stockQuote);
            } else {
                symbolChart.clear();
                symbolChart.setVisibility(GONE);
            }
            if (selectedSortType == null) {
                this.selectedSortType = defaultSortType;
            } else {
                this.selectedSortType = selectedSortType;
            }
            // AVG_RT, GL and ALPHA show the default sort type's label; in the metric switch below
            // they fall to the default case and use getValueSafetyTiming.
            switch (this.selectedSortType) {
                case AVG_RT:
                case GL:
                case ALPHA:
                    sortLabel.setText(defaultSortType.getDescriptionId());
                    break;
                default:
                    sortLabel.setText(this.selectedSortType.getDescriptionId());
                    break;
            }
            // Portfolio views start hidden here and are shown again only at the end if a
            // holding-based sort matched.
            hidePortfolioUI();
            // When locked, the label gets a lock icon and no values are shown. Otherwise the
            // icon is removed.
            if (locked) {
                // When locked, updateViewVisibility is not called, so sortValue and sortValueLarge
                // keep whatever text they already held.
                sortLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_lock), null);
                gauge.setValue(null);
            } else {
                sortLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Without proprietary data the gauge is cleared and the recommendation badge keeps
                // its previous state.
                if (stockQuote.getProprietaryData() != null) {
                    symbolRec.setRecommendationState(stockQuote.getProprietaryData().getRecommendation());
                    // TEN acts as a marker: updateViewVisibility shows any value of 10 or more as
                    // large text instead of a gauge. DY, DS and DG leave it at TEN and put their
                    // text in value; for example DY with a yield present keeps 10 and sets value
                    // to the two-decimal yield plus "%".
                    BigDecimal sortValueToPass = BigDecimal.TEN;
                    switch (this.selectedSortType) {
                        case RS:
                            sortValueToPass = stockQuote.getProprietaryData().getRelativeSafety();
                            break;
                        case RV:
                            sortValueToPass = stockQuote.getProprietaryData().getRelativeValue();
                            break;
                        case RT:
                            sortValueToPass = stockQuote.getProprietaryData().getRelativeTiming();
                            break;
                        // If the dividend figure is missing, value stays empty and the large text
                        // becomes blank.
                        case DY:
                            if (stockQuote.getDividendYield() != null) {
                                value = NumberFormatters.getTwoDecimalValue(stockQuote.getDividendYield()) + "%";
                            }
                            break;
                        case DS:
                            if (stockQuote.getProprietaryData().getDividendSafety() != null) {
                                value = stockQuote.getProprietaryData().getDividendSafety().toString();
                            }
                            break;
                        case DG:
                            if (stockQuote.getProprietaryData().getDividendGrowth() != null) {
                                value = stockQuote.getProprietaryData().getDividendGrowth().toString() + "%";
                            }
                            break;
                        case YSG:
                            sortValueToPass = stockQuote.getProprietaryData().getYieldSafetyGrowth();
                            break;
                        case CI:
                            sortValueToPass = stockQuote.getProprietaryData().getComfortIndex();
                            break;
                        default:
                            sortValueToPass = stockQuote.getProprietaryData().getValueSafetyTiming();
                            break;
                    }

                    // The raw parameter is passed, not this.selectedSortType, so a null sort type
                    // becomes ROI inside updatePortfolioSortUI and overwrites both the effective
                    // type and the label set above.
                    if (holding != null) {
                        updatePortfolioSortUI(holding, selectedSortType);
                        if (isPortfolioSort) {
                            // For a holding-based sort the gauge is hidden; the large text then
                            // shows value, which stays empty for those types.
                            sortValueToPass = BigDecimal.TEN;
                        }
                    }

                    updateViewVisibility(sortValueToPass, value);
                } else {
                    gauge.setValue(null);
                }
            }
        } else if (holding != null && !holding.getTracked()) {
            symbol.setText(holding.getSymbol());
            companyName.setText(R.string.n_a);

            symbolPriceWithDifference.setTextColor(getContext().getResources().getColor(R.color.gray_medium));
            symbolPriceWithDifference.setText(NumberFormatters.formatCurrencyTextLocal(holding.getCurrentPrice(), false, false));

            updatePortfolioSortUI(holding, selectedSortType);
            updateViewVisibility(BigDecimal.TEN, "");
        } else {
            resetView();
        }

        // holding is non-null here, since isPortfolioSort is only set through calls that receive a
        // holding. sortLabel becomes INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (isPortfolioSort) {
            portfolioSortLabel.setText(sortLabel.getText());
            portfolioHoldingTypeValue.setText(holding.getType());
            sortLabel.setVisibility(INVISIBLE);
            portfolioSortLabel.setVisibility(VISIBLE);
            portfolioSortValue.setVisibility(VISIBLE);
            portfolioHoldingTypeValue.setVisibility(VISIBLE);
        } else {
            sortLabel.setVisibility(VISIBLE);
        }

        // Stored last so that the next call's reset check compares against this quote.
        this.stockQuote = stockQuote;
    }

    public void setDefaultSortType(SortType defaultSortType) {
        this.defaultSortType = defaultSortType;
    }

    /**
     * Values below 10 go to the gauge: 7.5 sets the gauge to 7.5 and sortValue to its two-decimal
     * text. A null value logs and shows the gauge group without changing its value. Values of 10
     * or more hide the gauge group and show value in sortValueLarge.
     */
    private void updateViewVisibility(BigDecimal sortValueToPass, String value) {
        if (sortValueToPass != null && sortValueToPass.compareTo(BigDecimal.TEN) < 0) {
            sortValue.setText(NumberFormatters.getTwoDecimalValue(sortValueToPass));
            gauge.setValue(sortValueToPass.floatValue());
            sortValueLarge.setVisibility(GONE);
            groupGauge.setVisibility(VISIBLE);
        } else if (sortValueToPass == null) {
            Log.e(TAG, "Delayed Data");
            sortValueLarge.setVisibility(GONE);
            groupGauge.setVisibility(VISIBLE);
        } else {
            sortValueLarge.setText(value);
            groupGauge.setVisibility(GONE);
            sortValueLarge.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the effective sort type (ROI when null) and sortLabel the same way setData does, then
     * fills portfolioSortValue for the five holding-based types, coloured by ColorFormatters from
     * the same number. Other types leave isPortfolioSort false and the portfolio value untouched.
     */
    private void updatePortfolioSortUI(Holding holding, SortType selectedSortType) {
        if (selectedSortType == null) {
            this.selectedSortType = SortType.ROI;
        } else {
            this.selectedSortType = selectedSortType;
        }
        switch (this.selectedSortType) {
            case AVG_RT:
            case GL:
            case ALPHA:
                sortLabel.setText(defaultSortType.getDescriptionId());
                break;
            default:
                sortLabel.setText(this.selectedSortType.getDescriptionId());
                break;
        }
        switch (this.selectedSortType) {
            case ROI:
                isPortfolioSort = true;
                portfolioSortValue.setText(NumberFormatters.getFormattedPercent(holding.getPercentGainLoss(), 2));
                ColorFormatters.setPerformanceTextColor(portfolioSortValue, holding.getPercentGainLoss());
                break;
            case GAIN:
                isPortfolioSort = true;
                portfolioSortValue.setText(NumberFormatters.getPriceStringToTwoDecimals(holding.getGainLoss(), true, true));
                ColorFormatters.setPerformanceTextColor(portfolioSortValue, holding.getGainLoss());
                break;
            case VALUE:
                isPortfolioSort = true;
                portfolioSortValue.setText(NumberFormatters.getPriceStringToTwoDecimals(holding.getTotalValue(), true, true));
                ColorFormatters.setPerformanceTextColor(portfolioSortValue, holding.getTotalValue());
                break;
            case DAYGAIN:
                isPortfolioSort = true;
                portfolioSortValue.setText(NumberFormatters.getPriceStringToTwoDecimals(holding.getGainLossToday(), true, true));
                ColorFormatters.setPerformanceTextColor(portfolioSortValue, holding.getGainLossToday());
                break;
            case DAYGAINPERC:
                isPortfolioSort = true;
                portfolioSortValue.setText(NumberFormatters.getFormattedPercent(holding.getPercentGainLossToday(), 2));
                ColorFormatters.setPerformanceTextColor(portfolioSortValue, holding.getPercentGainLossToday());
                break;
            default:
                break;
        }
    }

    /**
     * Returns every text to the pending placeholder and clears the chart, badge, lock icon and
     * gauge. It shows the empty gauge group instead of the large text, hides the portfolio views
     * and restores the unselected background.
     */
    private void resetView() {
        symbolRec.clear();
        symbol.setText(R.string.pending_amount);
        companyName.setText(R.string.pending_amount);
        symbolPriceWithDifference.setText(R.string.pending_amount);
        symbolChart.clear();
        sortLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        sortValue.setText(R.string.pending_amount);
        sortValueLarge.setText(R.string.pending_amount);
        sortValueLarge.setVisibility(GONE);
        gauge.setValue(null);
        groupGauge.setVisibility(VISIBLE);
        hidePortfolioUI();

        setBackgroundColor(getResources().getColor(R.color.stock_information_view_background));
    }

    private void hidePortfolioUI() {
        portfolioSortLabel.setVisibility(GONE);
        portfolioSortValue.setVisibility(GONE);
        portfolioHoldingTypeValue.setVisibility(GONE);
    }
}
