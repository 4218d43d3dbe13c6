/*
 * Holds portfolio start-up settings, with initial investment defaulting to 100000 and a
 * default-constructed PortfolioCommission.
 */
package com.fenmeza.mango.models

import java.io.Serializable
import java.math.BigDecimal

data class PortfolioSettings(
    val initialInvestment: BigDecimal = BigDecimal("100000"),
    val commission: PortfolioCommission = PortfolioCommission()
) : Serializable
