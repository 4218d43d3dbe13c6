/*
 * Gson maps each PascalCase JSON key to a field, all declared nullable, so callers must null-check
 * even UserId and NoticeKey before use.
 */
package com.fenmeza.mango.data.models.alerts

import com.google.gson.annotations.SerializedName

data class NoticeCreatedData(
    @SerializedName("UserId")
    val userId: Int?,
    @SerializedName("NoticeKey")
    val noticeKey: String?,
    @SerializedName("TriggerKey")
    val triggerKey: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("NoticeType")
    val noticeType: String?,
    @SerializedName("NoticeSubType")
    val noticeSubType: String?
)
