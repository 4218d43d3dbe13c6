/*
 * Builds a drop-down flex-box cell for one stock-pick section. The constructor toggles the
 * expanded state, sets the title, fills the badge icon and adds one option button per section
 * item. When locked, a lock icon is shown and the caller's success listener fires at once.
 * Otherwise the listener fires only after the SVG badge loads, and a load error is only logged.
 * Image loads are tagged per cell, and cancelAllRequests is called when the view detaches.
 */
package com.fenmeza.mango.ui.stockpickideas

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.widget.ImageView
import com.fenmeza.mango.R
import com.fenmeza.mango.data.impl.ImageLoaderDataService
import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.StockPickIdeas
import com.fenmeza.mango.models.StockPickIdeasSection
import com.fenmeza.mango.ui.widgets.ToasterView
import com.fenmeza.mango.ui.widgets.dropdown.DropDownFlexBoxView
import com.fenmeza.mango.ui.widgets.dropdown.DropDownOptionButton
import com.fenmeza.mango.utils.VVLog

class StockPickIdeasCell(
    context: Context,
    stockPickIdeasSection: StockPickIdeasSection,
    isLocked: Boolean,
    successListener: ISuccessListener<Void>
) :
    DropDownFlexBoxView<StockPickIdeas>(context, R.layout.widget_flex_stock_picks_dropdown) {

    /**
     * Identity object handed to the image service as this cell's request tag; each cell instance
     * gets its own.
     */
    private val viewTag = Any()
    /**
     * Created on first use, which for a locked cell is the detach call.
     */
    private val imageService: ImageLoaderDataService by lazy {
        ImageLoaderDataService(viewTag)
    }
    private var sortButtons: MutableList<DropDownOptionButton<StockPickIdeas>> = mutableListOf()
    private lateinit var infoImageView: ImageView

    init {
        toggleExpandedState()
        setupCell(stockPickIdeasSection, isLocked, successListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        imageService?.cancelAllRequests()
    }

    private fun setupCell(
        stockPickIdeasSection: StockPickIdeasSection,
        isLocked: Boolean,
        successListener: ISuccessListener<Void>
    ) {
        setTitle(stockPickIdeasSection.sectionTitle)
        infoImageView = findViewById(R.id.ivInfo)
        if (isLocked) {
            infoImageView.setImageResource(R.drawable.ic_lock_light)
            successListener.onSuccess(null)
        } else {
            // The target size comes from layoutParams, so ivInfo needs fixed dimensions;
            // WRAP_CONTENT or MATCH_PARENT would pass -2 or -1.
            imageService.loadSvg(
                stockPickIdeasSection.badgeUrl,
                Size(
                    infoImageView.layoutParams.width,
                    infoImageView.layoutParams.height
                ),
                ISuccessListener<Drawable> { content: Drawable? ->
                    infoImageView.setBackgroundDrawable(content)
                    // Runs only on a successful load; on error the caller's listener is never
                    // called.
                    successListener.onSuccess(null)
                },
                IErrorListener { response: com.fenmeza.mango.data.models.ErrorResponse ->
                    VVLog.e(
                        TAG,
                        response.errorMessage
                    )
                }
            )
        }
        // The tap shows the section title and description whether or not the cell is locked.
        infoImageView.setOnClickListener { v: View? ->
            if (context != null) {
                ToasterView.displayOk(
                    context,
                    stockPickIdeasSection.sectionTitle,
                    stockPickIdeasSection.sectionDescription
                )
            }
        }
        addButtons(stockPickIdeasSection)
    }

    private fun addButtons(stockPickIdeasSection: StockPickIdeasSection) {
        // Buttons follow item order; an empty items list hands an empty list to addOptionButtons.
        for (i in stockPickIdeasSection.items.indices) {
            val button = StockPickIdeasCellButton(
                context,
                stockPickIdeasSection.items[i],
                stockPickIdeasSection
            )
            sortButtons.add(button)
        }
        // Passes a copy, so the superclass does not share the sortButtons list.
        addOptionButtons(sortButtons.toMutableList())
    }

    companion object {
        val TAG = StockPickIdeasCell::class.java.simpleName
    }
}
