/*
 * Serializable payload holding a URL, a trial-flow flag and web products, typed as ArrayList,
 * which is itself Serializable.
 */
package com.fenmeza.mango.models

import java.io.Serializable
import java.util.ArrayList

data class ComparisonChartActionDataModel(
    val urlString: String,
    val isTrialFlow: Boolean,
    val products: ArrayList<WebProductData>,
) : Serializable
