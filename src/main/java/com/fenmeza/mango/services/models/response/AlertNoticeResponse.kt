/*
 * Gson turns a JSON alert notice into AlertNoticeResponse using the SerializedName keys, and reads
 * the MarketTime key into the nested AlertMarketTimeResponse. Every field is nullable, so a
 * missing key leaves it null.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

/**
 * noticeContext is typed Any?, so Gson fills it with generic maps, lists, strings or doubles.
 * messages holds a list of string lists.
 */
data class AlertNoticeResponse(
  @SerializedName("NoticeId")
  val noticeId: String?,
  @SerializedName("NoticeType")
  val noticeType: String?,
  @SerializedName("NoticeContext")
  val noticeContext: Any?,
  @SerializedName("ShortMessage")
  val shortMessage: String?,
  @SerializedName("Title")
  val title: String?,
  @SerializedName("Messages")
  val messages: List<List<String>>?,
  @SerializedName("MarketTime")
  val alertMarketTime: AlertMarketTimeResponse?,
  @SerializedName("Icon")
  val icon: String?,
  @SerializedName("Image")
  val image: String?,
  @SerializedName("IsRead")
  val isRead: Boolean?,
  @SerializedName("CreatedDate")
  val createdDate: String?,
  @SerializedName("Region")
  val region: String?
) {

  /**
   * Reads the nested MarketTime object of a notice, giving the time text and a market-closed flag.
   */
  data class AlertMarketTimeResponse(
    @SerializedName("MarketTime")
    val marketTime: String?,
    @SerializedName("IsMarketClose")
    val isMarketClose: Boolean?
  )
}
