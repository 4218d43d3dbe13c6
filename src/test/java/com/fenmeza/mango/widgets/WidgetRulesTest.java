/*
 * Checks shared widgets one at a time under Robolectric, building each by hand in an
 * AppCompat-themed context instead of through an app screen. Swipe rows are driven by synthetic
 * touch sequences, and the main looper is idled after each gesture before their state is read. The
 * class runs under a plain Application, except the tablet test, which switches to
 * ApplicationContextProvider with the sw600dp qualifier. The last test pins the index of each
 * styleable attribute the views read.
 */
package com.fenmeza.mango.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.ui.widgets.VerticalTextView;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonData;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules of the shared widgets that list rows, segmented bars and custom views rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {
    /**
     * The AppCompat light theme is wrapped over the application, since AppCompat widgets need an
     * AppCompat theme to be built.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);

    /**
     * A 400 by 50 swipe row: the first child is 100 wide, the second fills the width. Measuring
     * and laying it out gives the children their sizes before any swipe, and the layout is set as
     * the holder's own swipe layout.
     */
    private SwipeRevealViewHolder row() {
        SwipeRevealLayout layout = new SwipeRevealLayout(context);
        layout.addView(new View(context), new FrameLayout.LayoutParams(100, 50));
        layout.addView(new View(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 50);
        SwipeRevealViewHolder holder = new SwipeRevealViewHolder(layout);
        holder.setSwipeLayout(layout);
        return holder;
    }

    /**
     * Down at x = 390, then moves at 370, 350, ... 250, each 20 ms apart, then up at 250 at 150
     * ms: 140 px to the left, more than the 100 px width of the first child. Idling the main
     * looper afterwards runs what the gesture posted before the state is checked.
     */
    private static void swipeLeft(SwipeRevealLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 390, 25, 0));
        for (int x = 370; x >= 250; x -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 390 - x, MotionEvent.ACTION_MOVE, x, 25, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 250, 25, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipingARowOpenClosesTheOtherAndRebindKeepsState() {
        List<String> items = new ArrayList<>(Arrays.asList("AAPL", "MSFT"));
        SwipeRevealAdapter<String, SwipeRevealViewHolder> adapter =
                new SwipeRevealAdapter<>(context, 0, SwipeRevealViewHolder.class, items, false, true);
        SwipeRevealViewHolder first = row(), second = row();
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);

        swipeLeft(first.getSwipeLayout());
        assertTrue(first.getSwipeLayout().isOpened());
        assertTrue(adapter.isSwipeOpen());

        // Opening the second row closes the first, so the adapter keeps at most one row open.
        swipeLeft(second.getSwipeLayout());
        assertTrue(second.getSwipeLayout().isOpened());
        assertTrue(first.getSwipeLayout().isClosed());

        // A recycled row shows the state of the item it now holds.
        adapter.onBindViewHolder(first, 1);
        // Bound to item 1, which is open, the row shows open; bound back to item 0 it shows
        // closed, so the state follows the item, not the view.
        assertTrue(first.getSwipeLayout().isOpened());
        adapter.onBindViewHolder(first, 0);
        assertTrue(first.getSwipeLayout().isClosed());

        // Locked rows (selection mode, read-only lists) do not open.
        second.getSwipeLayout().close(false);
        // Closed without animation, then locked; the same swipe that opened it before now leaves
        // it closed.
        second.setSwipeLockState(true);
        swipeLeft(second.getSwipeLayout());
        assertTrue(second.getSwipeLayout().isClosed());
    }

    @Test
    public void radioBarChecksAndReportsByTag() {
        RadioButtonBar bar = new RadioButtonBar(context);
        List<RadioButtonData> buttons = Arrays.asList(new RadioButtonData("1M", "ONE_MONTH", R.drawable.button_blue_left),
                new RadioButtonData("1Y", "ONE_YEAR", R.drawable.button_blue_right));
        bar.addButtons(buttons);
        bar.check("ONE_YEAR");
        // check picks the button by its tag, and getButtonIdWithTag must give the same id for
        // ONE_YEAR.
        assertEquals(bar.getButtonIdWithTag("ONE_YEAR"), bar.getCheckedRadioButtonId());

        List<Object> reported = new ArrayList<>();
        // The listener records the tag of the checked button, so clicking the ONE_MONTH button
        // must add exactly that tag.
        bar.setOnCheckedChangeListener((group, checkedId) -> reported.add(group.findViewById(checkedId).getTag()));
        bar.findViewWithTag("ONE_MONTH").performClick();
        assertEquals(Arrays.asList("ONE_MONTH"), reported);

        // A rebound preference row builds its buttons again: no duplicates, no report of the reset.
        bar.addButtons(buttons);
        assertEquals(2, bar.getChildCount());
        assertEquals(1, reported.size());
    }

    @Test
    @Config(application = ApplicationContextProvider.class, qualifiers = "sw600dp")
    public void verticalTextOnATabletDrawsAtTheSizeItMeasures() {
        // An anonymous subclass with an instance initializer reads the protected fields textSize
        // and paintText after the constructor has run; under sw600dp both must be 14.
        new VerticalTextView(context) {{
            assertEquals(14f, textSize, 0f);
            assertEquals(textSize, paintText.getTextSize(), 0f);
        }};
    }

    /**
     * indices[i] must equal i, so the attributes passed sit at positions 0, 1, 2 and onward of
     * their styleable array, in the order given.
     */
    private static void inOrder(int... indices) {
        for (int i = 0; i < indices.length; i++) {
            assertEquals(i, indices[i]);
        }
    }

    @Test
    public void progressDialogHidesOnDismissAndShowsAgainOnTheNextShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two shows then one dismiss must hide it and the next show must bring it back; further
        // down, a double dismiss must not stop the next show either.
        VVProgressDialog dialog = new VVProgressDialog(activity);
        dialog.show();
        dialog.show();
        dialog.dismiss();
        assertFalse(dialog.isShowing());
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        dialog.dismiss();
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
    }

    @Test
    public void styleablesKeepTheIndicesTheirViewsRead() {
        inOrder(R.styleable.ErrorWarningMessageView_messageText, R.styleable.ErrorWarningMessageView_messageBackgroundColor);
        inOrder(R.styleable.FeatureItemView_badgeTitle, R.styleable.FeatureItemView_showBadge,
                R.styleable.FeatureItemView_featureIcon, R.styleable.FeatureItemView_featureTitle);
        inOrder(R.styleable.FlexBadge_flexBadgeBackgroundColor, R.styleable.FlexBadge_flexBadgeTextColor,
                R.styleable.FlexBadge_isCircle, R.styleable.FlexBadge_flexBadgeText);
        inOrder(R.styleable.RoboTraderLandingView_landingDescription, R.styleable.RoboTraderLandingView_landingIcon,
                R.styleable.RoboTraderLandingView_landingTitle);
        inOrder(R.styleable.RoboTraderLandingBadgedView_landingDescription, R.styleable.RoboTraderLandingBadgedView_landingIcon,
                R.styleable.RoboTraderLandingBadgedView_landingTitle);
        inOrder(R.styleable.TradeNowOrderInputView_alwaysWholeNumbers, R.styleable.TradeNowOrderInputView_inputTitle);
        inOrder(R.styleable.TradeNowOrderPropertyView_propertyTitle, R.styleable.TradeNowOrderPropertyView_propertyValue);
        inOrder(R.styleable.TradeNowSegmentedControlPreference_android_entries,
                R.styleable.TradeNowSegmentedControlPreference_android_entryValues, R.styleable.TradeNowSegmentedControlPreference_valueType);
        inOrder(R.styleable.TradeNowPriceDefaultPreference_displayHeader, R.styleable.TradeNowPriceDefaultPreference_orderType);
        // This attribute is checked at its fixed index 5 alone, not as part of a run from 0.
        assertEquals(5, R.styleable.TradeNowPriceDefaultPreference_pricingType);
        inOrder(R.styleable.ColorAndSwitchPreferenceCompat_lineColor);
        inOrder(R.styleable.IncrementerButton_isPositive);
        inOrder(R.styleable.LockedView_lockedTitle);
        inOrder(R.styleable.SparklineChart_noDataText);
    }
}
