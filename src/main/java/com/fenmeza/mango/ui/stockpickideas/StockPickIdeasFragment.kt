/*
 * Shows the stock pick ideas screen: a market timing gauge, a market time caption and a list of
 * stock pick cells below a tagged header. On each resume it registers for market time updates,
 * removes old cells and requests the market overview. Only when that response carries a gauge does
 * it fill the gauge and then request stock picks, adding one cell per section to llWrapper. A
 * progress dialog shown before the overview request is closed on errors, on an empty list, by a
 * cell's success callback, or in onPause. Without the STOCK_PICKS permission the gauge is
 * disabled, detail views are hidden and header taps open upsell offers.
 */
package com.fenmeza.mango.ui.stockpickideas

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.data.impl.MarketOverviewDataService
import com.fenmeza.mango.data.impl.StockPickIdeasDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.managers.MarketOverviewStreamingDataManager
import com.fenmeza.mango.data.managers.MarketTimeStreamingDataManager
import com.fenmeza.mango.models.MarketGuidance
import com.fenmeza.mango.models.MarketGuidanceVideo
import com.fenmeza.mango.models.MarketReportKind
import com.fenmeza.mango.models.MarketTime
import com.fenmeza.mango.models.MarketTimingGauge
import com.fenmeza.mango.ui.upsell.UpsellManager
import com.fenmeza.mango.ui.video.VideoActivity
import com.fenmeza.mango.ui.widgets.Gauge
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.ui.widgets.VVProgressDialog
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType

class StockPickIdeasFragment : Fragment(), MarketTimeStreamingDataManager.IMarketTimeStreamingDataUpdater {

  companion object {
    val TAG = StockPickIdeasFragment::class.java.simpleName
    const val STOCK_PICK_HEADER_TAG = "stockPickIdeasHeader"
  }

  /**
   * One shared identity passed to both data services and to every
   * MarketTimeStreamingDataManager.getInstance call, so they all key on this fragment instance.
   */
  private val viewTag = Any()
  /**
   * Lazy, so context is read on first show in onResume rather than at construction, when the
   * fragment has no context yet.
   */
  private val progressDialog : VVProgressDialog by lazy {
    AppUtils.createProgressDialog(context)
  }
  /**
   * Evaluated once per fragment instance, so a permission change after creation shows only in a
   * new instance.
   */
  private val isLocked = lockedByPermission()


  // streaming data
  private lateinit var gaugeOverview: Gauge
  private lateinit var dateWithMarketStatus: TextView
  private lateinit var marketType: TextView
  private var marketRecommendation: TextView? = null

  private val stockPickIdeasDataService : StockPickIdeasDataService by lazy {
    StockPickIdeasDataService(viewTag)
  }
  /**
   * MarketOverviewUpdater is an inner class, so its callbacks can reach this fragment's views and
   * context.
   */
  private val marketOverviewStreamingDataManager : MarketOverviewStreamingDataManager by lazy {
    MarketOverviewStreamingDataManager(MarketOverviewUpdater())
  }
  private val marketOverviewDataService : MarketOverviewDataService by lazy {
    // Built with the streaming manager, whose marketTimingGauge MarketOverviewUpdater reads on
    // pushed updates.
    MarketOverviewDataService(viewTag, marketOverviewStreamingDataManager)
  }

  private lateinit var llWrapper : LinearLayout

  /**
   * One reused instance; its gauge and video fields are set as responses arrive, so it shows
   * whatever has loaded when opened.
   */
  private  var stockPickIdeasDialogFragment = StockPickIdeasDialogFragment()

