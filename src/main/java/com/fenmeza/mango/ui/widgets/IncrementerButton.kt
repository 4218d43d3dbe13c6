package com.fenmeza.mango.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.fenmeza.mango.R
import java.math.BigDecimal

class IncrementerButton(context: Context, attrs: AttributeSet) :
    AppCompatImageButton(context, attrs) {

    private var currentIncrement: BigDecimal
    private val minIncrement = BigDecimal("0.01")
    private var incrementCount = 0
    /**
     * Must be set before the first touch, or holdTimerFired throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onIncrementerChangeListener: OnIncrementerChangeListener

    /**
     * One shared Runnable, so removeCallbacks can cancel the pending repeat.
     */
    private val incrementRunnable = Runnable { holdTimerFired() }
    var isPositive: Boolean

    companion object {
        private val TAG = IncrementerButton::class.java.simpleName
        private const val INCREMENTER_DELAY = 400L
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.IncrementerButton)

        // Reads index 0 of the styleable array; without the attribute the button increases.
        isPositive = array.getBoolean(
            0, true
        )
        array.recycle()
        currentIncrement = minIncrement

        //setup our IncrementerButton so that long-touching will keep incrementing the underlying
        //embedded control
        setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //take focus from whichever view currently holds it
                        view!!.requestFocusFromTouch()

                        //reset our increase amounts
                        currentIncrement = minIncrement
                        // Each press starts over at the smallest step.
                        incrementCount = 0

                        //start our bubbling click handler
                        holdTimerFired()
                    }
                    // Stops repeating, then clicks; cancel stops without a click.
                    MotionEvent.ACTION_UP -> {
                        //reset our long-click
                        handler.removeCallbacks(incrementRunnable)

                        //our click event is fired by onTouchEvent below
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        //stop our long-click without clicking
                        handler.removeCallbacks(incrementRunnable)
                    }
                }

                // The view still gets the event for its normal pressed state and click handling.
                return view?.onTouchEvent(event) ?: true
            }
        })
    }

    /**
     * Gets the direction of our button in relation to our embedded control.
     *
     * @return The direction of the increment value
     */
    private fun getDirection(): BigDecimal{
        return if (isPositive) {
            BigDecimal(1)
        } else {
            BigDecimal(-1)
        }
    }

    /**
     * Fires our long-click event repeatedly while the button is held. Every tenth interval the
     * increment grows tenfold, so large changes can be made without pressing the button many times.
     */
    private fun holdTimerFired() {
        // Runs at once on press, then every 400 ms. Steps 1 to 9 send 0.01; steps 10 to 19 send
        // 0.1 after about 3.6 s; steps 20 to 29 send 1.
        incrementCount++

        //use the incrementCount to interval the multiplication
        if (incrementCount % 10 == 0) {
            currentIncrement = currentIncrement.multiply(BigDecimal(10))
        }

        // fire our event
        val finalIncrement = currentIncrement.multiply(getDirection())
        // The sign comes from isPositive, so the listener only adds the delta.
        onIncrementerChangeListener.onIncrementerChange(finalIncrement)

        // schedule the next callback
        handler.postDelayed(incrementRunnable, INCREMENTER_DELAY)
    }

    /**
     * Sets what changes the incrementer button should call on the embedded control listener.
     *
     * @param onIncrementerChangeListener The embedded control listener that modifies the underlying value
     * of the embedded control
     */
    fun setOnIncrementerChangeListener(onIncrementerChangeListener: OnIncrementerChangeListener) {
        this.onIncrementerChangeListener = onIncrementerChangeListener
    }

    /**
     * Interface that allows this button to marry up to and change the values that other controls
     * are exposing.
     */
    interface OnIncrementerChangeListener {
        fun onIncrementerChange(valueDelta: BigDecimal)
    }
}
