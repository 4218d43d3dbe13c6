/*
 * Fills one inflated video row. setData writes the title and a formatted date into child text
 * views and queues the thumbnail load through Coil's image loader, and setWatched swaps the status
 * icon for the watched one. Children are looked up by id on every call, so both methods need the
 * row's layout children to exist, as they do when the row is inflated from a row layout.
 */
package com.fenmeza.mango.ui.marketoverview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.Coil
import coil.request.ImageRequest

import com.fenmeza.mango.R
import com.fenmeza.mango.models.MarketGuidanceVideo
import com.fenmeza.mango.services.support.DateParser

import java.text.SimpleDateFormat
import java.util.Locale

class MarketGuidanceVideoRow : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    fun setData(video : MarketGuidanceVideo) {
        val title : TextView = findViewById(R.id.tvTitle)
        title.text = video.name

        val date : TextView = findViewById(R.id.tvDate)
        date.text = formatRowDate(video.date)

        val videoBackground : ImageView = findViewById(R.id.ivVideoBackground)
        val imageLoader = Coil.imageLoader(videoBackground.context)
        // The request targets the image view itself, so Coil sets the drawable when loading
        // finishes; enqueue returns without waiting for the image.
        val request = ImageRequest.Builder(videoBackground.context)
            .data(video.imageUrl)
            .target(videoBackground)
            .build()
        imageLoader.enqueue(request)
    }

    fun setWatched() {
        val ivUnwatched : ImageView = findViewById(R.id.ivUnwatched)
        ivUnwatched.setImageDrawable(resources.getDrawable(R.drawable.ic_video_check_watched))
    }

    /**
     * Parses the raw string with DateParser, then prints an abbreviated month, an unpadded day and
     * a four-digit year; Locale.US keeps the month names in English whatever the device locale is.
     */
    private fun formatRowDate(dateString: String?) : String {
        val formatter = SimpleDateFormat("MMM d, yyyy", Locale.US)
        return formatter.format(DateParser.parseDate(dateString))
    }
}
