package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.ui.widgets.sortview.SortSelectionView
import kotlin.reflect.KMutableProperty0

// Mutable reference to the fragment's sortView property.
internal class SortViewProperty(fragment: PortfolioDetailFragment) :
    KMutableProperty0<SortSelectionView>
    by fragment::sortView
