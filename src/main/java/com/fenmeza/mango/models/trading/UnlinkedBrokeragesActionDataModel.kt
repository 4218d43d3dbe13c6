/*
 * Serializable data class wrapping unlinked brokerage groups; equality compares the list contents.
 */
package com.fenmeza.mango.models.trading

import java.io.Serializable
import java.util.ArrayList

data class UnlinkedBrokeragesActionDataModel(val unlinkedBrokerages: ArrayList<TradingUnlinkedBrokerageGroup>): Serializable
