/*
 * Pairs an alert header type with a symbol, serializable for passing around.
 */
package com.fenmeza.mango.ui.alerts

import java.io.Serializable

data class AlertHeader(
        val alertHeaderType: AlertHeaderType,
        val symbol: String)
    : Serializable
