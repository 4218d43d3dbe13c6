/*
 * Shows market index quotes as RecyclerView rows. Each row has the symbol, name, last price,
 * change and percent change, coloured green, red or yellow by the sign of the change. When the
 * user's region is US or CA, each row also draws a spark line chart of the intraday history
 * against a dashed baseline at the previous close. The Y range for that chart comes from
 * getScaledMinMaxY. Tapping a row navigates to the stock chart screen for that quote.
 */
package com.fenmeza.mango.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.UserPreferences;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MarketIndexAdapter extends RecyclerView.Adapter<MarketIndexAdapter.MarketIndexViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private final List<StockQuote> marketIndices;
    private final Region currentRegion;

    public MarketIndexAdapter(Context context, List<StockQuote> marketIndices) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.marketIndices = marketIndices;

        // The region is read once, when the adapter is built, so a region change only takes effect
        // once a new adapter is created.
        currentRegion = UserPreferences.getInstance().getCurrentRegion();
    }

    @Override
    public int getItemCount() {
        return marketIndices.size();
    }

    @Override
    public MarketIndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_market_index, parent, false);
        MarketIndexViewHolder holder = new MarketIndexViewHolder(view);
        // The click listener is attached once per created holder. It looks up the quote by the
        // holder's position at tap time, so it stays correct across rebinds.
        view.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            StockQuote stockQuote = marketIndices.get(pos);
            SymbolInfo symbolInfo = new SymbolInfo(stockQuote.getSymbol(),
                    stockQuote.getCompanyName(),
                    stockQuote.getStockId(),
                    stockQuote.getExchangeCode());
            NavDirections navDirections = MainNavigationDirections.actionNavStockChart(symbolInfo);
            Navigation.findNavController(view).navigate(navDirections);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MarketIndexViewHolder holder, int position) {
        int colorId;
        StockQuote marketIndex = marketIndices.get(position);
        holder.tvIndexSymbol.setText(marketIndex.getSymbol());
        holder.tvIndexName.setText(marketIndex.getCompanyName());

        // Two decimal places with grouping, for example 1234.5 is shown as "1,234.50".
        DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
        holder.tvIndexPrice.setText(decimalFormat.format(marketIndex.getLastPrice()));

        // The colour depends only on the sign of the total change: positive is green, negative is
        // red, and exactly zero is yellow. The same colour is used for the price, the change text,
        // the line and the marker.
        if (marketIndex.getTotalChange().compareTo(BigDecimal.ZERO) > 0) {
            colorId = R.color.edge_green;
        } else if (marketIndex.getTotalChange().compareTo(BigDecimal.ZERO) < 0) {
            colorId = R.color.edge_red;
        } else {
            colorId = R.color.edge_yellow;
        }

        BigDecimal totalChange = marketIndex.getTotalChange();
        // The percent change is held as a fraction, so it is scaled by 100. For example, a total
        // change of 12.345 with a fraction of 0.0123 shows as " 12.35 (1.23%)".
        BigDecimal tmpPercentChange = marketIndex.getPercentChangePrice().multiply(new BigDecimal(100));
        String text = String.format(Locale.US, " %.2f", totalChange) + " (" + String.format(Locale.US, "%.2f", tmpPercentChange) + "%)";
        holder.tvIndexChange.setText(text);

        holder.tvIndexPrice.setTextColor(ContextCompat.getColor(context, colorId));
        holder.tvIndexChange.setTextColor(ContextCompat.getColor(context, colorId));

        // For other regions the chart container's visibility is not changed here, so it stays as
        // the row layout defines it.
        if (currentRegion != null && (currentRegion.equals(Region.US) || currentRegion.equals(Region.CA))) {
            // Show line chart
            holder.rlChartContainer.setVisibility(View.VISIBLE);

            LineChart chart = holder.chart;

            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);

            chart.setTouchEnabled(false);
            chart.setClickable(false);
            chart.setDrawMarkers(false);
            chart.setDrawGridBackground(false);

            chart.getXAxis().setEnabled(false);
            chart.getAxisRight().setEnabled(false);
            chart.getAxisLeft().setDrawAxisLine(false);
            chart.getAxisLeft().setDrawGridLines(false);
            chart.getAxisLeft().setDrawLabels(false);

            // Zero offsets let the line fill the whole view, with no room kept for the axes or
            // labels that are turned off above.
            chart.setViewPortOffsets(0f, 0f, 0f, 0f);

            // The X maximum is the full session's point count, not the number of points received,
            // so a partial day fills only the left part of the chart. The extended-hours setting
            // picks the larger count.
            int maxNumItems = AppPreferences.getInstance().useExtendedHours() ? context.getResources().getInteger(R.integer.max_spark_line_points_extended_hours) : context.getResources().getInteger(R.integer.max_spark_line_points);
            chart.getXAxis().setAxisMaximum(maxNumItems);

            // Last price minus total change gives the reference price the change is measured from.
            // For example, 100 with a change of 2 gives a baseline of 98.
            float minY = marketIndex.getLastPrice().floatValue() - marketIndex.getTotalChange().floatValue();

            Pair<Float, Float> scaledMinMaxY = getScaledMinMaxY(marketIndex, minY);

            if (scaledMinMaxY.first != null)
                chart.getAxisLeft().setAxisMinimum(scaledMinMaxY.first);
            if (scaledMinMaxY.second != null)
                chart.getAxisLeft().setAxisMaximum(scaledMinMaxY.second);

            List<Entry> values = new ArrayList<>();
            if (marketIndex.getSparkLineData() != null && marketIndex.getSparkLineData().getHistoryData() != null) {
                // Each history point is plotted at its list index, so X counts samples, not
                // timestamps.
                for (int i = 0; i < marketIndex.getSparkLineData().getHistoryData().size(); i++) {
                    float value = marketIndex.getSparkLineData().getHistoryData().get(i).getLastPrice().floatValue();
                    values.add(new Entry(i, value));
                }
            }

            LineDataSet lineDataSet = new LineDataSet(values, "Market Indices");
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setColors(new int[]{colorId}, context);
            lineDataSet.setLineWidth(1f);

            // Show marker
            if (!values.isEmpty()) {
                int lastIndex = values.size() - 1;
                Drawable circle = ContextCompat.getDrawable(context, R.drawable.sparkline_marker);
                if (circle != null) {
                    DrawableCompat.setTint(circle, ContextCompat.getColor(context, colorId));
                }
                lineDataSet.getEntryForIndex(lastIndex).setIcon(circle);
            }

            LimitLine line = new LimitLine(minY, "");
            line.setLineWidth(1f);
            line.enableDashedLine(8f, 8f, 0f);
            line.setLineColor(ContextCompat.getColor(context, R.color.edge_gray));

            // Old limit lines are removed first, because a recycled chart would otherwise pile up
            // baselines from earlier rows.
            chart.getAxisLeft().removeAllLimitLines();
            chart.getAxisLeft().addLimitLine(line);
            chart.getAxisLeft().setDrawLimitLinesBehindData(true);

            LineData data = new LineData(lineDataSet);
            chart.setData(data);
            // invalidate forces a redraw, so the recycled chart shows the new data right away.
            chart.invalidate();
        }
    }

    /**
     * Computes a Y range that covers the baseline and every history price, then widens it to at
     * least ±0.5% around the midpoint. For example, with baseline 98 and prices from 97 to 101,
     * the midpoint is 99 and the bounds are 98.505 and 99.495. Neither is outside the data range,
     * so the result stays 97 to 101.
     */
    private Pair<Float, Float> getScaledMinMaxY(StockQuote stockQuote, float baseline) {
        float min = baseline;
        float max = baseline;

        // Determine min and max of the spark line data
        if (stockQuote.getSparkLineData() != null && stockQuote.getSparkLineData().getHistoryData() != null) {
            for (HistoryData historyData : stockQuote.getSparkLineData().getHistoryData()) {
                min = Math.min(min, historyData.getLastPrice().floatValue());
                max = Math.max(max, historyData.getLastPrice().floatValue());
            }
        }

        // Determine mean line
        float mean = (max - min) / 2f + min;
        float yPercent = 0.995f;
        min = Math.min(min, mean * yPercent);
        max = Math.max(max, mean * 1.005f);

        // Expand min or max slightly if it equals the baseline
        if (min == baseline) {
            min -= min * 0.0003f;
        }
        if (max == baseline) {
            max += max * 0.0003f;
        }

        return new Pair<>(min, max);
    }

    /**
     * Caches the row's child views once per holder, so binding does not repeat the findViewById
     * lookups.
     */
    class MarketIndexViewHolder extends RecyclerView.ViewHolder {
        final TextView tvIndexName;
        final TextView tvIndexSymbol;
        final TextView tvIndexPrice;
        final TextView tvIndexChange;
        final RelativeLayout rlChartContainer;
        final LineChart chart;

        MarketIndexViewHolder(View view) {
            super(view);
            tvIndexName = view.findViewById(R.id.tvName);
            tvIndexSymbol = view.findViewById(R.id.tvSymbol);
            tvIndexPrice = view.findViewById(R.id.tvPrice);
            tvIndexChange = view.findViewById(R.id.tvChange);
            rlChartContainer = view.findViewById(R.id.rlChartContainer);
            chart = view.findViewById(R.id.indexChart);
        }
    }
}
