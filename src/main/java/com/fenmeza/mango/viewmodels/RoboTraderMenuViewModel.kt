/*
 * Shares a scroll offset and a selected menu id between views. Each is set through a setter and
 * observed through a read-only LiveData that can carry null.
 */
package com.fenmeza.mango.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoboTraderMenuViewModel: ViewModel() {

    private val _scrollYDelta = MutableLiveData<Int>()
    val scrollYDelta get() = _scrollYDelta as LiveData<Int?>

    fun setScrollYDelta(yDelta: Int?) {
        _scrollYDelta.value = yDelta
    }

    private val _selectedMenuId = MutableLiveData<Int>()
    val selectedMenuId get() = _selectedMenuId as LiveData<Int?>

    fun setSelectedMenuId(menuId: Int?) {
        _selectedMenuId.value = menuId
    }
}
