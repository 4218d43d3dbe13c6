/*
 * Exposes a chosen sort type through a read-only view; null clears the choice, and observers
 * receive nothing before the first set.
 */
package com.fenmeza.mango.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.SortType

class SelectSortViewModel: ViewModel() {

    private val _selectedSort = MutableLiveData<SortType?>()

    fun setSelectedSort(sort: SortType?) {
        _selectedSort.value = sort
    }

    val selectedSort get() = _selectedSort as LiveData<SortType?>
}
