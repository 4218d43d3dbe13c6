/*
 * Maps service portfolio responses to Portfolio models in input order, with each array element
 * going through convertPortfolio.
 */
package com.fenmeza.mango.services.converters

import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.services.models.response.PortfolioResponse

object PortfoliosConverter {

    fun convertPortfolios(response: Array<PortfolioResponse>): List<Portfolio> {
        val portfolios = mutableListOf<Portfolio>()
        response.forEach {
            portfolios.add(convertPortfolio(it))
        }

        return portfolios
    }

    fun convertPortfolio(response: PortfolioResponse): Portfolio {
        // A missing name, comments, tags or holding count becomes empty text, an empty list or 0,
        // while portfolioId passes through unchanged.
        return Portfolio(
            portfolioId = response.portfolioId,
            name = response.name ?: "",
            comments = response.comments ?: "",
            tags = response.tags ?: emptyList(),
            numHoldings = response.numHoldings ?: 0
        )
    }
}
