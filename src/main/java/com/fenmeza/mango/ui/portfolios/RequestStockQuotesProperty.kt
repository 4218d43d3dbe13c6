package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.models.PortfolioDetail
import kotlin.reflect.KMutableProperty0

// Mutable reference to the fragment's portfolioDetail property.
internal class RequestStockQuotesProperty(fragment: PortfolioDetailFragment) :
    KMutableProperty0<PortfolioDetail>
    by fragment::portfolioDetail
