package com.fenmeza.mango.ui.portfolios

import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KMutableProperty0

// Mutable reference to the fragment's recyclerViewPortfolio property.
internal class RecyclerViewPortfolioProperty(fragment: PortfolioDetailFragment) :
    KMutableProperty0<RecyclerView>
    by fragment::recyclerViewPortfolio
