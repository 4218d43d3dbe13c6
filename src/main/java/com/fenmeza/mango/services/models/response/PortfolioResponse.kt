/*
 * Models one portfolio entry read from JSON by Gson; only the Id is typed non-null, while the
 * name, comments, holdings count and tags may be null.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

data class PortfolioResponse(
    @SerializedName("Id")
    val portfolioId: String,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Comments")
    val comments: String?,
    @SerializedName("NumHoldings")
    val numHoldings: Int?,
    @SerializedName("Tags")
    val tags : List<String>?
)
