/*
 * Gson reads the market guidance payload into two optional lists, newsletter summaries and videos,
 * matching each field to the capitalised JSON key in its annotation. Every field is nullable, so a
 * missing key or list becomes null rather than failing the parse, and callers must handle null
 * before use.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName
import com.fenmeza.mango.models.MarketReportKind

data class MarketGuidanceResponse(
    @SerializedName("NewsletterSummaries")
    val newsletterSummaries: List<NewsletterSummariesResponse>?,
    @SerializedName("Videos")
    val videos: List<VideosResponse>?
) {
    /**
     * Dates stay as raw strings; no parsing or format check happens here.
     */
    data class NewsletterSummariesResponse(
        @SerializedName("Identifier")
        val identifier: Int?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Date")
        val date: String?,
        @SerializedName("Summary")
        val summary: String?
    )

    /**
     * Image and video addresses are kept as strings, and videoType is left to Gson to convert into
     * MarketReportKind.
     */
    data class VideosResponse(
        @SerializedName("Identifier")
        val identifier: Int?,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Date")
        val date: String?,
        @SerializedName("ImageUrl")
        val imageUrl: String?,
        @SerializedName("VideoUrl")
        val videoUrl: String?,
        @SerializedName("VideoType")
        val videoType: MarketReportKind?
    )
}
