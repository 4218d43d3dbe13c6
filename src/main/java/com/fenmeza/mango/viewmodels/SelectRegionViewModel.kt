/*
 * Holds a chosen region; the mutable LiveData itself is public, so callers can also set it
 * directly.
 */
package com.fenmeza.mango.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmeza.mango.models.Region

class SelectRegionViewModel: ViewModel() {

    val selectedRegion = MutableLiveData<Region?>()

    fun setSelectedRegion(selectedRegion: Region?) {
        this.selectedRegion.value = selectedRegion
    }
}
