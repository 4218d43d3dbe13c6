/*
 * Lists the ways a commission can be charged; PortfolioCommission defaults to PerTrade.
 */
package com.fenmeza.mango.models

enum class PortfolioCommissionType {
    PerTrade,
    Percent,
    None,
    PerShare,
    ShareSchedule,
    Custom;
}
