/*
 * A flexbox cell button for one stock pick idea: it sizes and styles itself by phone or tablet,
 * loads an SVG icon and an optional SVG badge in the background, and on click shows upsell offers,
 * opens a watchlist detail screen, or queues navigation from a redirect link. The constructor's
 * init registers the click handler and then runs setupButton, which starts both image loads. Their
 * success callbacks later replace the compound drawable, the background and the padding. Pending
 * loads go through one image service bound to this button's tag and are cancelled when the view
 * detaches.
 */
package com.fenmeza.mango.ui.stockpickideas

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.Html
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.Navigation
import com.google.android.flexbox.FlexboxLayout
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.analytics.EventParameter
import com.fenmeza.mango.data.impl.ImageLoaderDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.data.models.ErrorResponse
import com.fenmeza.mango.models.SortType
import com.fenmeza.mango.models.StockPickIdeas
import com.fenmeza.mango.models.StockPickIdeasSection
import com.fenmeza.mango.models.Watchlist
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkConverter
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.upsell.UpsellManager
import com.fenmeza.mango.ui.widgets.dropdown.DropDownOptionButton
import com.fenmeza.mango.utils.CaseInsensitiveMapConverter
import com.fenmeza.mango.utils.ImageUtils
import com.fenmeza.mango.utils.VVLog
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType

/**
 * The idea is passed to the base class as both its item and its label, and the section supplies
 * the subscription types checked on every click.
 */
