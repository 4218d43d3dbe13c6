/*
 * Draws one string rotated by rotationValue degrees (-90 by default), so it reads bottom to top
 * inside a narrow view. setText caches the string's paint bounds and requests a new layout.
 * onMeasure then takes the width from a throwaway TextView holding the same text and stores
 * insetSpacing. onDraw uses insetSpacing as the x offset before rotating about the vertical
 * center, and clear resets the background and text.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmeza.mango.ApplicationContextProvider;

public class VerticalTextView extends View {
    private static final String TAG = VerticalTextView.class.getSimpleName();
    
    /**
     * Bounds of viewText under paintText, filled by setText. onMeasure overwrites the right edge
     * with the measured text width.
     */
    protected Rect textBounds;
    protected int insetSpacing = 0;
    protected Paint paintText;
    protected float rotationValue = -90f;
    protected float textSize = 32f;
    private int textColor = android.R.color.white;
    protected String viewText = "";
    

    public VerticalTextView(Context context) {
        super(context);
        init(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        textBounds = new Rect();

        paintText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextAlign(Paint.Align.CENTER);

        // On tablets the size drops to 14 before it reaches the paint. onMeasure applies the same
        // textSize in pixels.
        if(ApplicationContextProvider.getInstance().isTablet())
            textSize = 14;
        paintText.setTextSize(textSize);
        // textColor holds a color resource id, not a color value, and is resolved here.
        paintText.setColor(context.getResources().getColor(textColor));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        try {
            if (!viewText.isEmpty()) {
                TextView txtView = new TextView(getContext());
                txtView.setText(viewText);
                txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                txtView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textBounds.right = txtView.getMeasuredWidth();
                // Half the text bounds height plus half the TextView's measured height. onDraw
                // shifts the origin right by this amount, so the centered, rotated text sits
                // inside the width set on the next line.
                insetSpacing = textBounds.height() / 2 + (txtView.getMeasuredHeight() / 2);
                setMeasuredDimension(txtView.getMeasuredHeight(), heightMeasureSpec);
            } else {
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
            }
        }
        catch (Exception ex) {
            // Any failure while measuring falls back to the given specs and logs the stack trace
            // instead of throwing.
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moves the origin insetSpacing from the left and halfway down. With center alignment and
        // the -90 rotation, the text is centered along the view's height.
        canvas.translate(insetSpacing, getHeight() / 2f);
        canvas.rotate(rotationValue);

        canvas.drawText(viewText, 0, 0, paintText);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if(!viewText.isEmpty()) {
            requestLayout();
            invalidate();
        }
    }

    public void setText(final String text) {
        // The text must not be null: a null passes this check and then fails on length() below. An
        // equal string skips the layout and redraw.
        if(!viewText.equals(text)) {
            viewText = text;
            paintText.getTextBounds(viewText, 0, viewText.length(), textBounds);
            requestLayout();
            invalidate();
        }
    }

    public void clear() {
        setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        // The background changes while viewText still holds the old text, so setBackgroundColor
        // still requests a layout whenever there was text.
        viewText = "";
        invalidate();
    }
}
