package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;

/**
 * Custom View that extends VerticalTextView. Displays the recommendation of a stock
 * in a vertical box coloured by the rating.
 */
public class StockRecommendationView extends VerticalTextView {

    private static final String TAG = StockRecommendationView.class.getSimpleName();

    private TextPaint paintBoldText;
    private Paint paintBackground;

    private float boxSpacingOffset;

    private boolean isTablet = false;

    // Static Text portion of the view
    private String ratingText;
    /**
     * The label is drawn this much smaller than textSize. Half of it, 2, also raises the label's
     * baseline in onDraw.
     */
    private float textTypeSizeOffset = 4;
    private String recommendationState = "";
    /**
     * Horizontal spare space is divided by 1.33, not 2. With width 60 and text height 20, the
     * offset is 40 / 1.33 ≈ 30.
     */
    private float viewToTextHeightScale = 1.33f;
    private int recommendationColor = 0;

    private static final String NO_RECOMMENDATION_PROVIDED = "No Rating provided.";

    public StockRecommendationView(Context context) {
        super(context);
        init(context);
    }

    public StockRecommendationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StockRecommendationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBackground.setStyle(Paint.Style.FILL);
        paintText.setTextAlign(Paint.Align.LEFT);
        paintText.setTextSize(textSize - textTypeSizeOffset);
        paintBoldText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paintBoldText.setTextAlign(Paint.Align.LEFT);
        paintBoldText.setTextSize(textSize);
        paintBoldText.setTypeface(Typeface.DEFAULT_BOLD);
        // The colour is copied once here; later changes to paintText's colour are not followed.
        paintBoldText.setColor(paintText.getColor());
        ratingText = context.getString(R.string.rating_colon);
        setContentDescription(NO_RECOMMENDATION_PROVIDED);
        // Read once per view, at construction.
        isTablet = ApplicationContextProvider.getInstance().isTablet();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw the box that will change colors depending on the recommendation
        canvas.save();
        canvas.drawRect(0, 0, getWidth(), getHeight(), paintBackground);
        canvas.restore();

        // Draw the String that changes but with a different text size and a bolded XX portion
        if (viewText.length() > 0) {
            canvas.save();
            // The vertical offset centres a run of textBounds.width() along the height and moves
            // the origin to its far end. For example, height 100 and width 40 give 30 + 40 = 70.
            canvas.translate((getWidth() - textBounds.height()) / viewToTextHeightScale, (getHeight() - textBounds.width()) / 2.0f + textBounds.width());
            canvas.rotate(rotationValue);

            // Offset the text inside the box on tablets
            if (isTablet) {
                // Label width, plus one average label character as a gap, plus the bold state
                // width. The gap matches the x position of the second drawText.
                float rec_width = paintText.measureText(ratingText)
                        + paintText.measureText(ratingText) / ratingText.length()
                        + paintBoldText.measureText(recommendationState);
                boxSpacingOffset = getHeight() - rec_width / 2;
                // Branches on the length of the upper-cased state text. Length 3 halves the
                // distance from the pivot, length 4 scales it by 1.5, and other lengths keep the
                // raw offset.
                switch (recommendationState.length()) {
                    case 3: // shorten the buy, sell
                        boxSpacingOffset = (boxSpacingOffset - getPivotY()) * 0.5f;
                        break;
                    case 4: // offset hold value
                        boxSpacingOffset = (boxSpacingOffset - getPivotY()) * 1.5f;
                        break;
                    default:
                        break;
                }
                canvas.translate(boxSpacingOffset, 0);
            }

            canvas.drawText(ratingText, 0, textTypeSizeOffset / -2, paintText);
            canvas.drawText(recommendationState, paintText.measureText(ratingText)
                            + paintText.measureText(ratingText) / ratingText.length(), 0,
                    paintBoldText);
            canvas.restore();
        }
    }

    /**
     * Sets the colour and texts of the view from the given rating.
     *
     * @param recommendation - The rating if provided by the StockQuote
     */
    public void setRecommendationState(Character recommendation) {
        // A null argument leaves the view unchanged. Only 'B', 'S' and 'H' assign resource ids.
        // Any other character clears the view so that no rating is shown.
        if (recommendation != null) {
            int color = 0;
            int rating = 0;
            int recState = 0;
            switch (recommendation) {
                case 'B':
                    color = R.color.edge_green;
                    recState = R.string.buy;
                    rating = R.string.rating_buy;
                    break;
                case 'S':
                    color = R.color.edge_red;
                    recState = R.string.sell;
                    rating = R.string.rating_sell;
                    break;
                case 'H':
                    color = R.color.edge_yellow;
                    recState = R.string.hold;
                    rating = R.string.rating_hold;
                    break;
                default:
                    clear();
                    return;
            }

            recommendationColor = getContext().getResources().getColor(color);
            recommendationState = getContext().getResources().getString(recState).toUpperCase();
            viewText = getContext().getResources().getString(rating).toUpperCase();
            setContentDescription(viewText);
            paintBackground.setColor(recommendationColor);
            // requestLayout lets the view be measured again for the new text; invalidate redraws
            // the box colour.
            requestLayout();
            invalidate();
        }
    }

    @Override
    public void clear() {
        paintBackground.setColor(getContext().getResources().getColor(android.R.color.transparent));
        viewText = "";
        recommendationState = "";
        setContentDescription(NO_RECOMMENDATION_PROVIDED);
        invalidate();
    }
}
