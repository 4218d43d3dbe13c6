/*
 * Models a product entry read from JSON by Gson; every field is nullable and defaults to null, so
 * the class can also be built with no arguments.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

/**
 * BlockProfessionals and BulletPoints are private, so Gson can still fill them by reflection, but
 * no code outside this class can read them.
 */
data class ProductsResponse(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("AppStoreId")
    val appStoreId: String? = null,
    @SerializedName("PrimaryRegion")
    val primaryRegion: String? = null,
    @SerializedName("SecondaryRegion")
    val secondaryRegion: String? = null,
    @SerializedName("MarketingName")
    val marketingName: String? = null,
    @SerializedName("BlockProfessionals")
    private val blockProfessionals: Boolean? = null,
    @SerializedName("BulletPoints")
    private val bulletPoints: List<String>? = null
)
