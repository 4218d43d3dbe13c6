/*
 * Shows the market guidance section. Each update clears and rebuilds the video list and marks the
 * rows the current user has already watched. On tablets it fills the newsletter preview; otherwise
 * it makes the newsletter wrapper a tap target. The auto-navigation value read at init picks at
 * most one row, which is clicked after all rows are built and then cleared so it fires once. Row
 * clicks start the video activity, record the watched id in preferences and log an analytics
 * event, while newsletter taps go through a view model created only when a summary exists.
 */
package com.fenmeza.mango.ui.marketoverview

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.data.impl.FenmeZaViewsServiceFactory
import com.fenmeza.mango.models.MarketGuidance
import com.fenmeza.mango.models.MarketGuidanceVideo
import com.fenmeza.mango.services.support.DateParser
import com.fenmeza.mango.ui.main.MainActivity
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.vectorvestviews.FenmeZaViewsViewModel
import com.fenmeza.mango.ui.video.VideoActivity
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.AppPreferences
import com.fenmeza.mango.utils.AppUtils
import com.fenmeza.mango.utils.UserPreferences

import java.text.SimpleDateFormat
import java.util.Locale

class MarketGuidanceView : ConstraintLayout {
    /**
     * Identity-only object handed to the view model as its tag.
     */
    private val viewTag = Any()
    private lateinit var llVideos: LinearLayout
    /**
     * Row chosen for automatic playback while rows are built; reset to null once it has been
     * clicked.
     */
    private var videoToPlayRow: MarketGuidanceVideoRow? = null
    /**
     * Read under the key "video" at init and compared case-insensitively with COLORGUARD and
     * WEEKLY; set to an empty string after one automatic click, so later updates pick no row.
     */
    private var videoToPlay: String? = null
    /**
     * Keeps the draw listener from being registered more than once per view instance.
     */
    private var ellipsisListenerAdded = false
    /**
     * Assigned only when the guidance has a newsletter summary; the newsletter click listeners
     * read it.
     */
    private lateinit var fenmeZaViewsViewModel: FenmeZaViewsViewModel

    companion object {
        private val TAG = MarketGuidanceView::class.java.simpleName
        /**
         * Prefix on weekly presentation ids in the watched set, keeping them apart from color
         * guard ids.
         */
        private const val WEEKLY_SPECIAL_PRESENTATION = "WSP-"
        private const val COLORGUARD = "ColorGuard"
        private const val WEEKLY = "Weekly"
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Inflates the layout into this view so findViewById finds its children; llVideos must be set
     * here before any update touches it.
     */
    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.market_overview_market_guidance, this)

        llVideos = findViewById(R.id.llVideos)

