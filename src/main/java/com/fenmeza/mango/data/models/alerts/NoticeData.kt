/*
 * Mutable, Serializable record of one notice; every field except createdDate accepts null, and its
 * nested NoticeMarketTimeData is Serializable too.
 */
package com.fenmeza.mango.data.models.alerts

import java.io.Serializable
import java.util.Date

data class NoticeData(
    var noticeId: String?,
    var noticeType: String?,
    var noticeContext: String?,
    var shortMessage: String?,
    var title: String?,
    var messages: List<String>?,
    var marketTime: NoticeMarketTimeData?,
    var icon: String?,
    var image: String?,
    var isRead: Boolean?,
    var createdDate: Date
) : Serializable
