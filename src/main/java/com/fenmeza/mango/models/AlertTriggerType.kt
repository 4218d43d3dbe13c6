/*
 * Enumerates two alert trigger kinds, with ordinals following the declared order.
 */
package com.fenmeza.mango.models

enum class AlertTriggerType {
    StockCross, ProfitLockerPro
}
