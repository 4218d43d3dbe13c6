/*
 * Models portfolio detail settings read from JSON by Gson: an initial investment amount plus a
 * nested commission block, both as BigDecimal values.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PortfolioDetailSettingsResponse(
    @SerializedName("InitialInvestment")
    val initialInvestment: BigDecimal,
    @SerializedName("Commission")
    val commissionResponse: PortfolioCommissionResponse
) {
    /**
     * Maps the nested Commission object, and keeps its type as a raw string.
     */
    data class PortfolioCommissionResponse(
        @SerializedName("CommissionType")
        val commissionType: String,
        @SerializedName("CommissionValue")
        val commissionValue: BigDecimal,
    )
}
