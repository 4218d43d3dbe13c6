/*
 * Nullable market time and market-close flag; it is a plain class, so equality compares identity.
 */
package com.fenmeza.mango.models

import java.io.Serializable
import java.util.Date

@Suppress("SERIALIZER_TYPE_INCOMPATIBLE")
class AlertNoticeTriggerDate(val marketTime: Date?,
                             val isMarketClose: Boolean?)
    : Serializable {

}
