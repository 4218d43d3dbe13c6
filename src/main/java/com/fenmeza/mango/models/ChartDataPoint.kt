/*
 * Pairs a date-time string with a Double value; it is not a data class, so instances compare by
 * identity.
 */
package com.fenmeza.mango.models

class ChartDataPoint(
    val dateTime: String,
    val value: Double
)
