/*
 * Holds one portfolio identifier, which Gson reads from the JSON key PortfolioId.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class NoticeContextPortfolioAutomationData(
    @SerializedName("PortfolioId")
    val portfolioId: String,
)
