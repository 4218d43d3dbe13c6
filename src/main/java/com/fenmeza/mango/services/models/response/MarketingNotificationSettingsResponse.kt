/*
 * Carries three notification opt-in flags read from the short keys MK, WL and ST; a null flag
 * means that key was absent.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

data class MarketingNotificationSettingsResponse(
    @SerializedName("MK")
    val allowMarketing: Boolean?,
    @SerializedName("WL")
    val allowWatchlists: Boolean?,
    @SerializedName("ST")
    val allowStock: Boolean?
) : BaseMobileResponse()
