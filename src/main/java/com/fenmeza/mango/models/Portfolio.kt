/*
 * Describes a portfolio and derives whether it is editable from its tags.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.data.managers.PortfolioDataManager
import java.io.Serializable

data class Portfolio(
    val portfolioId: String,
    val name: String,
    val comments: String,
    val tags: List<String>,
    val numHoldings: Int
) : Serializable {
    /**
     * Computed once at construction from tags; as a body property it is left out of equals, but
     * copy recomputes it.
     */
    val isEditable = PortfolioDataManager.isPortfolioEditable(tags)

    companion object {
        // Pins the serialization version instead of letting the JVM derive one from the class
        // shape.
        private const val serialVersionUID = 1L
    }
}
