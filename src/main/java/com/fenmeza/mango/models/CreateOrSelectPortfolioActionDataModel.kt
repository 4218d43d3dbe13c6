/*
 * Carries an optional list of SymbolInfo values as a Serializable payload.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class CreateOrSelectPortfolioActionDataModel(
    val symbolInfos: ArrayList<SymbolInfo>?
) : Serializable