class StockPickIdeasCellButton(
    context: Context,
    private var stockPickIdea: StockPickIdeas,
    private val stockPickIdeasSection: StockPickIdeasSection
) : DropDownOptionButton<StockPickIdeas>(context, stockPickIdea, stockPickIdea.title, true, false) {

    private val iconSizePhone = 25f
    private val iconSizeTablet = 28f
    private val buttonHeightPhone = 93f
    private val buttonHeightTablet = 80f
    private val flexBasisPercentPhone = .33f
    private val flexBasisPercentTablet = 0.24850f
    /**
     * A fresh identity object per button, handed to the image service so this button's requests
     * share one tag.
     */
    private val viewTag = Any()
    private val drawablePaddingPhone = ImageUtils.dpToPx(10)
    private val drawablePaddingTablet = ImageUtils.dpToPx(12)
    private val cellTopPaddingPhone = ImageUtils.dpToPx(25)
    private val cellSidePaddingPhone = ImageUtils.dpToPx(20)
    /**
     * Replaces the 20dp phone side padding when the screen's scaledDensity is 2 or less.
     */
    private val cellSidePaddingPhoneScaledDensity = ImageUtils.dpToPx(12)
    private val cellLeftPaddingTablet = ImageUtils.dpToPx(30)
    private val cellRightPaddingTablet = ImageUtils.dpToPx(24)

    /**
     * Created on first use, which is the first loadSvg call in setupButton during init.
     */
    private val imageService: ImageLoaderDataService by lazy {
        ImageLoaderDataService(viewTag)
    }

    /**
     * Converts dp to whole pixels, truncating: a phone at density 2.0 gets 93 × 2 = 186px, and a
     * tablet at 3.0 gets 80 × 3 = 240px.
     */
    private val buttonHeight = when {
        ApplicationContextProvider.getInstance().isTablet -> buttonHeightTablet
        else -> buttonHeightPhone
    }.let { size ->
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, size, resources.displayMetrics
        ).toInt()
    }

    /**
     * For example, 25dp at density 2.5 is 62.5, which truncates to a 62px square icon.
     */
    private val iconDimension = when {
        ApplicationContextProvider.getInstance().isTablet -> iconSizeTablet
        else -> iconSizePhone
    }.let { size ->
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, size, resources.displayMetrics
        ).toInt()
    }

    /**
     * Runs after every property above has been initialized, so setupButton can rely on
     * buttonHeight, iconDimension and imageService.
     */
    init {
        setOnClickListener {
            val hasPermission = PermissionManager.hasPermission(
                stockPickIdeasSection.userSubscriptionTypes
            )
            if (!hasPermission) {
                val c = Navigation.findNavController(this)
                // A badge marks a premium idea, so a user without permission is offered premium
                // watchlists rather than plain stock picks.
                val permissionType = if (stockPickIdea.badgeUrl.isNotEmpty()) {
                    PermissionType.PREMIUM_WATCHLISTS
                } else {
                    PermissionType.STOCK_PICKS
                }
                UpsellManager.showUpsellOffers(c, permissionType)
                AnalyticsManager.getInstance()
                    .logContentView(context, ContentViewType.StockPickIdeasItemIneligible, null)
            } else {
                val c = Navigation.findNavController(this)
                val sourceId = stockPickIdea.sourceId
                val redirectUrl = stockPickIdea.redirectUrl
                // sourceId wins over redirectUrl; when both are empty, an eligible click does
                // nothing.
                if (sourceId.isNotEmpty()) {
                    val watchlist = Watchlist(
                        sourceId,
                        stockPickIdea.title,
                        arrayListOf("ExampleCorp"),
                        SortType.values().first {
                            it.quoteSortString == stockPickIdea.mobileDefaultDisplaySort
                        },
                        stockPickIdea.isMobileDefaultDisplaySortAscending
                    )
                    val directions =
                        MainNavigationDirections.actionNavWatchlistDetail(watchlist.name, watchlist)
                    c.navigate(directions)
                } else if (redirectUrl.isNotEmpty()) {
                    val map = HashMap<String, String>()
                    map[EventParameter.Url.name] = redirectUrl
                    val uri = Uri.parse(redirectUrl)
                    // && short-circuits, so navigation from the market overview is tried only when
                    // an action was queued, and reset happens only when both steps return true.
                    if (handleDynamicLink(uri) &&
                        AutoNavigationCoordinator.getInstance()
                            .navigateFromMarketOverviewIfNecessary(context, c)
                    ) {
                        AutoNavigationCoordinator.getInstance().reset()
                    }
                    Log.d(StockPickIdeasCell.TAG, "Location: $redirectUrl")
                }
            }
        }

        this.setupButton()
    }

    /**
     * Turns the link's query parameters into a map, takes the "action" entry out and queues it
     * with the remaining entries as its parameters. It returns false without queueing when there
     * is no action.
     */
    private fun handleDynamicLink(dynamicLink: Uri): Boolean {
        val queryParameters = DynamicLinkConverter.convert(dynamicLink)
        val actionMap = CaseInsensitiveMapConverter.convert(queryParameters)
        val action = actionMap["action"]
        actionMap.remove("action")
        return action != null && AutoNavigationCoordinator.getInstance()
            .queueNavigation(action, actionMap)
    }

    private fun setupButton() {
        val params = FlexboxLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight
        )

        // 0.33 fits three cells per row on phones (0.99 of the width), and 0.2485 fits four on
        // tablets (0.994).
        params.flexBasisPercent =
            if (ApplicationContextProvider.getInstance().isTablet) flexBasisPercentTablet else flexBasisPercentPhone

        // With a subtitle, the text becomes HTML: a bold title, a line break, then the subtitle in
        // small type.
        val buttonText = if (stockPickIdea.subTitle.isEmpty()) {
            stockPickIdea.title
        } else {
            val buttonTextHtml =
                String.format(
                    "<strong>%s</strong><br><small>%s</small>",
                    stockPickIdea.title, stockPickIdea.subTitle
                )
            Html.fromHtml(buttonTextHtml)
        }

        this.text = buttonText
        // Drops the default press elevation animation so the cell stays flat.
        this.stateListAnimator = null
        this.layoutParams = params
        this.height = buttonHeight
        this.isAllCaps = false

        this.textSize = 12f
        // Text shrinks in 1sp steps from 12sp down to 8sp to fit the two lines set below.
        this.setAutoSizeTextTypeUniformWithConfiguration(8, 12, 1, TypedValue.COMPLEX_UNIT_SP)

        this.setBackgroundResource(R.drawable.rounded_corners_accent)
        this.setTypeface(this.typeface, Typeface.BOLD)
        this.setTextColor(Color.WHITE)

        // Also called after the badge background is swapped in, because setting a new background
        // can replace the view's padding with the drawable's own.
        this.setPaddingAndAlignment()
        this.setLines(2)

        imageService.loadSvg(
            stockPickIdea.iconUrl,
            Size(iconDimension, iconDimension),
            object : ISuccessListener<Drawable> {
                override fun onSuccess(data: Drawable) {
                    // Icon sits left of the text on tablets and above it on phones
                    if (ApplicationContextProvider.getInstance().isTablet) {
                        // Shifting the bounds left by the padding pulls the icon toward the edge.
                        // At density 2, a 56px icon with 24px padding spans from -24 to 32.
                        data.setBounds(
                            -drawablePaddingTablet,
                            0,
                            iconDimension - drawablePaddingTablet,
                            iconDimension
                        )
                        setCompoundDrawables(data, null, null, null)
                    } else {
                        // Shifting the bounds up by the phone padding moves the top icon closer to
                        // the cell's top padding.
                        data.setBounds(
                            0,
                            -drawablePaddingPhone,
                            iconDimension,
                            iconDimension - drawablePaddingPhone
                        )
                        setCompoundDrawables(null, data, null, null)
                    }
                }
            },
            object : IErrorListener {
                override fun onError(errorResponse: ErrorResponse) {
                    VVLog.e(StockPickIdeasCell.TAG, errorResponse.errorMessage)
                }
            }
        )

        if (stockPickIdea.badgeUrl.isNotEmpty()) {
            // The badge is requested only for ideas with a badge URL, sized from dimension
            // resources rather than iconDimension.
            imageService.loadSvg(
                stockPickIdea.badgeUrl,
                Size(
                    resources.getDimension(R.dimen.premium_stock_picks_cell_badge_icon_width).toInt(),
                    resources.getDimension(R.dimen.premium_stock_picks_cell_badge_icon_height).toInt()
                ),
                object : ISuccessListener<Drawable> {
                    override fun onSuccess(data: Drawable) {
                        // The cast requires the premium background to be a layer list; its
                        // badgeIcon layer then takes the loaded SVG.
                        val layers = resources.getDrawable(R.drawable.rounded_corners_accent_premium)
                        val layerDrawable = layers as LayerDrawable
                        layerDrawable.setDrawableByLayerId(R.id.badgeIcon, data)
                        this@StockPickIdeasCellButton.background = layerDrawable
                        // Restores this cell's padding and alignment after the background
                        // replacement.
                        this@StockPickIdeasCellButton.setPaddingAndAlignment()
                    }
                },
                object : IErrorListener {
                    override fun onError(errorResponse: ErrorResponse) {
                        VVLog.e(StockPickIdeasCell.TAG, errorResponse.errorMessage)
                    }
                })
        }
    }

    private fun setPaddingAndAlignment() {
        if (ApplicationContextProvider.getInstance().isTablet) {
            this.setPadding(cellLeftPaddingTablet, 0, cellRightPaddingTablet, 0)
            this.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        } else {
            // Screens with scaledDensity at or below 2 get 12dp side padding instead of 20dp,
            // leaving more width for text.
            val sidePadding =
                if (resources.displayMetrics.scaledDensity <= 2) cellSidePaddingPhoneScaledDensity else cellSidePaddingPhone
            this.setPadding(sidePadding, cellTopPaddingPhone, sidePadding, 0)
            this.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            // Text starts at the top below the 25dp top padding, so the phone icon set as the top
            // compound drawable sits above it.
            this.gravity = Gravity.TOP
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels icon and badge loads still in flight, so their callbacks stop once this button
        // leaves the window.
        imageService?.cancelAllRequests()
    }
}
