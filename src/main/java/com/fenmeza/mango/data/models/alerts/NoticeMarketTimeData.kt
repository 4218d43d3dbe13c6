/*
 * Immutable, Serializable market-time detail nested inside NoticeData; both fields may be null.
 */
package com.fenmeza.mango.data.models.alerts

import java.io.Serializable
import java.util.Date

data class NoticeMarketTimeData(
    val marketTime: Date?,
    val isMarketClose: Boolean?
) : Serializable
