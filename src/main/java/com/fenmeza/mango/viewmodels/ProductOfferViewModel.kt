/*
 * Holds the current step of a product offer flow for observers.
 */
package com.fenmeza.mango.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProductOfferViewModel: ViewModel() {

    enum class FlowState { Off, Viewed, Purchase, Canceled, NoThanks }

    private val _offerFlowState = MutableLiveData<FlowState>()
    val offerFlowState get() = _offerFlowState as LiveData<FlowState>
    /**
     * A synchronous read that reports Off until setFlowState is first called.
     */
    val currentFlowState get() = _offerFlowState.value ?: FlowState.Off

    fun setFlowState(flowState: FlowState) {
        _offerFlowState.value = flowState
    }
}
