/*
 * Holds the text and arrow settings for one tutorial tooltip step and turns them into a configured
 * Balloon popup. getBalloon builds the balloon, then fills the title, description and action
 * button in its inflated layout from this model. It wires the button and outside touches, and adds
 * a row of progress dots, one per step. When the caller asks for it, navigation to the market
 * overview happens only from a step flagged showDoneButton.
 */
package com.fenmeza.mango.models

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.skydoves.balloon.ArrowConstraints
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.utils.ImageUtils
import java.io.Serializable

data class TutorialBalloonsDataModel(
    val titleText: String,
    val descriptionText: String,
    val actionNextText: String,
    val actionDoneText: String,
    val arrowPosition: Float,
    val arrowConstraints: ArrowConstraints,
    val arrowOrientation: ArrowOrientation,
    val showDoneButton: Boolean
): Serializable {
    /**
     * index is the zero-based position of this step among count steps; for example index 1 with
     * count 3 yields dots inactive, active, inactive.
     */
    fun getBalloon(context: Context, index: Int, count: Int, navController: NavController, shouldDismissToMarketOverview: Boolean = false): Balloon {
        val balloon = Balloon.Builder(context)
            .setBackgroundColor(Color.parseColor("#FFFFFF"))
            .setArrowDrawableResource(R.drawable.ic_tooltip_arrow)
            .setLayout(R.layout.widget_coach_mark_tooltip)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setArrowConstraints(arrowConstraints)
            .setArrowOrientation(arrowOrientation)
            .setArrowPosition(arrowPosition)
            .setCornerRadius(8F)
            .setFocusable(false)
            .setElevation(10)
            .setArrowSize(15)
            .setWidth(320)
            .build()

        val titleTextView = balloon.getContentView().findViewById<TextView>(R.id.tooltipHeadline)
        titleTextView.text = titleText

        val descriptionTextView = balloon.getContentView().findViewById<TextView>(R.id.tooltipDescription)
        descriptionTextView.text = descriptionText

        val actionButton = balloon.getContentView().findViewById<Button>(R.id.tooltipActionButton)
        // The final step shows the done label and every earlier step shows the next label, both
        // taken from this model.
        actionButton.text = if (showDoneButton) actionDoneText else actionNextText


        balloon.getContentView().findViewById<Button>(R.id.tooltipActionButton).setOnClickListener {
            balloon.dismiss()
            // Navigation needs both flags, so a next step, or a done step without the flag, only
            // dismisses the balloon.
            if (showDoneButton && shouldDismissToMarketOverview) {
                navController.navigate(MainNavigationDirections.actionNavMarketOverview())
            }
        }
        // Touches outside the balloon apply the same navigation rule as the action button, so
        // leaving a final step either way reaches the market overview.
        balloon.setOnBalloonOutsideTouchListener { _, _ ->
            if (showDoneButton && shouldDismissToMarketOverview) {
                navController.navigate(MainNavigationDirections.actionNavMarketOverview())
            }
        }

        // When count is zero or negative, the loop adds no dots; each pass appends one ImageView
        // to the dot wrapper of this newly built balloon.
        for(i in 0 until count) {

            val dotResource = if(i == index) R.drawable.tooltip_dot_active else R.drawable.tooltip_dot

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The 5dp right margin spaces consecutive dots, while the 8dp minimum size below
                // keeps each dot visible even if its drawable is smaller.
                setMargins(0, 0, ImageUtils.dpToPx(5), 0)
            }

            val tooltipDot = ImageView(context).apply {
                layoutParams = params
                minimumWidth = ImageUtils.dpToPx(8)
                minimumHeight = ImageUtils.dpToPx(8)
                setImageDrawable(ContextCompat.getDrawable(context, dotResource))
            }

            balloon.getContentView().findViewById<LinearLayout>(R.id.tooltipDotWrapper).addView(tooltipDot)
        }

        return balloon
    }
}
