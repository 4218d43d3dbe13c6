/*
 * Holds newsletter summaries and videos, and picks videos out by their report kind.
 */
package com.fenmeza.mango.models

import java.io.Serializable

class MarketGuidance(
    val newsletterSummaries: List<MarketGuidanceNewsletterSummary>?,
    val videos: List<MarketGuidanceVideo>?,
) : Serializable {

    fun hasVideos(): Boolean {
        // False when videos is null or empty.
        return (videos != null && videos.count() > 0)
    }

    fun getColorGuardVideos(): List<MarketGuidanceVideo>? {
        // Returns null when videos is null; a video with a null videoType never matches either
        // filter.
        return videos?.filter { it.videoType == MarketReportKind.DailyColorGuardReport }
    }

    fun getWeeklySpecialPresentations(): List<MarketGuidanceVideo>? {
        return videos?.filter { it.videoType == MarketReportKind.StrategyOfTheWeek }
    }


}
