package com.fenmeza.mango.ui.badge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenmeza.mango.R;

/**
 * The FlexBadge is a lightweight circular view with center justified text in the form of an Integer value.
 * This View is intended to work as an alert for users to be notified about navigation subviews or general
 * notifications.
 *
 * Usage:
 * -Set the alerts background color
 * -Set the text's text color
 * -Set the title
 */
public class FlexBadge extends AppCompatTextView {

    private static final String TAG = FlexBadge.class.getSimpleName();

    private static final int DEFAULT_BACKGROUND_COLOR = R.color.edge_green;
    private static final int DEFAULT_TEXT_COLOR = R.color.white;
    private static final float DEFAULT_TEXT_SIZE = 44.0f;
    private static final Typeface DEFAULT_TEXT_TYPEFACE = Typeface.DEFAULT_BOLD;

    private static final Float DEFAULT_BACKGROUND_BORDER_WIDTH = 1.0f;

    /**
     * Starts as "" because setBadgeTitle calls equals on this field.
     */
    private String badgeTitle = "";

    private Paint backgroundPaint;
    private Paint borderPaint;
    private Paint textPaint;

    private RectF viewBounds;
    private RectF borderBounds;
    private Rect textBounds;

    private int backgroundColor;
    private int textColor;
    private float textSize;

    /**
     * Circle badges draw the title themselves. Non-circle badges also hand it to the TextView
     * through setText.
     */
    private boolean isCircle;

    public FlexBadge(Context context) {
        super(context);
        init(context, null);
    }

    public FlexBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FlexBadge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        setTextSize(DEFAULT_TEXT_SIZE);
        setText("0");

        // Layout Bounds
        viewBounds = new RectF();
        borderBounds = new RectF();
        textBounds = new Rect();

