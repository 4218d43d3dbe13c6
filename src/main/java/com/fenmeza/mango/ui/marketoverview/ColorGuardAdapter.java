/*
 * Feeds a RecyclerView with one header followed by one row per ColorGuardItem, so adapter position
 * p shows list element p - 1 and the count is the list size plus one. A preference read once in
 * the constructor decides how each row shows its price, relative-timing and buy/sell-ratio cells.
 * Either the cells are tinted by their color code, or the code letter is printed after the number.
 * setItems swaps in a new list and refreshes either everything or a single position, and the last
 * row gets extra bottom padding.
 */
package com.fenmeza.mango.ui.marketoverview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.ColorGuardItem;
import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class ColorGuardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = ColorGuardAdapter.class.getSimpleName();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;

    private List<ColorGuardItem> dataSet;
    /**
     * This value is fixed for the life of the adapter, so a change to the preference only shows in
     * a new adapter.
     */
    private boolean willShowColorGuardColorAsText;

    public ColorGuardAdapter(Context context, List<ColorGuardItem> dataSet) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        willShowColorGuardColorAsText = sharedPreferences.getBoolean(context.getResources().getString(R.string.key_color_guard_as_text), false);
        this.dataSet = dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == TYPE_ROW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color_guard, parent, false);
            return new VHRow(v);
        } else if (type == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_color_guard, parent, false);
            return new VHHeader(v);
        }
        // Reached only if a view type other than the two returned by getItemViewType comes in.
        throw new RuntimeException("No type that matches => " + type + " ensure you're using types correctly.");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHRow) {
            // Shifted by one for the header, so position 1 shows element 0.
            ColorGuardItem listItem = getColorGuardRow((position - 1));
            VHRow vhRow = ((VHRow) holder);
            boolean isFooter = false;
            // Because of the header offset, a position equal to the list size is the last row; in
            // a list of 5, position 5 shows element 4.
            if (position == dataSet.size()) {
                isFooter = true;
            }

            vhRow.setData(listItem, willShowColorGuardColorAsText, isFooter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no items at all, not even the header, while an empty list yields only
        // the header.
        return dataSet != null ? dataSet.size() + 1 : 0;
    }

    /**
     * pos is an adapter position that counts the header; -1 means refresh everything. The
     * single-item notify is posted to a Handler on the calling thread's looper, so it runs after
     * the current call returns.
     */
    public void setItems(List<ColorGuardItem> dataSet, int pos) {
        this.dataSet = dataSet;

        if (pos == -1) {
            // Notify that our dataset has changed completely
            notifyDataSetChanged();
        } else {
            // Notify only the given position
            new Handler().post(() -> notifyItemChanged(pos));
        }
    }

    private ColorGuardItem getColorGuardRow(int position) {
        return dataSet.get(position);
    }

    /**
     * Position 0 is the header and every other position is a row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ROW;
        }
    }

    class VHRow extends RecyclerView.ViewHolder {
        private final String TAG = VHRow.class.getSimpleName();

        private TextView tvMonth;
        private TextView tvDay;

        private TextView tvRowPrice;
        private TextView tvRowRT;
        private TextView tvRowBSR;
        private TextView tvRowMTI;
        private TextView tvRowTrend;

        private ImageView callImage;

        /**
         * These colors are resolved once per holder in init, so binding needs no resource lookups.
         */
        private int yellow;
        private int red;
        private int green;
        private int gray;

        public VHRow(View itemView) {
            super(itemView);

            tvMonth = itemView.findViewById(R.id.tvMonth);
            tvDay = itemView.findViewById(R.id.tvDay);

            tvRowPrice = itemView.findViewById(R.id.tvRowPrice);
            tvRowRT = itemView.findViewById(R.id.tvRowRT);
            tvRowBSR = itemView.findViewById(R.id.tvRowBSR);
            tvRowMTI = itemView.findViewById(R.id.tvRowMTI);
            tvRowTrend = itemView.findViewById(R.id.tvRowTrend);

            callImage = itemView.findViewById(R.id.callImage);

            init(itemView.getContext());
        }

        private void init(Context context) {
            yellow = context.getResources().getColor(R.color.edge_yellow);
            red = context.getResources().getColor(R.color.edge_red);
            green = context.getResources().getColor(R.color.edge_green);
            gray = context.getResources().getColor(R.color.edge_gray);
        }

        /**
         * The formatted date is split on whitespace. The first word goes uppercase into the month
         * cell and the second into the day cell. With only one word, the error is logged and the
         * day cell stays empty.
         */
        public void setData(ColorGuardItem colorGuardItem, boolean willShowColorGuardColorAsText,boolean isFooter) {
            if (colorGuardItem != null) {

                String[] arr = colorGuardItem.getFormattedDate().split("\\s+");
                if (arr.length < 2) {
                    VVLog.INSTANCE.e("MarketOverviewFragment", String.format(Locale.US, "Incorrect date string format: %s", colorGuardItem.getFormattedDate()));
                }
                tvMonth.setText(arr[0].toUpperCase());
                tvDay.setText(arr.length > 1 ? arr[1] : "");

                // In text mode the cell backgrounds are left untouched and the code letter is
                // appended to the number, for example 12.30 (G).
                if (!willShowColorGuardColorAsText) {
                    tvRowPrice.setText(formatNumber(colorGuardItem.getPrice()));
                    updateBackgroundColor(tvRowPrice, colorGuardItem.getPriceColor());

                    tvRowRT.setText(formatNumber(colorGuardItem.getRelativeTiming()));
                    updateBackgroundColor(tvRowRT, colorGuardItem.getRelativeTimingColor());

                    tvRowBSR.setText(formatNumber(colorGuardItem.getBuySellRatio()));
                    updateBackgroundColor(tvRowBSR, colorGuardItem.getBuySellRatioColor());
                } else {
                    String text = formatNumber(colorGuardItem.getPrice()) + " (" + colorGuardItem.getPriceColor() + ")";
                    tvRowPrice.setText(text);

                    text = formatNumber(colorGuardItem.getRelativeTiming()) + " (" + colorGuardItem.getRelativeTimingColor() + ")";
                    tvRowRT.setText(text);

                    text = formatNumber(colorGuardItem.getBuySellRatio()) + " (" + colorGuardItem.getBuySellRatioColor() + ")";
                    tvRowBSR.setText(text);
                }


                tvRowMTI.setText(formatNumber(colorGuardItem.getMarketTimingIndicator()));
                tvRowTrend.setText(colorGuardItem.getTrend());

                // Only a G call, in any case, shows the green up arrow; every other code shows the
                // red down arrow.
                if (colorGuardItem.getMarketCallColor().equalsIgnoreCase("G")) {
                    callImage.setImageResource(R.drawable.arrow_up_green);
                } else {
                    callImage.setImageResource(R.drawable.arrow_dn_red);
                }

                // The bottom padding is reset to the top padding on every bind because holders are
                // reused. The last row adds 8dp, so with a top of 4px at density 2 the bottom
                // becomes 4 + 16 = 20px.
                if (isFooter) {
                    // the last item in the recyclerview - need to fix the padding
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, itemView.getResources().getDisplayMetrics());

                    itemView.setPaddingRelative(itemView.getPaddingStart(),
                            itemView.getPaddingTop(),
                            itemView.getPaddingEnd(),
                            padding + itemView.getPaddingTop());
                } else {
                    itemView.setPaddingRelative(itemView.getPaddingStart(),
                            itemView.getPaddingTop(),
                            itemView.getPaddingEnd(),
                            itemView.getPaddingTop());
                }
            }
        }

        private void updateBackgroundColor(TextView textView, char color) {
            // The cell background must be a GradientDrawable. mutate gives this view its own
            // drawable state, so recoloring one cell does not recolor other views that share the
            // same resource.
            GradientDrawable drawable = (GradientDrawable) textView.getBackground();
            drawable.mutate();
            drawable.setColor(getColorGuardItemBackgroundColor(String.valueOf(color)));
        }

        /**
         * Maps G, R and Y to green, red and yellow, and any other code to gray. The result is a
         * color value, not a drawable id.
         */
        private int getColorGuardItemBackgroundColor(String itemRowColor) {
            int drawableId;
            switch (itemRowColor) {
                case "G":
                    drawableId = green;
                    break;
                case "R":
                    drawableId = red;
                    break;
                case "Y":
                    drawableId = yellow;
                    break;
                default:
                    drawableId = gray;
            }

            return drawableId;
        }

        private String formatNumber(BigDecimal value) {
            // Formats with two decimals and a US dot separator and no grouping, so 1234.5 becomes
            // 1234.50.
            return String.format(Locale.US, "%.2f", value);
        }
    }

    /**
     * Header rows need no binding, and onBindViewHolder skips them.
     */
    class VHHeader extends RecyclerView.ViewHolder {
        public VHHeader(View v) {
            super(v);
        }
    }
}
