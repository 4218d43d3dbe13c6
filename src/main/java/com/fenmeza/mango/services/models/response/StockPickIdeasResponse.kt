/*
 * Holds one section of stock pick ideas that Gson parses from JSON. Each SerializedName maps a
 * PascalCase JSON key onto a camelCase property, and the section's items nest as StockPickIdeas
 * entries.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

/**
 * Only sectionTitle is declared non-null; every other section field, including the item list, may
 * be null.
 */
data class StockPickIdeasResponse(
    @SerializedName("SectionTitle")
    val sectionTitle: String,
    @SerializedName("SectionDescription")
    val sectionDescription: String?,
    @SerializedName("BadgeUrl")
    val badgeUrl: String?,
    @SerializedName("UserSubscriptionTypes")
    val userSubscriptionTypes: List<String>? ,
    @SerializedName("Items")
    val items: List<StockPickIdeas>?
) {
    /**
     * Each entry has its own BadgeUrl, separate from the section's, plus a sort field whose
     * direction comes from a non-null flag.
     */
    data class StockPickIdeas(
        @SerializedName("IconUrl")
        val iconUrl: String?,
        @SerializedName("Title")
        val title: String?,
        @SerializedName("SubTitle")
        val subTitle: String?,
        @SerializedName("SourceId")
        val sourceId: String?,
        @SerializedName("BadgeUrl")
        val badgeUrl: String?,
        @SerializedName("MobileDefaultDisplaySort")
        val mobileDefaultDisplaySort: String? ,
        @SerializedName("IsMobileDefaultDisplaySortAscending")
        val isMobileDefaultDisplaySortAscending: Boolean,
        @SerializedName("RedirectUrl")
        val redirectUrl: String?
    )
}
