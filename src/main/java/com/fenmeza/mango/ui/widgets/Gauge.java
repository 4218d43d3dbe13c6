/*
 * Draws a dial image with a rotating needle image and a lock image stacked over it, all three laid
 * out in one shared rectangle. onMeasure and onLayout keep that rectangle at the width-to-height
 * ratio in originalAspectRatio by shrinking the longer side and centering along it. onLayout also
 * places the needle's rotation pivot using needlePivotPointHeightPercent. setIsOverviewGauge
 * chooses the drawables, ratio and pivot for one of two dial styles, and init calls it with false,
 * so the regular style is the default.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.fenmeza.mango.R;

/**
 * A gauge widget to display a needle to represent a value overlaid on top of an image gauge. Use Navigate gauge by default (without setIsOverviewGauge(true)) or set to true for Overview
 * gauge
 */
public class Gauge extends FrameLayout {

    /**
     * Pivot fractions are multiplied by the laid-out height in onLayout, and aspect ratios are
     * width divided by height; setIsOverviewGauge copies one pair into the instance fields.
     */
    private static final float OVERVIEW_NEEDLE_PIVOT_POINT_HEIGHT_PERCENT = 0.63095236f;
    private static final float OVERVIEW_ORIGINAL_ASPECT_RATIO = 1.247619f;
    private static final float REGULAR_NEEDLE_PIVOT_POINT_HEIGHT_PERCENT = 0.8333333f;
    private static final float REGULAR_ORIGINAL_ASPECT_RATIO = 1.6666666f;

    private static final int OVERVIEW_NEEDLE_ID = R.drawable.needle_overview;
    private static final int OVERVIEW_GAUGE_ID = R.drawable.gauge_overview;
    private static final int DISABLED_OVERVIEW_GAUGE_ID = R.drawable.gauge_overview_disabled;
    private static final int REGULAR_NEEDLE_ID = R.drawable.needle;
    private static final int REGULAR_GAUGE_ID = R.drawable.gauge_stock_sort;


    /**
     * Written only by setIsOverviewGauge and read in onMeasure and onLayout, so a change takes
     * effect on the next measure and layout pass.
     */
    private float needlePivotPointHeightPercent;
    private float originalAspectRatio;
    private ImageView lock;
    private ImageView gauge;
    private ImageView needle;