        // Background Paint
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Border Paint
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DEFAULT_BACKGROUND_BORDER_WIDTH);
        borderPaint.setColor(Color.WHITE);

        // Text Paint
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Colors
        String badgeText = "";
        // Without attrs, backgroundColor and textColor keep their default of 0 and isCircle stays
        // false.
        if (attrs != null) {

            // Indices 0 to 3 are positions in R.styleable.FlexBadge. They must be updated if that
            // attribute array changes.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlexBadge, 0, 0);

            // Badge text attribute
            if (a.getString(3) != null) {
                badgeText = a.getString(3);
            }

            // Background and text color attributes
            backgroundColor = a.getColor(0, getResources().getColor(DEFAULT_BACKGROUND_COLOR));
            textColor = a.getColor(1, getResources().getColor(DEFAULT_TEXT_COLOR));

            // Set circle state
            isCircle = a.getBoolean(2, true);

            // The TypedArray is recycled only after the last read from it.
            a.recycle();

        } else {
            Log.d(TAG, "Defaults Used");
        }

        backgroundPaint.setColor(backgroundColor);

        textPaint.setColor(textColor);
        textSize = DEFAULT_TEXT_SIZE;
        textPaint.setTextSize(DEFAULT_TEXT_SIZE);

        if (isCircle) {
            textPaint.setTypeface(DEFAULT_TEXT_TYPEFACE);
        } else {
            textPaint.setTypeface(Typeface.DEFAULT);
        }

        Log.d(TAG, "Circle: " + isCircle);

        // Set the text
        if (!badgeText.isEmpty()) {
            // Goes through setBadgeTitle so that visibility and text size follow the attribute. An
            // empty attribute leaves badgeTitle as "".
            setBadgeTitle(badgeText);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Bounds are set only once both sides are nonzero. Until then viewBounds stays empty and
        // checkTextSize returns early.
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {

            // Get the measured width and height
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();

            // A circle in a non-square view is drawn in a height-by-height square at the left
            // edge. For example, 60x40 gives bounds 0,0,40,40.
            if (isCircle && measuredWidth != measuredHeight) {
                // Make the view going to be a circle only if its going to be a circle
                viewBounds.set(0, 0, measuredHeight, measuredHeight);

            } else {

                float xOffset = 0;

                // Calculate a xOffset which is should be 1/5 its length
                if (badgeTitle.length() > 1) {
                    // Titles of two or more characters lose a fifth of the width on each side. For
                    // example, width 100 gives 20..80.
                    xOffset = measuredWidth / 5.0f;
                }


                // Set the view bounds
                viewBounds.set(xOffset, 0,
                        measuredWidth - xOffset,
                        measuredHeight);
            }

            // Border Bounds
            borderBounds.set(viewBounds);
            // A stroke is centered on its path, so insetting by half the width keeps the whole
            // border inside viewBounds.
            borderBounds.inset(DEFAULT_BACKGROUND_BORDER_WIDTH / 2, DEFAULT_BACKGROUND_BORDER_WIDTH / 2);
        }
    }

    /**
     * Text size is rechecked on every draw because the bounds can change after the title was set.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // Check if we need to change the textSize
        checkTextSize();

        // Save the canvas
        canvas.save();

        // The baseline sits at half the height plus a third of the text size. For example, height
        // 40 and size 30 give 30. In non-circle mode, a corner radius equal to the height rounds
        // the ends into a pill.
        if (isCircle) {

            // Draw the background
            canvas.drawOval(viewBounds, backgroundPaint);

            // Draw the text
            canvas.drawText(badgeTitle, viewBounds.centerX(), (viewBounds.height()/ 2.0f) +  (textSize / 3), textPaint);

            // Draw the border
            canvas.drawOval(borderBounds, borderPaint);
        } else {

            // Draw the background
            canvas.drawRoundRect(viewBounds, viewBounds.height(), viewBounds.height(), backgroundPaint);

            // Draw the text
            canvas.drawText(badgeTitle, getWidth()/2.0f, (viewBounds.height()/ 2.0f) +  (textSize / 3), textPaint);
        }

        // Restore the canvas
        canvas.restore();
    }

    /**
     * Sets badgeTextBounds to the measured text size.
     */
    private void setBadgeTextBounds() {

        // Round the rectf bounds of the view into integers so textPaint can operate on Rect
        viewBounds.roundOut(textBounds);

        // Measure the text into our textBounds Rect
        textPaint.getTextBounds(badgeTitle, 0, badgeTitle.length(), textBounds);

        Log.d(TAG, "Text Bounds: " + textBounds.bottom);
    }

    /************
     * PUBLIC   *
     * METHODS  *
     ***********/

    /**
     * Set the text for the alert. String values also work here you can use it
     * like a custom text view.
     * @param badgeTitle The text of the badge.
     */
    public void setBadgeTitle(String badgeTitle) {

        // Check if we need to change the text
        if (!this.badgeTitle.equals(badgeTitle)) {

            // Update the subview's text
            this.badgeTitle = badgeTitle == null ? "" : badgeTitle;

            // Send the text to the textView subview
            if (!isCircle) {
                // Only non-circle badges push the title into the TextView, where it takes part in
                // measuring.
                setText(this.badgeTitle);
            }

            // Make the view visible if we added text
            if (this.badgeTitle == null || this.badgeTitle.isEmpty() || this.badgeTitle.equals("0")) {
                // A title of null, "" or "0" hides the badge. INVISIBLE keeps its layout space.
                setVisibility(INVISIBLE);
            } else {
                setVisibility(VISIBLE);

                // The size is settled before the text is measured, so textBounds reflects the new
                // size.
                checkTextSize();

                // Update the bounds to use the new text
                setBadgeTextBounds();
            }

            invalidate();
        }
    }

    /**
     * Returns the title of the badge.
     * @return The string value of the text shown by the badge.
     */
    public String getBadgeText() {
        return badgeTitle;
    }

    /**
     * Set the background color of the view. Expects a color resource id.
     * @param backgroundColor The background color.
     */
    public void setBadgeBackgroundColor(int backgroundColor) {

        // Check if we need to change the background color
        if (this.backgroundColor != backgroundColor) {
            this.backgroundColor = backgroundColor;
            // Expects a resource id, which it resolves for the paint. The field keeps the id and
            // is used only to detect a change.
            backgroundPaint.setColor(getResources().getColor(backgroundColor));

            invalidate();
        }
    }

    /**
     * Adjusts the text size of the badge so the text fits the current view bounds.
     */
    private void checkTextSize() {

        // Check if the textSize needs to change
        Float newTextSize = 0.0f;

        // Check to make sure the viewBounds are initialized
        if (viewBounds.height() == 0) {
            return;
        }

        // Check to see if we need to make the textSize smaller
        if (viewBounds.height() < textSize) {
            // Text taller than the badge shrinks to the height minus 3px. For example, a height of
            // 20 gives 17.
            newTextSize = viewBounds.height() - (DEFAULT_BACKGROUND_BORDER_WIDTH + 2);
        } else
            // Check to see if we need to make the textSize bigger
            if (viewBounds.height() * 1.12f > textSize) {

                // If the string has more than 1 char change to oval
                if (badgeTitle.length() > 1 && isCircle) {
                    // Multi-character circles use 70% of the height less both borders. For
                    // example, 40 gives 26.6.
                    newTextSize = (viewBounds.height() - DEFAULT_BACKGROUND_BORDER_WIDTH * 2) * 0.7f;
                } else {
                    // Other badges use 80% of the same span. For example, 40 gives 30.4.
                    newTextSize = (viewBounds.height() - DEFAULT_BACKGROUND_BORDER_WIDTH * 2) * 0.8f;
                }
            } else
                // If the badgeTitle isn't a perfect circle and the textSize is big enough to change then we need to do check if need to
                // change the textSize based on the width of the view. This can happen if the view width is changed after the badge was originally set.
                if (badgeTitle.length() > 1 && isCircle && textSize > viewBounds.height() * 0.7f) {

                    // Calculate the new size to make the badge fit.
                    newTextSize = (viewBounds.height() - DEFAULT_BACKGROUND_BORDER_WIDTH * 2) * 0.7f;
                }

        // Check if the new textSize isn't the same as the old textSize and than update the text paint
        if (newTextSize > 0 && newTextSize != textSize) {
            // A size of 0 means no branch applied. The paint changes only when the size actually
            // differs.
            textPaint.setTextSize(newTextSize);
            textSize = newTextSize;
        }
    }
}
