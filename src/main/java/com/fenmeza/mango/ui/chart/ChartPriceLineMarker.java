/*
 * Draws a horizontal price line across the chart at the touched height, with a rounded tooltip box
 * and an arrow between the box and the line. It serves as a chart library marker. Callers set its
 * state before drawing: setStartEndPixels sets the line's horizontal extent, setLastPrice sets the
 * reference price, and setTouchPointWithPrice sets the touch position and selected price, then
 * builds the single text row and measures the box. When the library refreshes the marker for an
 * entry, an optional updater decides whether draw renders anything. Draw ignores the position the
 * library passes and places everything from the stored touch point and start pixel.
 */
package com.fenmeza.mango.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.fenmeza.mango.R;
import com.fenmeza.mango.utils.NumberFormatters;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

class ChartPriceLineMarker implements IMarker {

    /**
     * Decimal places kept when dividing the selected price by the last price, so the ratio keeps
     * precision instead of the operands' own scale.
     */
    private final static int arbitrarilyLargeScale = 16;

    private final Context context;
    private final Paint paint;
    private final float strokeWidth;
    private final Drawable background;
    private final Drawable arrowUp;
    private final Drawable arrowDown;
    private final MPPointF offset;
    /**
     * Width and height of the tooltip box in pixels, recomputed by calculateSize; stays (0,0)
     * until the first touch point is set.
     */
    private Point markerSize;
    private final float padding;
    private final int lineSpacing;
    private final int arrowSize;
    /**
     * Rows shown in the box; replaced by a fresh one-row list on each touch update and empty
     * before that.
     */
    private List<MarkerItem> markerItems;
    private int startX = 0;
    private int endX = 0;

    /**
     * Reference price the percentage is measured against; while it is zero, the percentage is not
     * recomputed.
     */
    private BigDecimal lastPrice = BigDecimal.ZERO;
    private BigDecimal percentage = BigDecimal.ZERO;
    private BigDecimal selectedPrice = BigDecimal.ZERO;
    private Point touchPoint = new Point(0, 0);
    /**
     * True puts the box and an up arrow below the line; false puts them above the line with a down
     * arrow.
     */
    private boolean isAboveMidpoint = false;
    /**
     * Tallest measured row height, used in draw as the baseline step for each row.
     */
    private int lineHeight;
    /**
     * Starts true and changes only through the updater's answer in refreshContent.
     */
    private boolean shouldDraw;
    private IMarkerForEntryUpdater markerForEntryUpdater;