    public Gauge(Context context) {
        super(context);
        init(context);
    }

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Gauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // The layout must be inflated before the lookups can find the three children, and
        // setIsOverviewGauge must come after them because it sets images on gauge and needle.
        View.inflate(context, R.layout.widget_gauge, this);
        lock = findViewById(R.id.ivLock);
        gauge = findViewById(R.id.ivGauge);
        needle = findViewById(R.id.ivNeedle);
        setIsOverviewGauge(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int w = r - l;
        int width = w - paddingLeft - paddingRight;
        int h = b - t;
        int height = h - paddingTop - paddingBottom;
        double aspectRatio = (double) width / (double) height;

        // Example with no padding, the regular ratio 1.6666666 and a 400 by 200 box: the ratio 2.0
        // is wider, so newWidth = (int)(200 * 1.6666666) = 333 and l = (400 - 333) / 2 = 33, which
        // centers the dial; a box that is too tall instead shrinks the height and centers
        // vertically.
        if (aspectRatio > originalAspectRatio) {
            int newWidth = (int) (height * originalAspectRatio);
            l = paddingLeft + (w - newWidth) / 2;
            t = paddingTop;
            width = newWidth;
        }
        else if (aspectRatio < originalAspectRatio) {
            int newHeight = (int) (width / originalAspectRatio);
            l = paddingLeft;
            t = paddingTop + (h - newHeight) / 2;
            height = newHeight;
        }

        gauge.layout(l, t, l + width, t + height);
        needle.layout(l, t, l + width, t + height);
        lock.layout(l, t, l + width, t + height);
        // Pivots are relative to the needle's own bounds, so the needle turns about its horizontal
        // center at the given fraction of its height; with a 200-pixel height and the regular
        // fraction that is about 166.7 pixels down.
        needle.setPivotY(height * needlePivotPointHeightPercent);
        needle.setPivotX(width * 0.5f);
        lock.setPivotX(width * 0.5f);
        lock.setPivotY(height * 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the dial image is measured, so its size plus margins and padding gives the wanted
        // size; the needle and lock get their size from the layout calls in onLayout.
        measureChildWithMargins(gauge, widthMeasureSpec, 0, heightMeasureSpec, 0);

        LayoutParams lp = (LayoutParams) gauge.getLayoutParams();

        int measuredWidth = gauge.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        int measuredHeight = gauge.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        int childState = gauge.getMeasuredState();

        measuredWidth += getPaddingLeft() + getPaddingRight();
        measuredHeight += getPaddingTop() + getPaddingBottom();

        measuredHeight = Math.max(measuredHeight, getSuggestedMinimumHeight());
        measuredWidth = Math.max(measuredWidth, getSuggestedMinimumWidth());
        double aspectRatio = (double) measuredWidth / (double) measuredHeight;

        // The ratio is enforced only by shrinking one side: a 500 by 200 result has ratio 2.5, so
        // with the regular ratio the width becomes (int)(200 * 1.6666666) = 333.
        if (aspectRatio > originalAspectRatio) {
            measuredWidth = (int) (measuredHeight * originalAspectRatio);
        }
        else if (aspectRatio < originalAspectRatio) {
            measuredHeight = (int) (measuredWidth / originalAspectRatio);
        }

        int w = resolveSizeAndState(measuredWidth, widthMeasureSpec, childState);
        int h = resolveSizeAndState(measuredHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);
        setMeasuredDimension(w, h);
    }

    /**
     * Points the needle at the given value.
     *
     * @param val double - the value to point the needle at; 0.0 points fully left, 2.0 fully right
     */
    public void setValue(double val) {
        // Rotation is val * 90 - 90 degrees, so 1.0 gives 0 degrees; nothing clamps the value, so
        // 3.0 would give 180.
        needle.setRotation((float) (val * 90 + -90));
        needle.setVisibility(VISIBLE);
        hideLock();
    }

    /**
     * Points the needle at one of the gauge's fixed positions.
     *
     * @param position int - the position of the indicator - which line of color is pointed at(from bottom up)
     */
    public void setPosition(int position) {
        // Rotation is position * 36 - 108 degrees: position 0 gives -108, 3 gives 0 and 6 gives
        // 108.
        needle.setRotation((float) (position * 36 - 108));
        needle.setVisibility(VISIBLE);
        hideLock();
    }

    public void resetNeedle() {
        // setPosition(3) rotates to 0 degrees and sets the needle visible again, so this ends with
        // a visible needle at 0 degrees and the lock hidden.
        hideNeedle();
        setPosition(3);
    }

    public void hideLock() {
        lock.setVisibility(INVISIBLE);
    }

    public void hideNeedle() {
        needle.setVisibility(INVISIBLE);
    }

    /**
     * Resources change depending on if this is the overview gauge or the standard gauge
     *
     * @param isOverviewGauge - boolean on if using OverviewGauge or standard gauge
     */
    public void setIsOverviewGauge(boolean isOverviewGauge) {
        if (isOverviewGauge) {
            gauge.setImageDrawable(ContextCompat.getDrawable(getContext(), OVERVIEW_GAUGE_ID));
            needle.setImageDrawable(ContextCompat.getDrawable(getContext(), OVERVIEW_NEEDLE_ID));
            originalAspectRatio = OVERVIEW_ORIGINAL_ASPECT_RATIO;
            needlePivotPointHeightPercent = OVERVIEW_NEEDLE_PIVOT_POINT_HEIGHT_PERCENT;
        }
        else {
            gauge.setImageDrawable(ContextCompat.getDrawable(getContext(), REGULAR_GAUGE_ID));
            needle.setImageDrawable(ContextCompat.getDrawable(getContext(), REGULAR_NEEDLE_ID));
            originalAspectRatio = REGULAR_ORIGINAL_ASPECT_RATIO;
            needlePivotPointHeightPercent = REGULAR_NEEDLE_PIVOT_POINT_HEIGHT_PERCENT;
        }
        hideLock();
    }

    /**
     * Shows the disabled overview gauge with the lock and hides the needle.
     */
    public void setDisabledState() {
        // Ratio and pivot stay as they were, and the needle image becomes a lock icon; a later
        // setValue or setPosition shows that icon as the needle until setIsOverviewGauge runs
        // again.
        gauge.setImageDrawable(ContextCompat.getDrawable(getContext(), DISABLED_OVERVIEW_GAUGE_ID));
        needle.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lock_light));
        lock.setVisibility(VISIBLE);
        hideNeedle();
    }
}
