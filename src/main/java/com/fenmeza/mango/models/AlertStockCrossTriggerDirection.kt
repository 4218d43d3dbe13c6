/*
 * Two-valued direction telling whether a stock cross fires above or below.
 */
package com.fenmeza.mango.models

enum class AlertStockCrossTriggerDirection {
    Above,
    Below
}
