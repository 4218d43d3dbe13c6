/*
 * Immutable, Serializable settings for one stock cross trigger: its direction, stock identity,
 * target price and extended-hours flag.
 */
package com.fenmeza.mango.models

import java.io.Serializable
import java.math.BigDecimal

data class AlertTriggerStockCrossSettings(
    val stockCrossDirection: AlertStockCrossTriggerDirection,
    val stockId: String,
    val symbol: String,
    val stockPrice: BigDecimal,
    val useExtendedHours: Boolean,
) : AlertTriggerSettings, Serializable {
}
