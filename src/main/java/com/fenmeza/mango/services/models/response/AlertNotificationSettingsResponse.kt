/*
 * Gson maps a region's alert notification settings JSON onto this class. Each flag is a nullable
 * Boolean, so an absent key gives null, not false.
 */
package com.fenmeza.mango.services.models.response

import com.google.gson.annotations.SerializedName

data class AlertNotificationSettingsResponse(
  @SerializedName("Region")
  val region: String?,
  @SerializedName("CustomStockEnabled")
  val customStockEnabled: Boolean?,
  @SerializedName("RoboTraderEnabled")
  val roboTraderEnabled: Boolean?,
  @SerializedName("WatchDogEnabled")
  val watchDogEnabled: Boolean?,
  @SerializedName("TradeNowEnabled")
  val tradeNOWEnabled: Boolean?,
  @SerializedName("PortfolioEnabled")
  val portfolioEnabled: Boolean?
)
