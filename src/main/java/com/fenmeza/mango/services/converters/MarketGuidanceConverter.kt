/*
 * Maps a market guidance response into its model by copying each newsletter summary and video
 * field for field.
 */
package com.fenmeza.mango.services.converters

import com.fenmeza.mango.models.MarketGuidance
import com.fenmeza.mango.models.MarketGuidanceNewsletterSummary
import com.fenmeza.mango.models.MarketGuidanceVideo
import com.fenmeza.mango.services.models.response.MarketGuidanceResponse

object MarketGuidanceConverter {
    private val TAG: String = MarketGuidanceConverter::class.java.simpleName
    @JvmStatic
    fun convertMarketGuidance(response: MarketGuidanceResponse): MarketGuidance {
        return MarketGuidance(convertNewsletterSummaries(response.newsletterSummaries), convertVideos(response.videos))
    }

    private fun convertNewsletterSummaries(newsletterSummariesResponse: List<MarketGuidanceResponse.NewsletterSummariesResponse>?): List<MarketGuidanceNewsletterSummary>? {
        // A null list stays null instead of becoming empty, so callers must tell an absent list
        // from an empty one. map keeps the element order.
        newsletterSummariesResponse?.let {
            return newsletterSummariesResponse.map {
                MarketGuidanceNewsletterSummary(it.identifier, it.name, it.date, it.summary)
            }
        }

        return null
    }

    /**
     * Null handling is the same as in convertNewsletterSummaries: null in, null out.
     */
    private fun convertVideos(videosResponse: List<MarketGuidanceResponse.VideosResponse>?): List<MarketGuidanceVideo>? {
        videosResponse?.let {
            return videosResponse.map {
                MarketGuidanceVideo(it.identifier, it.name, it.date, it.imageUrl, it.videoUrl, it.videoType)
            }
        }

        return null
    }
}
