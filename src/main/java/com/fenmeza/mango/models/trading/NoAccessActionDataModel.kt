/*
 * Serializable data class carrying a mutable list of unlinked brokerage groups.
 */
package com.fenmeza.mango.models.trading

import java.io.Serializable
import java.util.ArrayList

data class NoAccessActionDataModel(val unlinkedBrokerages: ArrayList<TradingUnlinkedBrokerageGroup>): Serializable
