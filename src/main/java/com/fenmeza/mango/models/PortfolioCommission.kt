/*
 * Pairs a commission type with its amount.
 */
package com.fenmeza.mango.models

import java.io.Serializable
import java.math.BigDecimal

data class PortfolioCommission(
    val commissionType: PortfolioCommissionType,
    val commissionValue: BigDecimal,
) : Serializable {
    /**
     * The no-argument form gives a PerTrade commission with a zero amount.
     */
    constructor() : this(
        PortfolioCommissionType.PerTrade,
        BigDecimal.ZERO
    )
}
