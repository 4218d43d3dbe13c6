package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text view that shrinks its text size, from the size it was given down to a minimum,
 * until the text fits its width.
 */
public class FontFitTextView extends AppCompatTextView {

    private float maxTextSize;
    private float minTextSize;
    private boolean isFitting = false;

    public FontFitTextView(Context context) {
        super(context);
        init();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maxTextSize = getTextSize();
        minTextSize = maxTextSize;
    }

    /**
     * @param minTextSize smallest size in sp the text may shrink to.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, getResources().getDisplayMetrics());
        fitText(getWidth());
    }

    private void fitText(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || isFitting) {
            return;
        }
        String text = getText().toString();
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > minTextSize && paint.measureText(text) > available) {
            size = Math.max(minTextSize, size - 1f);
            paint.setTextSize(size);
        }
        isFitting = true;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        isFitting = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fitText(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor, before the sizes are read.
        if (maxTextSize > 0) {
            fitText(getWidth());
        }
    }
}
