/*
 * Holds a selected symbol for observers; the setter accepts null to clear it, and outside code
 * sees only the read-only LiveData.
 */
package com.fenmeza.mango.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.SymbolInfo

class SelectSymbolViewModel: ViewModel() {

    private val _selectedSymbol = MutableLiveData<SymbolInfo?>()

    fun setSelectedSymbol(symbol: SymbolInfo?) {
        _selectedSymbol.value = symbol
    }

    val selectedSymbol get() = _selectedSymbol as LiveData<SymbolInfo?>
}
