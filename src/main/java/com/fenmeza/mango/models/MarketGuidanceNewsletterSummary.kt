/*
 * Carries one newsletter summary; every field may be null.
 */
package com.fenmeza.mango.models

import java.io.Serializable

class MarketGuidanceNewsletterSummary(
    val identifier: Int?,
    val name: String?,
    val date: String?,
    val summary: String?
) : Serializable {
}
