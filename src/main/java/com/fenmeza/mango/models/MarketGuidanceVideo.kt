/*
 * Describes one guidance video; its videoType decides which MarketGuidance filter returns it.
 */
package com.fenmeza.mango.models

import java.io.Serializable

class MarketGuidanceVideo(
    val identifier: Int?,
    val name: String?,
    val date: String?,
    val imageUrl: String?,
    val videoUrl: String?,
    val videoType: MarketReportKind?
) : Serializable {
}