  private var dailyMarketUpdateItem: MarketGuidanceVideo? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_stock_pick_ideas, container, false)
    llWrapper = view.findViewById(R.id.llWrapper)

    marketType = view.findViewById(R.id.marketType)
    marketType.visibility = if (isLocked) {
      View.GONE
    } else View.VISIBLE
    gaugeOverview = view.findViewById(R.id.gaugeOverview)
    gaugeOverview.setIsOverviewGauge(true)
    dateWithMarketStatus = view.findViewById(R.id.dateWithMarketStatus)

    marketRecommendation = view.findViewById(R.id.marketRecommendation)
    marketRecommendation?.visibility = if (isLocked) {
      View.GONE
    } else View.VISIBLE

    if (isLocked) {
      // In the locked layout the gauge is pinned to the parent's bottom and its side margins
      // halved; the bottom margin takes the halved start margin, e.g. start 32 and end 24 become
      // 16 and 12, with bottom 16.
      val layoutParams = gaugeOverview.layoutParams as ConstraintLayout.LayoutParams
      layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
      layoutParams.marginStart = layoutParams.marginStart / 2
      layoutParams.bottomMargin = layoutParams.marginStart
      layoutParams.marginEnd = layoutParams.marginEnd / 2
      gaugeOverview.setDisabledState()
      // Needed so the changed layout params are applied.
      gaugeOverview.requestLayout()
    }

    view.findViewById<ImageView>(R.id.ivInfo)?.visibility = if (isLocked) {
      View.GONE
    } else View.VISIBLE

    val header = view.findViewById<ConstraintLayout>(R.id.stockPickIdeasHeader)
    header.setOnClickListener {
      // only handled on phones
      if (!ApplicationContextProvider.getInstance().isTablet()) {
        if (isLocked){
          UpsellManager.showUpsellOffers(NavHostFragment.findNavController(this), PermissionType.STOCK_PICKS)
        } else{
          activity?.let {
            // Skips showNow when the same instance is already added, e.g. after a second quick
            // tap.
            if (!stockPickIdeasDialogFragment.isAdded) {
              stockPickIdeasDialogFragment.showNow(it.supportFragmentManager, TAG)
            }
          }
        }
      }
    }

    view.findViewById<Button>(R.id.dailyMarketUpdateButton)?.let {
      it.visibility = if (isLocked) {
        View.GONE
      } else View.VISIBLE

      it.setOnClickListener {
        // Does nothing until getMarketOverviewVideos has found a matching video.
        dailyMarketUpdateItem?.let {
          val intent = Intent(context, VideoActivity::class.java)
          intent.putExtra("URL", it.videoUrl)
          context?.startActivity(intent)

          AnalyticsManager.getInstance().logContentView(context, ContentViewType.ColorGuardVideo, it.name)
        }
      }
    }
    
    return view
  }

  private fun lockedByPermission(): Boolean {
    return !PermissionManager.hasPermission(PermissionType.STOCK_PICKS)
  }

  private fun getStockPickIdeas() {
    stockPickIdeasDataService.getStockPicks(ISuccessListener {
      // A null or empty list creates no cell that could dismiss the dialog, so it is closed here;
      // otherwise whichever cell first reports success closes it.
      if (it.isNullOrEmpty()) {
        progressDialog.dismiss()
      }
      it?.let { list ->
        for (section in list) {
          // Sections are skipped once the fragment has no context.
          context?.let { ctx ->
            llWrapper.addView(StockPickIdeasCell(ctx, section, isLocked, ISuccessListener{
              progressDialog.dismiss()
            }))
          }
        }
      }
    }, IErrorListener {
      VVLog.e(TAG, "Couldn't get stock pick ideas")
      progressDialog.dismiss()
    })
  }

  private fun getMarketOverview() {
    // Kept open across the chained stock pick request and closed by one of the callbacks below or
    // by onPause.
    progressDialog.show()
    marketOverviewDataService.getMarketOverview(ISuccessListener {
      val marketTimingGauge = it.marketTimingGauge
      if (marketTimingGauge != null) {
        updateMarketTimingGauge(marketTimingGauge)
        // Stock picks are requested only when the overview has a gauge; without one the dialog is
        // closed and the list stays empty.
        getStockPickIdeas()

        stockPickIdeasDialogFragment.marketTimingGauge = marketTimingGauge
      } else {
        progressDialog.dismiss()
      }
    }, IErrorListener {
      progressDialog.dismiss()

      VVDialog.displayOk(context, getString(R.string.navigation_stock_pick_ideas),it.errorMessage)
    })
  }

  private fun getMarketOverviewVideos() {
    marketOverviewDataService.getMarketGuidance(ISuccessListener {
      // Runs alongside the overview request; on failure the item keeps its earlier value.
      dailyMarketUpdateItem = getDailyMarketItem(it)

      stockPickIdeasDialogFragment.dailyMarketUpdateItem = dailyMarketUpdateItem
    }, IErrorListener {
      VVLog.e(TAG, "Couldn't get market timing videos")
    })
  }

  /**
   * Returns the first video whose type is StrategyOfTheWeek, or null when videos is null or
   * nothing matches.
   */
  private fun getDailyMarketItem(marketGuidance: MarketGuidance): MarketGuidanceVideo? {
    marketGuidance.videos?.let { videos ->

      return videos.stream()
        .filter { it.videoType == MarketReportKind.StrategyOfTheWeek }
        .findFirst().orElseGet { null }
    }

    return null
  }


  override fun onResume() {
    super.onResume()

    // Paired with the unregister in onPause using the same TAG and viewTag.
    MarketTimeStreamingDataManager.getInstance(viewTag)
      .registerMarketTimeStreamingDataUpdater(TAG, this)

    // Earlier cells are removed first, so each resume rebuilds the list instead of appending
    // duplicates.
    clearStockPickIdeas()

    getMarketOverview()
    getMarketOverviewVideos()
  }

  override fun onPause() {
    super.onPause()

    MarketTimeStreamingDataManager.getInstance(viewTag)
      .unregisterMarketTimeStreamingDataUpdater(TAG, this)

    // Pending requests are cancelled and the dialog closed, so the next onResume starts from a
    // clean state.
    marketOverviewDataService.cancelAllRequests()
    stockPickIdeasDataService.cancelAllRequests()
    progressDialog.dismiss()
  }

  override fun updateMarketTimeData(marketTime: MarketTime) {
    // The caption is not updated while the fragment has no context.
    context?.let {
      dateWithMarketStatus.text = marketTime.marketTimeCaption
    }
  }

  private fun clearStockPickIdeas() {
    // Children are copied to a list before removal so removing views does not disturb the
    // iteration; only views tagged STOCK_PICK_HEADER_TAG survive.
    llWrapper.children
      .toList()
      .reversed()
      .forEach { view ->
        if (view.tag != STOCK_PICK_HEADER_TAG) {
          llWrapper.removeView(view)
        }
      }
  }

  private fun updateMarketTimingGauge(marketTimingGauge: MarketTimingGauge) {
    marketType.text =  marketTimingGauge.title
    marketRecommendation?.text =  marketTimingGauge.description
    // Texts are set even when locked, though their views are hidden; the gauge keeps its disabled
    // state.
    if (!isLocked) {
      gaugeOverview.setPosition(marketTimingGauge.position)
    }
  }

  private inner class MarketOverviewUpdater : MarketOverviewStreamingDataManager.IMarketOverviewUpdater {

    /**
     * Push path for gauge changes, running the same update as the initial fetch.
     */
    override fun updateMarketTimingGauge() {
      context?.let {
        if (marketOverviewStreamingDataManager.marketTimingGauge != null) {
          updateMarketTimingGauge(marketOverviewStreamingDataManager.marketTimingGauge)
        }
      }
    }
    /**
     * Advances/declines and color guard pushes are not shown on this screen.
     */
    override fun updateAdvancesDeclines() {

    }

    override fun updateColorGuard() {

    }
  }

}