        videoToPlay = AutoNavigationCoordinator.getInstance().getValue("video")
    }

    /**
     * Clears the old rows even when the guidance is null, leaving an empty list. Color guard rows
     * are built before weekly ones, so a color guard pick wins.
     */
    fun updateMarketGuidance(marketGuidance: MarketGuidance?) {
        clearMarketGuidance()
        if (marketGuidance != null) {
            initFenmeZaViewsModel(marketGuidance)
            // Drops any pick from a previous update before the new rows choose one.
            videoToPlayRow = null
            createVideoRows(marketGuidance.getColorGuardVideos(), false)
            createVideoRows(marketGuidance.getWeeklySpecialPresentations(), true)

            if (ApplicationContextProvider.getInstance().isTablet) {
                findViewById<TextView>(R.id.newsletterDate)?.let {
                    it.text = formatNewsletterDate(marketGuidance.newsletterSummaries?.firstOrNull()?.date)
                }

                findViewById<TextView>(R.id.newsletterHTMLText)?.let {
                    marketGuidance.newsletterSummaries?.firstOrNull()?.summary?.let { summary ->
                        it.text = Html.fromHtml(summary)
                    }
                }
                // Runs after the summary text is set; the listener it adds keeps adjusting the
                // line count on every draw.
                setMultilineTextEllipsis(findViewById(R.id.newsletterHTMLText))

                findViewById<Button>(R.id.newsletterReadMore).setOnClickListener {
                    fenmeZaViewsViewModel.rowViewModels?.firstOrNull()?.onSelected() }

            } else {
                findViewById<ConstraintLayout>(R.id.newsletterWrapper).setOnClickListener {
                    fenmeZaViewsViewModel.rowViewModels?.firstOrNull()?.onSelected() }
            }
        }

        // Clicks only after all rows exist, so the chosen row runs the same listener as a tap: it
        // starts the video and marks it watched.
        if (videoToPlayRow != null) {
            videoToPlayRow?.callOnClick()
            videoToPlay = ""
            videoToPlayRow = null
        }
    }

    private fun initFenmeZaViewsModel(marketGuidance: MarketGuidance) {
        // Without a first summary, no view model is created and the newsletter wrapper is hidden
        // instead.
        marketGuidance.newsletterSummaries?.firstOrNull()?.let {
            // Casting the context to MainActivity requires this view to be hosted in that
            // activity.
            fenmeZaViewsViewModel = FenmeZaViewsViewModel(
                viewTag,
                AppUtils.createProgressDialog(context),
                VVDialog(context),
                FenmeZaViewsServiceFactory.getInstance(),
                formatNewsletterDate(it.date),
                (context as MainActivity).navController
            )
            fenmeZaViewsViewModel.loadData(false)
        } ?: hideNewsletterView()
    }

    private fun hideNewsletterView() {
        findViewById<ConstraintLayout>(R.id.newsletterWrapper).visibility = GONE
    }

    private fun createVideoRows(marketGuidanceVideos: List<MarketGuidanceVideo>?, isWeeklySpecialPresentations: Boolean) {
        marketGuidanceVideos?.let {
            val userId  = UserPreferences.getInstance().currentUserId
            for(video in it) {
                // Inflated with no parent and then attached by addView below.
                val row  = inflate(context, R.layout.row_color_guard_video, null) as MarketGuidanceVideoRow
                row.setData(video)

                // Once a video is watched we add saveWatchedVideoId to AppPreferences
                val saveWatchedVideoId = if (isWeeklySpecialPresentations) WEEKLY_SPECIAL_PRESENTATION + video.identifier else "${video.identifier}"
                // With identifier 42, a weekly presentation is stored as "WSP-42" and a color
                // guard video as "42".
                if (AppPreferences.getInstance().getWatchedVideos(userId).contains(saveWatchedVideoId))
                    row.setWatched()

                // After a tap the row is marked watched at once, so it does not wait for the next
                // rebuild.
                row.setOnClickListener {
                    val intent = Intent(context, VideoActivity::class.java)
                    intent.putExtra("URL", video.videoUrl)
                    context.startActivity(intent)
                    AppPreferences.getInstance().addWatchedVideoForUser(userId, saveWatchedVideoId)
                    row.setWatched()
                    AnalyticsManager.getInstance().logContentView(context, ContentViewType.ColorGuardVideo, video.name)
                }
                llVideos.addView(row)

                if (!isWeeklySpecialPresentations) {
                    // Color guard videos: when color guard was requested, the last row
                    // in the list becomes the video to play.
                    if (videoToPlay.equals(COLORGUARD,ignoreCase = true))
                        videoToPlayRow = row
                } else {
                    // A row already chosen from the color guard videos takes precedence;
                    // otherwise the first weekly special presentation is used.
                    if (videoToPlayRow == null && videoToPlay.equals(WEEKLY,ignoreCase = true))
                        videoToPlayRow = row
                }
            }
        }
    }

    private fun formatNewsletterDate(dateString: String?) : String {
        val formatter = SimpleDateFormat("MMM d, yyyy", Locale.US)
        return formatter.format(DateParser.parseDate(dateString))
    }

    /**
     * Fits the line count to the view's height. For example, a height of 300 and a line height of
     * 50 give 300 / 50 - 1 = 4 lines; the result is never below 1.
     */
    private fun setMultilineTextEllipsis(textView: TextView?) {
        if (textView == null || ellipsisListenerAdded) return
        ellipsisListenerAdded = true
        textView?.viewTreeObserver?.addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                textView?.let {
                    // On P and later this measures the first line's bounds; on older versions it
                    // falls back to the line height.
                    val textHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val bounds = Rect()
                        it.getLineBounds(0, bounds)
                        bounds.bottom - bounds.top
                    } else {
                        it.lineHeight
                    }
                    val maxLines = it.height / textHeight - 1
                    it.maxLines = maxLines.coerceAtLeast(1)
                }
            }
        })
    }

    /**
     * Only the video rows are removed; the newsletter text keeps its previous content until it is
     * overwritten.
     */
    private fun clearMarketGuidance() {
        llVideos.removeAllViews()
    }
}
