/*
 * Serializable payload holding a single FindStockFragment.ViewType value.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.ui.findstock.FindStockFragment

import java.io.Serializable

data class FindStockActionDataModel(val viewType: FindStockFragment.ViewType): Serializable
