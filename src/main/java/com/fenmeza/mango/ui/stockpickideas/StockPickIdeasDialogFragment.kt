/*
 * Shows a non-cancellable dialog that summarizes market timing and offers three exits: play the
 * daily market video, open the market overview screen, or close. The caller assigns
 * marketTimingGauge and dailyMarketUpdateItem. onCreateView inflates the layout and wires the
 * buttons. onResume copies the gauge's title, position and description into the views, and each
 * button handler dismisses the dialog when it finishes.
 */
package com.fenmeza.mango.ui.stockpickideas

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.models.MarketGuidanceVideo
import com.fenmeza.mango.models.MarketTimingGauge
import com.fenmeza.mango.ui.video.VideoActivity
import com.fenmeza.mango.ui.widgets.Gauge

class StockPickIdeasDialogFragment : DialogFragment() {

    /**
     * Set by the caller, ideally before the dialog resumes. A null gauge leaves the views as
     * inflated, and a null video item makes the video button only close the dialog.
     */
    var marketTimingGauge: MarketTimingGauge? = null
    var dailyMarketUpdateItem: MarketGuidanceVideo? = null

    private lateinit var marketType: TextView
    private lateinit var gaugeOverview: Gauge
    private lateinit var marketRecommendation: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_stock_pick_ideas, container, false)

        marketType = view.findViewById(R.id.marketType)
        gaugeOverview = view.findViewById(R.id.gaugeOverview)
        gaugeOverview.setIsOverviewGauge(true)
        marketRecommendation = view.findViewById(R.id.marketRecommendation)

        val dailyMarketBtn: Button = view.findViewById(R.id.btnDailyMarketUpdate)
        dailyMarketBtn.setOnClickListener {
            // With an item present, the handler starts VideoActivity with the item's URL under the
            // "URL" extra and logs the view under the item's name. With no item, it falls through
            // to dismiss.
            dailyMarketUpdateItem?.let {
                val intent = Intent(context, VideoActivity::class.java)
                intent.putExtra("URL", it.videoUrl)
                context?.startActivity(intent)
                AnalyticsManager.getInstance().logContentView(context, ContentViewType.ColorGuardVideo, it.name)
            }
            dismiss()
        }
        val marketOverviewBtn: Button = view.findViewById(R.id.btnMarketOverview)
        marketOverviewBtn.setOnClickListener {
            // Navigates with the controller that hosts this dialog, then closes the dialog.
            NavHostFragment.findNavController(this).navigate(MainNavigationDirections.actionNavMarketOverview())
            dismiss()
        }

        val btnClose: Button = view.findViewById(R.id.btnClose)
        btnClose.setOnClickListener {
            dismiss()
        }

        // The dialog already exists here because DialogFragment creates it before inflating the
        // view. Clearing the window background leaves only the layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps are ignored, so the three buttons are the only way to
        // close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun populateMarketTimingGauge() {
        marketTimingGauge?.let {
            marketType.text = it.title
            gaugeOverview.setPosition(it.position)
            marketRecommendation.text = it.description
        }
    }

    override fun onResume() {
        super.onResume()
        // Refilling on every resume shows a gauge assigned after creation. A change made while the
        // dialog is already resumed appears only after the next resume.
        populateMarketTimingGauge()
    }

    companion object {
        private val TAG = StockPickIdeasDialogFragment::class.java.simpleName
    }
}
