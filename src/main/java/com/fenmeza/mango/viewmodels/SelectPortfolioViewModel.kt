/*
 * Holds a chosen portfolio for observers; setting null clears it, and observers receive nothing
 * before the first set.
 */
package com.fenmeza.mango.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.Portfolio

class SelectPortfolioViewModel: ViewModel() {

    private val _selectedPortfolio = MutableLiveData<Portfolio?>()
    fun setSelectedPortfolio(portfolio: Portfolio?) {
        _selectedPortfolio.value = portfolio
    }

    val selectedPortfolio get() = _selectedPortfolio as LiveData<Portfolio?>
}