    ChartPriceLineMarker(Context context) {
        this.context = context;
        this.markerSize = new Point(0, 0);
        // Converted from 5dp and truncated to whole pixels, although it is stored as a float.
        this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        this.lineSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        this.arrowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        this.paint = new Paint();
        this.paint.setTypeface(Typeface.SANS_SERIF);
        this.paint.setTextSize(textSize);
        this.paint.setColor(ContextCompat.getColor(context, R.color.white));
        this.shouldDraw = true;
        this.arrowDown = ContextCompat.getDrawable(context, R.drawable.ic_priceline_arrow_down);
        this.arrowUp = ContextCompat.getDrawable(context, R.drawable.ic_priceline_arrow_up);
        // The same offset of one padding across and 35dp down is returned for every drawing
        // position.
        this.offset = new MPPointF(padding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, context.getResources().getDisplayMetrics()));
        this.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_full_light_blue_tooltip);
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        this.markerItems = new ArrayList<>();
    }

    @Override
    public MPPointF getOffset() {
        return offset;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Without an updater, shouldDraw keeps whatever value it last had.
        if (markerForEntryUpdater != null) {
            shouldDraw = markerForEntryUpdater.updateMarkerForEntry(e);
        }
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        if (!shouldDraw) {
            return;
        }

        Paint strokePaint = new Paint();
        strokePaint.setColor(ContextCompat.getColor(context, R.color.blue_light));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        // The line runs from startX to endX; both start at 0, so the line has no length until
        // setStartEndPixels is called.
        canvas.drawLine(startX, touchPoint.y, endX, touchPoint.y, strokePaint);

        // The box's left edge sits two paddings in from the line's start.
        int x = (int) (startX + padding * 2);
        // Example: touch y 400, arrowSize 45, box height 60; above the midpoint the box top is
        // 445, below the line, otherwise it is 400 - 45 - 60 = 295, so its bottom is 355, one
        // arrowSize above the line.
        int y = isAboveMidpoint ?
                touchPoint.y + arrowSize :
                touchPoint.y - arrowSize - markerSize.y;
        int w = markerSize.x;
        int h = markerSize.y;
        final Rect rect = new Rect(x, y, x + w, y + h);
        background.setBounds(rect);
        background.draw(canvas);

        // The arrow is centred on the box horizontally and fills the arrowSize gap between the
        // line and the box.
        int arrowLeft = background.getBounds().centerX() - arrowSize / 2;
        Rect arrowRect = new Rect(arrowLeft, isAboveMidpoint ? touchPoint.y : touchPoint.y - arrowSize, arrowLeft + arrowSize, (isAboveMidpoint ? touchPoint.y : touchPoint.y - arrowSize) + arrowSize);

        if (isAboveMidpoint) {
            arrowUp.setBounds(arrowRect);
            arrowUp.draw(canvas);
        } else {
            arrowDown.setBounds(arrowRect);
            arrowDown.draw(canvas);
        }

        float verticalOffset = padding / 2f;
        Rect bounds = new Rect();
        for (MarkerItem markerItem : markerItems) {
            String label = markerItem.getLabel();
            String value = markerItem.getValue();
            // Each baseline lies one lineHeight below the running offset, which starts half a
            // padding under the box top and then grows by lineSpacing per row.
            float valueVerticalOffset = verticalOffset + lineHeight;
            canvas.drawText(label, rect.left + padding, rect.top + valueVerticalOffset, this.paint);
            // The value is measured so it can be right-aligned inside the box's right padding,
            // while the label is left-aligned.
            paint.getTextBounds(value, 0, value.length(), bounds);
            canvas.drawText(value, rect.left + rect.width() - (int) padding - bounds.width(), rect.top + valueVerticalOffset, this.paint);
            verticalOffset = valueVerticalOffset + lineSpacing;
        }
    }

    void setMarkerForEntryUpdater(IMarkerForEntryUpdater updater) {
        this.markerForEntryUpdater = updater;
    }

    /**
     * Width is the widest "label value" row plus padding on each side, and height stacks the row
     * heights with lineSpacing gaps plus top and bottom padding. Example: one row measuring 200x20
     * with padding 5 gives 210x30.
     */
    private void calculateSize() {
        Rect bounds = new Rect();
        int maxTextWidth = 0;
        int maxTextHeight = 0;
        for (MarkerItem markerItem : markerItems) {
            String string = markerItem.getLabel() + " " + markerItem.getValue();
            paint.getTextBounds(string, 0, string.length(), bounds);
            maxTextWidth = Math.max(maxTextWidth, bounds.width());
            maxTextHeight = Math.max(maxTextHeight, bounds.height());
        }

        lineHeight = maxTextHeight;
        int w = maxTextWidth + (int) padding * 2;
        int h = maxTextHeight * markerItems.size() + lineSpacing * (markerItems.size() - 1) + (int) padding * 2;
        markerSize = new Point(w, h);
    }

    public void setStartEndPixels(MPPointD chartPixelsStart, MPPointD chartPixelsEnd) {
        startX = (int) chartPixelsStart.x;
        endX = (int) chartPixelsEnd.x;
    }

    public void setTouchPointWithPrice(Point touchPoint, BigDecimal yValue, boolean isAboveMidpoint) {
        this.touchPoint = touchPoint;
        this.selectedPrice = yValue;
        this.isAboveMidpoint = isAboveMidpoint;

        // The percentage is recomputed only for a selected price of zero or more and a positive
        // last price; otherwise it keeps its previous value.
        if (selectedPrice.compareTo(BigDecimal.ZERO) >= 0 && lastPrice.compareTo(BigDecimal.ZERO) > 0) {
            // Both branches yield selected / last - 1: with last 100, selected 110 gives 1.1 - 1 =
            // 0.1, and selected 90 gives (1 - 0.9) x -1 = -0.1.
            if (lastPrice.compareTo(selectedPrice) <= 0) {
                percentage = selectedPrice.divide(lastPrice, arbitrarilyLargeScale, RoundingMode.HALF_UP).subtract(BigDecimal.ONE);
            } else {
                percentage = BigDecimal.ONE.subtract(selectedPrice.divide(lastPrice, arbitrarilyLargeScale, RoundingMode.HALF_UP)).multiply(new BigDecimal(-1));
            }
        }

        markerItems = new ArrayList<>();
        // One row with an empty label; a "+" is prefixed only when the selected price is strictly
        // above the last price.
        markerItems.add(new MarkerItem("", String.format("%s (%s%s)", NumberFormatters.formatQuotePrice(selectedPrice), selectedPrice.compareTo(lastPrice) > 0 ? "+" : "", NumberFormatters.getFormattedPercent(percentage))));
        // Measuring must follow the list rebuild so the box size matches the new text.
        calculateSize();
    }

    /**
     * Only stored here; it affects the percentage from the next setTouchPointWithPrice call on.
     */
    public void setLastPrice(BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    /**
     * Immutable label and value pair for one text row of the box.
     */
    class MarkerItem {
        private final String label;
        private final String value;

        MarkerItem(String label, String value) {
            this.label = label;
            this.value = value;
        }

        String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
